/*
 * Callback a fifteen-day item list implements to receive the flat list of weather item models to
 * display.
 */
package app.weather.fifteen.view;

import com.dorromex.weather.module.weather.adapter.model.BaseWeatherModel;

import app.web.holder.WebHost;

import java.util.List;

/**
 * 15日视图
 */
public interface FifteenItemsView extends WebHost {
    void showWeatherItems(List<BaseWeatherModel> weatherModels);
}
