package app.core.weather.module.weather.cache;

import com.dorromex.weather.module.weather.bean.WeatherCityListBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Today's weather of the user's cities by full area name: filled when the city drawer opens, read by
 * its rows.
 */
public class CityCache {
    public static CityCache instance;
    public final Map<String, WeatherCityListBean.WeatherCityBean> cityMap = new HashMap<>();

    public static CityCache getInstance() {
        if (instance == null) instance = new CityCache();
        return instance;
    }
}
