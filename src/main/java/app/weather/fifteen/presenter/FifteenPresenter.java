/*
 * Loads the 15-day forecast for the default area, caches the response as JSON and turns it into
 * display data for a FifteenView. loadForecast fetches on the IO scheduler and delivers on the
 * main thread to onForecastResponse. That method stores the JSON under a key built from
 * weatherSource's areaFullName and then calls renderForecast. renderForecast builds one week/month
 * label per day and passes the labels with the raw list to agent. Every failure path calls
 * showError, but only when an agent is attached.
 */
package app.weather.fifteen.presenter;

import com.dorromex.baselib.base.http.BaseResponse;
import com.dorromex.weather.module.fifteen.bean.FifteenWeatherBean;
import com.dorromex.weather.module.weather.adapter.model.BaseWeatherModel;

import app.storage.GsonUtils;
import app.core.weather.api.ApiClient;
import app.city.area.repo.AreaRepository;
import weather.area.model.WeatherArea;
import app.weather.fifteen.view.FifteenView;
import app.web.holder.WebHolder;

import lib.common.core.util.StringUtils;

import app.prefs.KeyValueStore;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import android.text.TextUtils;

public class FifteenPresenter extends WebHolder<FifteenView> {
    /**
     * Set to the requested area before onForecastResponse runs, so its cache key uses that area.
     */
    public WeatherArea weatherSource;

    public final void renderForecast(List<FifteenWeatherBean.FifteenWeather> weathers) {
        // When StringUtils.isEmpty reports true for the list, only the error is shown and nothing
        // is rendered.
        if (StringUtils.isEmpty(weathers)) {
            if (this.agent != null) {
                this.agent.showError();
            }
            return;
        }

        // weekMonths gets exactly one entry per day, in list order, so its indices line up with
        // weathers when both reach showForecast.
        ArrayList<String> weekMonths = new ArrayList<>();
        ArrayList<List<BaseWeatherModel>> weatherModels = new ArrayList<>();
        for (FifteenWeatherBean.FifteenWeather weather : weathers){
            ArrayList<BaseWeatherModel> models = new ArrayList<>();
            BaseWeatherModel model = new BaseWeatherModel();
            model.setItemType(1000);
            model.setFifteenWeatherBean(weather);
            models.add(model);

            BaseWeatherModel spacingModel = new BaseWeatherModel();
            spacingModel.setItemType(1003);
            spacingModel.setFifteenWeatherBean(weather);
            models.add(spacingModel);
            // Hourly and spacing models are added only when the day has hourly data, so a day with
            // neither hours nor news yields just two models.
            if (!StringUtils.isEmpty(weather.getWeatherHours())){
                BaseWeatherModel weatherModel = new BaseWeatherModel();
                weatherModel.setItemType(1001);
                weatherModel.setFifteenWeatherBean(weather);
                models.add(weatherModel);
                BaseWeatherModel spacingModel1 = new BaseWeatherModel();
                spacingModel1.setItemType(1003);
                spacingModel1.setFifteenWeatherBean(weather);
                models.add(spacingModel1);
            }
            if (!StringUtils.isEmpty(weather.getNewsInfoList())){
                BaseWeatherModel weatherModel = new BaseWeatherModel();
                weatherModel.setItemType(1002);
                weatherModel.setFifteenWeatherBean(weather);
                models.add(weatherModel);
            }
            weatherModels.add(models);
            if (weather.getWeather()!=null){
                FifteenWeatherBean.FifteenWeather.WeatherInfo weatherInfo = weather.getWeather();
                if (weatherInfo !=null){
                    // The label is the week text, a newline, then the month text, and each part is
                    // dropped when empty. For example, week "W" and month "M" give "W\nM", an
                    // empty week gives "M", and an empty month leaves "W\n" with a trailing
                    // newline.
                    StringBuilder  sb= new StringBuilder();
                    if (!TextUtils.isEmpty(weatherInfo.getDateWeek())) {
                        sb.append(weatherInfo.getDateWeek());
                        sb.append("\n");
                    }

                    if (!TextUtils.isEmpty(weatherInfo.getDateMonth())) {
                        sb.append(weatherInfo.getDateMonth());
                    }
                    weekMonths.add(sb.toString());
                }
            }else {
                // A day without weather info still gets an empty label, which keeps the positions
                // aligned.
                weekMonths.add("");
            }
        }
        // Only the raw forecast list and the labels are handed to the view.
        if (this.agent != null) {
            this.agent.showForecast(weathers, weekMonths);
        }
    }


    public void loadForecast() {
        // The default area is read once, and weatherSource is assigned even when it is null. A
        // null area ends the load without calling the view at all.
        WeatherArea weatherArea = AreaRepository.getInstance().getDefaultArea();
        this.weatherSource = weatherArea;
        if (weatherArea == null) {
            return;
        }
        Map<String, String> queryParams = weatherArea.toQueryMap();
        ApiClient.getInstance().getWeatherApi().getFifteenWeather(queryParams).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
            // The area captured for this request is restored here, so the cache key matches this
            // request even if a later loadForecast replaced weatherSource before this response
            // arrived.
            this.weatherSource = weatherArea;
            onForecastResponse(response);
        }, throwable -> {
            if (this.agent != null) {
                this.agent.showError();
            }
        }, Functions.EMPTY_ACTION);
    }


    /**
     * A null response or null data shows the error and skips both caching and rendering.
     * weatherSource must be non-null here, because its areaFullName forms the cache key.
     */
    public void onForecastResponse(BaseResponse<FifteenWeatherBean> baseResponse) throws Throwable {
        if (baseResponse == null || baseResponse.data == null) {
            if (this.agent != null) {
                this.agent.showError();
            }
            return;
        }
        FifteenWeatherBean weatherBean = baseResponse.data;
        String json = GsonUtils.toJson(weatherBean);
        // The key is the fixed prefix followed by areaFullName, so each area has its own entry and
        // a new response overwrites the old one.
        KeyValueStore.getInstance().put("sp_key_fifteen_weather_data" + this.weatherSource.areaFullName, json);
        // An empty day list is still cached before renderForecast shows the error.
        renderForecast(weatherBean.getFifteenWeathers());
    }

}
