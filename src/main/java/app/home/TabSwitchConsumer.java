package app.home;

import com.fennovel.kmwnl.home.MainActivity;
import com.qiguan.handwnl.R;

import app.core.weather.module.fifteen.state.FifteenDateHolder;
import app.data.TextHolder;

import io.reactivex.rxjava3.functions.Consumer;

public class TabSwitchConsumer implements Consumer<Object> {

    public final MainActivity activity;

    public TabSwitchConsumer(MainActivity activity) {
        this.activity = activity;
    }

    @Override public void accept(Object data) throws Throwable {
        TextHolder holder = (TextHolder) data;
        if (null != holder) {
            switch (holder.text) {
                case "tab_calendar":
                    activity.bottomNavigation.setSelectedItemId(R.id.tab_id_calendar);
                    break;
                case "tab_almanac":
                    activity.bottomNavigation.setSelectedItemId(R.id.tab_id_almanac);
                    break;
                case "tab_weather":
                    activity.bottomNavigation.setSelectedItemId(R.id.tab_id_weather);
                    break;
                case "tab_constellation":
                    activity.bottomNavigation.setSelectedItemId(R.id.tab_id_constellation);
                    break;
                // AQI and 15-day show in the tab container without a tab of their own.
                case "tab_aqi":
                    ((HomePresenter) activity.presenter).switchFragment(activity.getSupportFragmentManager(), R.id.tab_id_aqi);
                    break;
                case "tab_fifteen":
                    FifteenDateHolder.instance().pendingDate = holder.content;
                    ((HomePresenter) activity.presenter).switchFragment(activity.getSupportFragmentManager(), R.id.tab_id_fifteen);
                    break;
            }
        }
    }
}
