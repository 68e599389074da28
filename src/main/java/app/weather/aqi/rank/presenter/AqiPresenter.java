/*
 * Builds the AQI detail screen as a list of typed rows and pushes it to the attached AqiView2
 * through agent. loadCachedAqi first shows the AQI JSON saved for the default area, then calls
 * loadAqiData. loadAqiData fetches fresh data on an IO thread and passes it to showAqi on the main
 * thread. Request errors go to onLoadError, which calls showError.
 */
package app.weather.aqi.rank.presenter;

import com.dorromex.weather.module.aqi.bean.AqiBean;
import com.dorromex.weather.module.weather.adapter.model.BaseWeatherModel;

import app.city.area.repo.AreaRepository;
import app.storage.GsonUtils;
import app.web.holder.WebHolder;
import app.core.weather.api.ApiClient;
import app.weather.aqi.rank.view.AqiView2;
import weather.area.model.WeatherArea;

import app.prefs.KeyValueStore;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Map;
import android.text.TextUtils;
import lib.common.core.util.StringUtils;

public class AqiPresenter extends WebHolder<AqiView2> {

    /**
     * Rows are added in a fixed order, and each optional row needs its part of the bean. For
     * example, with a suggestion and station data but no hours, days or rank, the list is 1001,
     * 1002, 1005, 1006.
     */
    public final void showAqi(AqiBean aqiBean) {
        if (aqiBean == null) {
            return;
        }
        ArrayList<BaseWeatherModel> models = new ArrayList<>();
        models.add(new BaseWeatherModel().setItemType(1001).setAqiBean(aqiBean));
        if (aqiBean.getSuggest() != null) {
            models.add(new BaseWeatherModel().setItemType(1002).setAqiBean(aqiBean));
        }
        if (!StringUtils.isEmpty(aqiBean.getAqiHours())) {
            models.add(new BaseWeatherModel().setItemType(1003).setAqiBean(aqiBean));
        }
        // This 1005 row is added on every call. A second one follows the 1004 row when daily data
        // exists.
        models.add(new BaseWeatherModel().setItemType(1005).setAdPlaceId(""));
        if (!StringUtils.isEmpty(aqiBean.getAqiDays())) {
            models.add(new BaseWeatherModel().setItemType(1004).setAqiBean(aqiBean));
            models.add(new BaseWeatherModel().setItemType(1005).setAdPlaceId(""));
        }
        if (aqiBean.getCityRank() != null) {
            models.add(new BaseWeatherModel().setItemType(1007).setAqiBean(aqiBean));
        }
        if (!StringUtils.isEmpty(aqiBean.getStationData())) {
            models.add(new BaseWeatherModel().setItemType(1006).setAqiBean(aqiBean));
        }
        // Without aqiInfo the view is given 0f, so showAqiValue runs on both paths.
        if (aqiBean.getAqiInfo() != null) {
            agent.showAqiValue(aqiBean.getAqiInfo().getAqi());
        } else {
            agent.showAqiValue(0f);
        }
        agent.showItems(models);
    }

    public void loadAqiData() {
        WeatherArea weatherArea = AreaRepository.getInstance().getDefaultArea();
        if (weatherArea == null) {
            return;
        }
        Map<String, String> queryMap = weatherArea.toQueryMap();
        ApiClient.getInstance().getWeatherApi().getAqi(queryMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // agent can become null while the request runs, so the result is dropped in
                    // that case.
                    if (response != null && agent != null) {
                        showAqi(response.data);
                    }
                }, this::onLoadError, Functions.EMPTY_ACTION);
    }

    public void onLoadError(Throwable throwable) throws Throwable {
        throwable.getMessage();
        if (agent != null) {
            agent.showError();
        }
    }

    public void loadCachedAqi() {
        WeatherArea weatherArea = AreaRepository.getInstance().getDefaultArea();
        if (weatherArea == null) {
            return;
        }
        String cachedJson = KeyValueStore.getInstance()
                .getString("sp_key_aqi_data" + weatherArea.areaFullName, "");
        if (!TextUtils.isEmpty(cachedJson)) {
            AqiBean cachedAqiBean = GsonUtils.fromJson(cachedJson, AqiBean.class);
            showAqi(cachedAqiBean);
        }
        // The request runs even after a cache hit, so cached rows appear first and showItems is
        // called again when the response arrives.
        loadAqiData();
    }
}
