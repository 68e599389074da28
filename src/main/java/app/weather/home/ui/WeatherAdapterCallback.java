/*
 * Implements PanelStates while holding the weather page fragment it was created for, and adds no
 * behavior of its own.
 */
package app.weather.home.ui;

import com.dorromex.weather.module.weather.WeatherPageFragment;

import app.core.base.dialog.panel.PanelStates;

public  class WeatherAdapterCallback implements PanelStates {

    public final WeatherPageFragment fragment;
    public WeatherAdapterCallback(WeatherPageFragment weatherPageFragment) {
        this.fragment=weatherPageFragment;
    }
}
