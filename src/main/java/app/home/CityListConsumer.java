/*
 * Handles a successful city-list response: it rebuilds the shared CityCache map, keyed by each
 * city's full area name, then asks the presenter's view to refresh its cities.
 */
package app.home;

import android.text.TextUtils;

import com.dorromex.baselib.base.http.BaseResponse;
import com.dorromex.weather.module.weather.bean.WeatherCityListBean;

import app.core.weather.module.weather.cache.CityCache;

import lib.common.core.util.StringUtils;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

public class CityListConsumer implements Consumer<Object> {

    public final HomePresenter presenter;

    public CityListConsumer(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override public void accept(Object object) throws Throwable {
        BaseResponse response = (BaseResponse) object;
        // A null response or null data ends here without refreshing the view.
        if (null == response || null == response.data) return;
        // 按 地区全称 缓存 城市
        CityCache cache = CityCache.getInstance();
        List<WeatherCityListBean.WeatherCityBean> cityBeans =
                ((WeatherCityListBean) response.data).getWeatherCityBean();
        // The cache is cleared only when the new list has entries, so an empty list keeps the
        // previous cities while the view is still refreshed.
        if (!StringUtils.isEmpty(cityBeans)) {
            cache.cityMap.clear();
            for (WeatherCityListBean.WeatherCityBean bean : cityBeans) {
                if (null != bean) {
                    String areaFullName = bean.getAreaFullName();
                    // Beans without a full area name are skipped; for duplicate names the later
                    // bean overwrites the earlier one.
                    if (!TextUtils.isEmpty(areaFullName)) {
                        cache.cityMap.put(areaFullName, bean);
                    }
                }
            }
        }
        HomeView view = presenter.agent;
        // With no view attached, only the cache changes.
        if (null != view) {
            view.refreshCities();
        }
    }
}
