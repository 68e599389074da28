/*
 * View contract, extending WebHost, through which rain data is delivered for display.
 */
package app.weather.view;

import com.dorromex.weather.module.weather.bean.WeatherRainBean;

import app.web.holder.WebHost;

public interface RainView extends WebHost {
    void showRain(WeatherRainBean weatherRainBean);
}
