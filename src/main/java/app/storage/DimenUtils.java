package app.storage;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.qiguan.handwnl.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import com.dorromex.weather.module.weather.bean.WeatherBean;

import app.core.weather.common.AirQualityIndex;
import app.startup.BaseApplication;
import app.stats.event.AnalyticsEvents;
import app.stats.event.EventReporter;
import app.weather.widget.view.WeatherWidgetView41;
import app.weather.widget.view.WeatherWidgetView42;
import weather.area.model.WeatherArea;

/**
 * App resources and package facts, and the report of the named analytics events.
 */
public class DimenUtils {

    public static int getColor(int colorId) {
        return ContextCompat.getColor(BaseApplication.instance, colorId);
    }

    public static String getString(int stringId) {
        return BaseApplication.instance.getString(stringId);
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return new PackageInfo();
        }
    }

    public static String getVersionName() {
        return packageInfo(BaseApplication.instance).versionName;
    }

    public static int getVersionCode(Context context) {
        return packageInfo(context).versionCode;
    }

    /**
     * Reports the event under its group key (ID_APP).
     */
    public static void onEvent(AnalyticsEvents event) {
        EventReporter.INSTANCE.reportApp("ID_APP", event.getType().name(), event.name());
    }

    /**
     * Whether a location provider is on.
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    /** Upper bounds of the AQI levels 优, 良, 轻度, 中度 and 重度 污染; above the last is 严重污染. */
    public static final float[] AQI_LEVELS = {50, 100, 150, 200, 300};
    /** The same level bounds for each pollutant's reading (µg/m³, CO in mg/m³), in AirQualityIndex order. */
    public static final float[][] POLLUTANT_LEVELS = {AQI_LEVELS, {35, 75, 115, 150, 250}, {50, 150, 250, 350, 420},
            {50, 150, 475, 800, 1600}, {40, 80, 180, 280, 565}, {2, 4, 14, 24, 36}, {160, 200, 300, 400, 800}};
    public static final int[] AQI_COLORS = {0xFF7BD11F, 0xFFF5C300, 0xFFFF8A1E, 0xFFEF4B4B, 0xFF9B4DCA, 0xFF7E0023};
    public static final int[] AQI_PAGE_BACKGROUNDS = {R.drawable.aqi_page_bg_1, R.drawable.aqi_page_bg_2, R.drawable.aqi_page_bg_3,
            R.drawable.aqi_page_bg_4, R.drawable.aqi_page_bg_5, R.drawable.aqi_page_bg_6};

    /** The level (0 优 .. 5 严重) of a value by the given bounds. */
    public static int aqiLevel(float[] levels, float value) {
        int level = 0;
        while (level < levels.length && value > levels[level]) {
            level++;
        }
        return level;
    }

    public static int getAqiColor(float aqi) {
        return AQI_COLORS[aqiLevel(AQI_LEVELS, aqi)];
    }

    /** A rounded label background in the colour of the AQI level. */
    public static Drawable getAqiBackground(float aqi) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(getAqiColor(aqi));
        drawable.setCornerRadius(6 * BaseApplication.instance.getResources().getDisplayMetrics().density);
        return drawable;
    }

    /** A swatch in the colour of the level that the pollutant's reading falls in. */
    public static Drawable getPollutantDrawable(AirQualityIndex index, float value) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(AQI_COLORS[aqiLevel(POLLUTANT_LEVELS[index.ordinal()], value)]);
        return drawable;
    }

    /** The AQI page's background drawable for the level of the value. */
    public static int getAqiPageBackground(float aqi) {
        return AQI_PAGE_BACKGROUNDS[aqiLevel(AQI_LEVELS, aqi)];
    }

    /** Keeps the indicator's selected title on the pager's page; a title tap moves the pager itself. */
    public static void bindViewPager(MagicIndicator indicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.onPageSelected(position);
            }
        });
        indicator.onPageSelected(viewPager.getCurrentItem());
    }

    /** Fresh weather of an area was cached: both home-screen widgets show it. */
    public static void onWeatherRefreshed(WeatherArea area, WeatherBean bean) {
        Context context = BaseApplication.instance;
        new WeatherWidgetView41(context, R.layout.widget_weather_41).updateViews(context, area, bean);
        new WeatherWidgetView42(context, R.layout.widget_weather_42).updateViews(context, area, bean);
    }
}
