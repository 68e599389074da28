/*
 * Lists seven air-quality measures: the overall AQI and six pollutants.
 */
package app.core.weather.common;

public enum AirQualityIndex {
    AQI, PM25, PM10, SO2, NO2, CO, O3
}
