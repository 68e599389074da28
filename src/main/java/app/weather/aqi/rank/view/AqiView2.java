/*
 * The view contract for the AQI presenter: an error state, a list of typed rows and the AQI value.
 */
package app.weather.aqi.rank.view;

import com.dorromex.weather.module.weather.adapter.model.BaseWeatherModel;

import app.web.holder.WebHost;

import java.util.List;

public interface AqiView2 extends WebHost {

    void showError();

    void showItems(List<BaseWeatherModel> items);

    void showAqiValue(float aqi);
}
