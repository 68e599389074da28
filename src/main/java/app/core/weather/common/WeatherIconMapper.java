/*
 * Maps a numeric weather code to an icon resource id.
 */
package app.core.weather.common;

import com.qiguan.handwnl.R;

public class WeatherIconMapper {

    /**
     * Each branch is an exact equality test, so their order never changes the result. Only codes 1
     * and 4 map to w_n_ resources, and the other matched codes map to w_d_ ones. Any unlisted
     * code, such as 2 or 13, falls through to w_default; for example, 10 returns
     * w_d_moderate_rain.
     */
    public static int getWeatherIcon(int weather_code) {
        return weather_code == 0 ? R.mipmap.w_d_clear : weather_code == 1 ? R.mipmap.w_n_clear
                : weather_code == 3 ? R.mipmap.w_d_cloudy : weather_code == 4 ? R.mipmap.w_n_cloudy
                : weather_code == 5 ? R.mipmap.w_d_shade : weather_code == 25 ? R.mipmap.w_d_light_haze
                : weather_code == 26 ? R.mipmap.w_d_moderate_haze : weather_code == 27 ? R.mipmap.w_d_heavy_haze
                : weather_code == 9 ? R.mipmap.w_d_light_rain : weather_code == 10 ? R.mipmap.w_d_moderate_rain
                : weather_code == 11 ? R.mipmap.w_d_heavy_rain : weather_code == 12 ? R.mipmap.w_d_storm_rain
                : weather_code == 22 ? R.mipmap.w_d_fog : weather_code == 15 ? R.mipmap.w_d_light_snow
                : weather_code == 16 ? R.mipmap.w_d_moderate_snow : weather_code == 17 ? R.mipmap.w_d_heavy_snow
                : weather_code == 18 ? R.mipmap.w_d_storm_snow : weather_code == 19 ? R.mipmap.w_d_dust
                : weather_code == 20 ? R.mipmap.w_d_sand : weather_code == 24 ? R.mipmap.w_d_wind
                : R.mipmap.w_default;
    }
}
