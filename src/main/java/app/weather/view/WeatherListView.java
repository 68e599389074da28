/*
 * View contract, extending WebHost, that receives a list of weather models to show or a signal
 * that loading failed.
 */
package app.weather.view;

import com.dorromex.weather.module.weather.adapter.model.BaseWeatherModel;

import java.util.List;

import app.web.holder.WebHost;

public interface WeatherListView extends WebHost {
    void showModels(List<BaseWeatherModel> baseWeatherModels);

    void showError();
}
