/*
 * Tests a weather widget end to end. Cached weather JSON for the one city added in setUp is drawn
 * when the widget is created. A tap on the weather text opens the splash screen, and a tap on
 * refresh starts WeatherRefreshService, which fetches new weather, stores it under the same key
 * and redraws the widget. The test also checks that a service started with a null intent still
 * enters the foreground and later stops it. ShadowWidgetManager turns updates addressed by
 * provider into updates by widget id.
 */
package app.weather.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.dorromex.weather.module.weather.bean.WeatherBean;
import com.fennovel.kmwnl.splash.SplashActivity;
import com.qiguan.handwnl.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.city.CityTests;
import app.prefs.KeyValueStore;
import app.storage.GsonUtils;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WeatherWidgetTest.ShadowWidgetManager.class)
public class WeatherWidgetTest {
    /** Robolectric's widget manager lacks the update by provider that the widgets use. */
    @Implements(AppWidgetManager.class)
    public static class ShadowWidgetManager extends ShadowAppWidgetManager {
        @Implementation
        protected void updateAppWidget(ComponentName provider, RemoteViews views) {
            // Looks up every widget id bound to the provider and applies the views to each one, so
            // getViewFor(id) reflects updates sent by ComponentName.
            updateAppWidget(getAppWidgetIds(provider), views);
        }
    }

    /**
     * The cache key is the weather-data prefix followed by province and city, matching the city
     * that setUp adds.
     */
    static final String KEY = "sp_key_weather_data浙江省杭州市";

    @Before
    public void setUp() throws Exception {
        // Resets state and adds one city before each test, so the widget has a city to show and
        // the cache key matches it.
        CityTests.freshStart();
        CityTests.addCity("浙江省", "杭州市", 30.27, 120.16);
    }

    static String text(View widget, int id) {
        return ((TextView) widget.findViewById(id)).getText().toString();
    }

    @Test
    public void updateShowsTheCachedWeatherAndTheRefreshTapRefreshesIt() throws Exception {
        // The weather text 缓存 with lows and highs of -3 and -1 is stored first. The widget's first
        // draw can only come from this cache, and the temperature renders as "-3~-1°".
        KeyValueStore.getInstance().put(KEY, "{\"weather_today\":{\"weather_text\":\"缓存\",\"temp_low\":-3,\"temp_high\":-1,\"weather_code\":0}}");
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        int id = widgets.createWidget(WeatherWidgetProvider41.class, R.layout.widget_weather_41);
        assertEquals("缓存", text(widgets.getViewFor(id), R.id.tv_weather));
        assertEquals("-3~-1°", text(widgets.getViewFor(id), R.id.tv_weather_temp));
        assertEquals("杭州市", text(widgets.getViewFor(id), R.id.tv_weather_city));
        // Creating the widget also starts a service with the update action.
        assertEquals("action_app_widget_update", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getAction());

        widgets.getViewFor(id).findViewById(R.id.tv_weather).performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("from_widget", open.getStringExtra("from"));

        widgets.getViewFor(id).findViewById(R.id.img_refresh).performClick();
        Intent tap = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals("action_click_weather_refresh", tap.getAction());
        Robolectric.buildService(WeatherRefreshService.class, tap).create().startCommand(0, 1);
        // The refresh finishes asynchronously, so the test blocks until the success toast appears.
        CityTests.waitFor(() -> "刷新天气成功".equals(ShadowToast.getTextOfLatestToast()));
        WeatherBean fresh = GsonUtils.fromJson(KeyValueStore.getInstance().getString(KEY, ""), WeatherBean.class);
        // The stored text no longer equals the seeded one, so the cache was overwritten by the
        // fetch.
        assertNotEquals("缓存", fresh.getWeatherToday().getWeatherText());
        assertEquals(fresh.getWeatherToday().getWeatherText(), text(widgets.getViewFor(id), R.id.tv_weather));

        // restarted by the system with no intent, the service still takes its notification down
        WeatherRefreshService restarted = Robolectric.buildService(WeatherRefreshService.class).create().get();
        // A null intent with START_FLAG_RETRY is how a system restart arrives. The service must
        // still post its foreground notification.
        restarted.onStartCommand(null, Service.START_FLAG_RETRY, 2);
        assertNotNull(shadowOf(restarted).getLastForegroundNotification());
        // Advances the main looper's clock by 10 s so a delayed stopForeground posted by the
        // service can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(shadowOf(restarted).isForegroundStopped());
    }
}
