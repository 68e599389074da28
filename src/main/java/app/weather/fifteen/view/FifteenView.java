/*
 * Callbacks driven by FifteenPresenter: showForecast gets the day list plus one label per day at
 * the same index, and showError reports failed or empty loads.
 */
package app.weather.fifteen.view;

import com.dorromex.weather.module.fifteen.bean.FifteenWeatherBean;

import app.web.holder.WebHost;

import java.util.List;

/**
 * 15日视图
 */
public interface FifteenView extends WebHost {
    void showForecast(List<FifteenWeatherBean.FifteenWeather> weathers,List<String> stringList);

    void hideLoading();

    void showError();
}
