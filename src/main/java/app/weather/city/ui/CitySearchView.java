/*
 * Callbacks the city selection screen implements: show a loading state, show the frequent and full
 * city lists, or show search results for a key.
 */
package app.weather.city.ui;

import com.dorromex.weather.module.city.bean.AreaInfo;

import app.web.holder.WebHost;

import java.util.List;

/**
 * 城市选择界面接口
 */
public interface CitySearchView extends WebHost {

    void showLoading();

    void showCities(List<AreaInfo> frequentCities, List<AreaInfo> cities);

    void showSearchResult(String key, List<AreaInfo> cities);

}
