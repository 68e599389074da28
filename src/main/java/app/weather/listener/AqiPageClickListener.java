package app.weather.listener;

import android.view.View;

import com.dorromex.weather.module.weather.adapter.viewholder.HeaderViewHolder1;

import app.stats.event.AnalyticsEvents;
import app.storage.DimenUtils;

/**
 * Opens the AQI page ("tab_aqi", as AqiClickListener does), with the holder unused.
 */
public class AqiPageClickListener implements View.OnClickListener {
    public AqiPageClickListener(HeaderViewHolder1 holder) {
    }

    @Override
    public void onClick(View v) {
        // Reported before navigating, so the click counts even when nothing shows the page.
        DimenUtils.onEvent(AnalyticsEvents.V_WEATHER_AQI_CLICK);
        new AqiClickListener(null).onClick(v);
    }
}
