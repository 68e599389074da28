package app.weather.listener;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorromex.weather.module.weather.adapter.viewholder.HeaderViewHolder1;

import app.stats.event.AnalyticsEvents;
import app.storage.DimenUtils;

/**
 * Opens the AQI page through ARouter, with the holder unused.
 */
public class AqiPageClickListener implements View.OnClickListener {
    public AqiPageClickListener(HeaderViewHolder1 holder) {
    }

    @Override
    public void onClick(View v) {
        // Reported before navigating, so the click counts even when routing fails.
        DimenUtils.onEvent(AnalyticsEvents.V_WEATHER_AQI_CLICK);

        Context context = v.getContext();
        // Routing errors are logged under tag "aroute" and swallowed, so the click never crashes.
        try {
            Uri uri = Uri.parse("/weather/aqi_page");
            ARouter.getInstance().build(uri).navigation(context);
        } catch (Exception e) {
            Log.d("aroute", "\u8def\u7531\u8df3\u8f6c\u5f02\u5e38: " + "/weather/aqi_page");
            e.printStackTrace();
        }
    }
}
