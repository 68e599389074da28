/*
 * Ties the shared widget view logic to WeatherWidgetProvider42, so updateViews publishes to every
 * instance of that provider.
 */
package app.weather.widget.view;

import android.content.ComponentName;
import android.content.Context;

import app.weather.widget.WeatherWidgetProvider42;

public class WeatherWidgetView42 extends WeatherWidgetView {
    public WeatherWidgetView42(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public ComponentName getProviderComponent(Context context) {
        return new ComponentName(context, WeatherWidgetProvider42.class);
    }
}
