/*
 * Builds RemoteViews for a home-screen weather widget and pushes them to every instance of the
 * provider that a subclass names. The constructor creates the views and binds click targets. The
 * refresh icon starts WeatherRefreshService, and the other elements open SplashActivity.
 * updateViews fills in today's weather text, temperature range, icon and city, then publishes the
 * whole view set.
 */
package app.weather.widget.view;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.fennovel.kmwnl.splash.SplashActivity;
import com.qiguan.handwnl.R;
import com.dorromex.weather.module.weather.bean.WeatherBean;

import app.storage.DimenUtils;
import weather.area.model.WeatherArea;
import app.core.weather.common.WeatherIconMapper;
import app.weather.widget.WeatherRefreshService;

public abstract class WeatherWidgetView {

    /**
     * Shared by bindClickListeners and updateViews. It stays null if the constructor's RemoteViews
     * creation threw.
     */
    public RemoteViews views;

    /**
     * A null result makes updateViews skip publishing.
     */
    public abstract ComponentName getProviderComponent(Context context);

    public WeatherWidgetView(Context context, int layoutId) {
        try {
            views = new RemoteViews(DimenUtils.getPackageName(context), layoutId);
            // Click targets are bound once here, so each later updateAppWidget call carries them
            // along with the weather fields.
            bindClickListeners(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void bindClickListeners(Context context) {
        if (views == null) return;
        Intent intent = new Intent(context, WeatherRefreshService.class);
        intent.putExtra("intent_type_key", "intent_type_click");
        intent.setAction("action_click_weather_refresh");
        // On O and later, a foreground-service PendingIntent matches the service's startForeground
        // call. FLAG_UPDATE_CURRENT reuses the matching PendingIntent and refreshes its extras; FLAG_IMMUTABLE
        // is required from Android 12 on.
        PendingIntent act = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
            ? PendingIntent.getForegroundService(context, 10000, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE)
            : PendingIntent.getService(context, 10000, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Only the refresh icon starts the service. The other elements get the open-app intent
        // below.
        views.setOnClickPendingIntent(R.id.img_refresh, act);

        // One PendingIntent is reused for all six other clickable views.
        act = buildOpenAppIntent(context);
        views.setOnClickPendingIntent(R.id.img_weather, act);
        views.setOnClickPendingIntent(R.id.tv_weather, act);
        views.setOnClickPendingIntent(R.id.tv_weather_temp, act);
        views.setOnClickPendingIntent(R.id.tv_weather_city, act);
        views.setOnClickPendingIntent(R.id.tv_time, act);
        views.setOnClickPendingIntent(R.id.tv_date, act);
    }


    public final PendingIntent buildOpenAppIntent(Context context) {
        Intent launchIntent = new Intent(context, SplashActivity.class);
        launchIntent.putExtra("from", "from_widget");
        // Request code 10000 matches the service PendingIntent's without clashing, because
        // activity and service PendingIntents are kept separately. The "from" extra tells the
        // splash screen the launch came from a widget.
        return PendingIntent.getActivity(context, 10000, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public void updateViews(Context context, WeatherArea weatherArea, WeatherBean bean) {
        if (bean != null) {
            // Only today's entry is shown. With no today entry, only the city name is set.
            WeatherBean.WeatherDay today = bean.getWeatherToday();
            if (today != null) {
                if (!TextUtils.isEmpty(today.getWeatherText())) {
                    views.setTextViewText(R.id.tv_weather, today.getWeatherText());
                }
                // The casts truncate toward zero: lows of 12.7 and -3.6 become 12 and -3, so a
                // high of 25.2 gives "12~25°" in the first case.
                int low = (int) today.getTempLow();
                int high = (int) today.getTempHigh();
                views.setTextViewText(R.id.tv_weather_temp, low + "~" + high + "°");
                // Maps the weather code to a drawable id; failures setting the image are caught so
                // text updates still publish.
                int iconRes = WeatherIconMapper.getWeatherIcon(today.getWeatherCode());
                try {
                    views.setImageViewResource(R.id.img_weather, iconRes);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The city name is set only when weather data exists, so a null bean leaves the
            // layout's default text.
            if (weatherArea != null && weatherArea.areaName != null) {
                views.setTextViewText(R.id.tv_weather_city, weatherArea.areaName);
            }
        }

        ComponentName cn = getProviderComponent(context);
        // Updating by component name applies these views to every placed instance of that
        // provider.
        if (cn != null) AppWidgetManager.getInstance(context).updateAppWidget(cn, views);
    }
}
