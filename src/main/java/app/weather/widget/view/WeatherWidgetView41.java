/*
 * Ties the shared widget view logic to WeatherWidgetProvider41, so updateViews publishes to every
 * instance of that provider.
 */
package app.weather.widget.view;

import android.content.ComponentName;
import android.content.Context;

import app.weather.widget.WeatherWidgetProvider41;

public class WeatherWidgetView41 extends WeatherWidgetView {
    public WeatherWidgetView41(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public ComponentName getProviderComponent(Context context) {
        return new ComponentName(context, WeatherWidgetProvider41.class);
    }
}
