/*
 * Fetches weather for one area, caches the response as JSON, and turns it into an ordered list of
 * typed item models for the page. requestWeather may first refresh the device location, then sends
 * the area's query map on an IO thread and delivers the result on the main thread to
 * handleResponse or handleError. handleResponse stores the data under an area-specific key and
 * renders it, and it forwards the data to DimenUtils only for the default area. renderWeather
 * publishes the current weather code and night flag through DisposableManager's subject before
 * handing the list to agent. The callbacks check agent for null before using it.
 */
package com.dorromex.weather.module.weather.presenter;

import com.dorromex.baselib.base.http.BaseResponse;
import com.dorromex.weather.module.weather.adapter.model.BaseWeatherModel;
import com.dorromex.weather.module.weather.bean.WeatherBean;

import app.startup.BaseApplication;
import app.web.holder.WebHolder;
import app.storage.DimenUtils;
import app.storage.DisposableManager;
import app.storage.GsonUtils;
import app.core.weather.api.ApiClient;
import app.city.area.repo.AreaRepository;
import weather.area.model.WeatherArea;
import app.weather.model.holder.IntPairHolder;
import app.weather.view.WeatherListView;
import e.a0.location.LocationManager;
import app.permission.request.PageEventHelper;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.prefs.KeyValueStore;

import java.util.ArrayList;
import java.util.Map;
import io.reactivex.rxjava3.subjects.Subject;
import android.Manifest;
import androidx.fragment.app.Fragment;

public class WeatherPagePresenter extends WebHolder<WeatherListView> {

    public boolean loadEnabled = true;

    public PageEventHelper permissionHelper;

    /**
     * 获取当前地区的天气数据
     *
     * @param fragment 当前页面
     * @param area     要获取天气的地区
     */
    public void requestWeather(Fragment fragment, WeatherArea area) {
        // A null area never reaches the network; the page is put into the error state instead.
        if (area == null) {
            if (agent != null) {
                agent.showError();
            }
            return;
        }
        //检查是否有位置权限
        if (permissionHelper == null) {
            // The helper is built from the first fragment passed in and reused on later calls,
            // even when a different fragment is passed.
            permissionHelper = new PageEventHelper(fragment);
        }
        // Location is refreshed only for a location-based area with fine-location permission and
        // location services on. The request below is built from the area right after this step and
        // does not depend on the locate call's outcome.
        if (area.isLocationCity() && permissionHelper.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            //如果存在位置权限，主动刷新一次位置，必须有权限，也必须是页面存活状态
            if (DimenUtils.isLocationEnabled(fragment.getActivity())) {
                LocationManager.getInstance().locateFromFragment(fragment, false);
            }
        }
        Map<String, String> map = area.toQueryMap();
        // Network work runs on Schedulers.io and both callbacks run on the main thread, so agent
        // can be touched directly from them.
        ApiClient.getInstance().getWeatherApi()
                .getWeather(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(weather -> {
                    // An exception thrown inside handleResponse, such as a failed cast of the
                    // data, is routed by the lambda subscriber to handleError.
                    handleResponse(area, weather);
                }, this::handleError, Functions.EMPTY_ACTION);
    }

    public void handleResponse(WeatherArea area, BaseResponse weather) throws Throwable {
        if (agent != null) {
            if (weather.data != null) {
                // The key is the fixed prefix followed directly by areaFullName with no separator;
                // for example, an area named "Hangzhou" is cached under
                // "sp_key_weather_dataHangzhou". A later response for the same area overwrites it.
                String cacheKey = new StringBuilder("sp_key_weather_data").append(area.areaFullName).toString();
                //缓存天气数据
                KeyValueStore.getInstance().put(cacheKey, GsonUtils.toJson(weather.data));
                //渲染数据
                renderWeather((WeatherBean) weather.data);

                // Only the default area is also handed to DimenUtils.onWeatherRefreshed. Other areas
                // are cached only under their own key.
                WeatherArea defaultArea = AreaRepository.getInstance().findDefaultArea();
                // Matching uses equals, and a null default area skips the hand-off.
                if (defaultArea != null && defaultArea.equals(area)) {
                    DimenUtils.onWeatherRefreshed(area, (WeatherBean) weather.data);
                }
            } else {
                // A response without data counts as a failure even though the request itself
                // succeeded.
                agent.showError();
            }
        }
    }

    /**
     * A request failure of any type ends in the same error state.
     */
    public void handleError(Throwable t) throws Throwable {
        t.getMessage();
        if (agent != null) {
            agent.showError();
        }
    }

    public final void renderWeather(WeatherBean weatherBean) {
        // Items are added in display order. A section and its ad item are appended only when that
        // section's data is present.
        ArrayList<BaseWeatherModel> baseLists = new ArrayList<>();
        // A null bean produces no list, and showModels is not called, so the page keeps what it
        // showed before.
        if (null != weatherBean) {
            if (weatherBean.getWeatherRealTime() != null) {
                DisposableManager manager = DisposableManager.getInstance();
                // The event carries the real-time weather code and night flag and is sent only
                // when the subject exists.
                IntPairHolder event = new IntPairHolder(weatherBean.getWeatherRealTime().getWeatherCode(), weatherBean.getWeatherRealTime().getIsNight());
                Subject<Object> subject = manager.subject;
                if (subject != null) {
                    subject.onNext(event);
                }
            }

            //实况天气
            baseLists.add(new BaseWeatherModel() {
                @Override
                public WeatherBean getWeatherBean() {
                    return weatherBean;
                }

                @Override
                public int getItemType() {
                    // The item with type 1001 is the first in the list whenever the bean is
                    // non-null.
                    return 1001;
                }
            });

            //获取包名
            String packName = DimenUtils.getPackageName(BaseApplication.instance);
            // The five-day section is added only when the app's package name is one of the three
            // listed.
            if (packName.equals("com.qiguan.qifwnl") || packName.equals("com.baige.fivefwnl") || packName.equals("com.qiguan.handwnl")) {
                //前5天预报
                if (weatherBean.getWeatherFifteens() != null && !weatherBean.getWeatherFifteens().isEmpty()) {
                    // A separate bean holding only the leading entries keeps the five-day item to
                    // at most five; for example, 15 entries give 5 and 3 entries give 3. Its other
                    // fields are left unset.
                    WeatherBean newBean = new WeatherBean();
                    ArrayList<WeatherBean.WeatherFifteen> fifteenList = new ArrayList<>();
                    for (int i = 0; i < Math.min(5, weatherBean.getWeatherFifteens().size()); i++) {
                        fifteenList.add(weatherBean.getWeatherFifteens().get(i));
                    }

                    newBean.setWeatherFifteens(fifteenList);

                    baseLists.add(new BaseWeatherModel().setWeatherBean(newBean).setItemType(1010));
                }
            }

            //逐小时预报
            if (weatherBean.getWeatherHours() != null && !weatherBean.getWeatherHours().isEmpty()) {
                // The hourly section is followed by an item of type 1009 carrying its own
                // placement id. The fifteen-day and video sections do the same with different ids.
                baseLists.add(new BaseWeatherModel().setWeatherBean(weatherBean).setItemType(1002));
                //广告位
                baseLists.add(new BaseWeatherModel().setWeatherBean(weatherBean).setAdPlaceId("10023template9L").setItemType(1009));
            }

            //15天预报视图
            if (weatherBean.getWeatherFifteens() != null && !weatherBean.getWeatherFifteens().isEmpty()) {
                baseLists.add(new BaseWeatherModel().setWeatherBean(weatherBean).setItemType(1004));
                //广告位
                baseLists.add(new BaseWeatherModel().setWeatherBean(weatherBean).setAdPlaceId("10023templateKU").setItemType(1009));
            }

            //生活指数
            if (weatherBean.getLifeIndex() != null && !weatherBean.getLifeIndex().isEmpty()) {
                // The life-index item has no type 1009 item after it.
                baseLists.add(new BaseWeatherModel().setWeatherBean(weatherBean).setItemType(1005));
            }

            //视频播报
            if (weatherBean.getVideo() != null) {
                baseLists.add(new BaseWeatherModel().setWeatherBean(weatherBean).setItemType(1006));
                //广告位
                baseLists.add(new BaseWeatherModel().setWeatherBean(weatherBean).setAdPlaceId("10023templateQ6").setItemType(1009));
            }

            // With every section present the list holds 9 items, or 8 without the five-day
            // section.
            if (agent != null) {
                agent.showModels(baseLists);
            }
        }
    }
}
