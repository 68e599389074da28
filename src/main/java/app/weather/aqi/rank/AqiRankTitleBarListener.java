/*
 * Handles the title bar of the AQI city-ranking screen. The back button finishes the activity, and
 * the right button does nothing.
 */
package app.weather.aqi.rank;

import com.dorromex.baselib.widget.TitleBar;
import com.dorromex.weather.module.aqi.AqiCityRankActivity;

public class AqiRankTitleBarListener implements TitleBar.OnTitleBarListener {

    public final AqiCityRankActivity activity;

    public AqiRankTitleBarListener(AqiCityRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBackClick() {
        activity.finish();
    }

    @Override
    public void onRightClick() {

    }
}
