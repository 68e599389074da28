/*
 * Handles home-screen widget updates for this provider in the same way as WeatherWidgetProvider41,
 * but uses WeatherWidgetView42 and its own layout. The area is the default one, or else the first
 * stored area. Weather shown is read from the JSON that WeatherRefreshService caches per area.
 * After drawing, a foreground or plain service start asks for a fresh fetch without a toast.
 */
package app.weather.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.qiguan.handwnl.R;
import com.dorromex.weather.module.weather.bean.WeatherBean;

import app.prefs.KeyValueStore;
import app.startup.BaseApplication;
import app.storage.GsonUtils;
import app.city.area.repo.AreaRepository;
import weather.area.model.WeatherArea;
import app.weather.widget.view.WeatherWidgetView;
import app.weather.widget.view.WeatherWidgetView42;

import lib.common.core.util.StringUtils;

import java.util.List;

public class WeatherWidgetProvider42 extends AppWidgetProvider {

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        String action = "onReceive" + intent;
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // Built from the application context, with both click bindings already attached by the
        // base constructor.
        WeatherWidgetView widgetView = new WeatherWidgetView42(BaseApplication.instance, R.layout.widget_weather_42);
        WeatherArea weatherArea = AreaRepository.getInstance().queryDefaultArea();
        if (weatherArea == null) {
            List<WeatherArea> areas = AreaRepository.getInstance().getAllAreas();
            // Used only when there is no default area and the stored list is not empty.
            if (!StringUtils.isEmpty(areas)) {
                weatherArea = areas.get(0);
            }
        }
        WeatherBean bean = null;
        if (weatherArea != null) {
            // Reads the key that WeatherRefreshService.handleRefreshResult writes. A missing entry
            // yields "" and a null bean.
            String json = KeyValueStore.getInstance().getString("sp_key_weather_data" + weatherArea.areaFullName, "");
            bean = !TextUtils.isEmpty(json) ? GsonUtils.fromJson(json, WeatherBean.class) : null;
        }
        // Runs before the service is started, so the widget first shows cached data and is then
        // refreshed through the service.
        widgetView.updateViews(context, weatherArea, bean);
        Intent intent = new Intent(context, WeatherRefreshService.class);
        intent.putExtra("intent_type_key", "intent_type_app_widget");
        intent.setAction("action_app_widget_update");
        // Needed from O on because background starts of plain services are restricted. The service
        // promotes itself in onStartCommand.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }
}
