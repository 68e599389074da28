/*
 * Mutable pairing of a page index with a WeatherArea; the no-arg constructor leaves index 0 and
 * model null.
 */
package app.weather.about.state;

import weather.area.model.WeatherArea;

public class WeatherPageState {
    public int index;
    public WeatherArea model;

    public WeatherPageState(){

    }

    public WeatherPageState(int index) {
        this.index=index;
    }
}
