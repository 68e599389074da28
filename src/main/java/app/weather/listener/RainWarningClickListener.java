/*
 * Opens the "/weather/rainWarning" route through ARouter, passing the repository's default
 * WeatherArea under the "area" key, and logs a rain-click event first.
 */
package app.weather.listener;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorromex.weather.module.weather.adapter.viewholder.HeaderViewHolder1;

import app.city.area.repo.AreaRepository;
import app.stats.event.AnalyticsEvents;
import app.storage.DimenUtils;
import weather.area.model.WeatherArea;
import android.view.View;

public class RainWarningClickListener implements View.OnClickListener {
    public RainWarningClickListener(HeaderViewHolder1 holder) {
    }

    @Override
    public void onClick(View v) {
        WeatherArea area = AreaRepository.getInstance().getDefaultArea();
        // Without a default area the click neither navigates nor counts.
        if (area == null) {
            return;
        }
        DimenUtils.onEvent(AnalyticsEvents.V_WEATHER_RAIN_CLICK);
        ARouter.getInstance().build("/weather/rainWarning").withSerializable("area", area).navigation();
    }
}
