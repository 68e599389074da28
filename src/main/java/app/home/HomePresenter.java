/*
 * Presenter for the home screen: it routes push intents to an H5 page or an external URI, swaps
 * tab fragments inside the view's container, and builds weather page states from the saved areas.
 * Tab fragments are created on first use, cached by tag and afterwards only hidden and shown, so
 * each one keeps its state. The weather fragment is a single static instance. The view (agent)
 * supplies the container id, takes the drawer lock and shows the tab list.
 */
package app.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fennovel.kmwnl.module.almanac.AlmanacTabFragment;
import com.fennovel.kmwnl.module.calendar.CalendarTabFragment;
import com.fennovel.kmwnl.module.constellation.ConstellationTabFragment;
import com.qiguan.handwnl.R;
import com.dorromex.weather.module.weather.WeatherTabFragment;
import com.dorromex.weather.module.aqi.AqiTabFragment;
import com.dorromex.weather.module.fifteen.FifteenTabFragment;

import app.startup.BaseApplication;
import app.web.holder.WebHolder;
import app.city.area.repo.AreaRepository;
import weather.area.model.WeatherArea;
import app.weather.about.state.WeatherPageState;
import app.stats.event.EventReporter;
import app.stats.event.WeatherTabTracker;

import lib.common.core.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 首页 栏目切换 与 城市列表 逻辑处理
 */
public class HomePresenter extends WebHolder<HomeView> {

    /**
     * Maps each tag to the fragment already added to the container; the map is created on the
     * first switch.
     */
    public Map<String, Fragment> tabFragments;
    /**
     * Fragment currently shown; it is hidden when another tab is switched in.
     */
    public Fragment currentFragment;

    /*
    * 处理 推送 跳转 数据: h5 或 uri
    * */
    public void parseDataIntent(Intent intent) {
        try {
            // from
            int from = intent.getIntExtra("intent_from", 0);
            // Only intents whose intent_from is 1000 are parsed; any other value, including the
            // default 0 when it is absent, is ignored.
            if (1000 == from) {
                String extraJson = intent.getStringExtra("intent_extra");
                // Any exception here, such as malformed JSON in intent_extra, is caught by the
                // outer handler and only printed.
                JSONObject object = new JSONObject(extraJson);
                String type = object.optString("type", "");
                String url = object.optString("url", "");
                // An empty or unknown type opens nothing.
                if (!TextUtils.isEmpty(type)) {
                    switch (type) {
                        case "h5":
                            // 打开 H5 页面
                            ARouter.getInstance()
                                    .build("/base/h5")
                                    .withString("url", url)
                                    .navigation();
                            break;
                        case "uri":
                            // 延迟 打开 外部 链接
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                        // NEW_TASK is required because the activity is started
                                        // from the application context, not from an activity.
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        BaseApplication.instance.startActivity(intent);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }, 100);
                            break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void switchFragment(FragmentManager fragmentManager, int itemId) {
        if (null == fragmentManager) return;
        String switchTag = "tab_calendar";
        // An unknown item id keeps the default tag tab_calendar.
        switch (itemId) {
            case R.id.tab_id_calendar:
                switchTag = "tab_calendar";
                break;
            case R.id.tab_id_almanac:
                switchTag = "tab_almanac";
                break;
            case R.id.tab_id_weather:
                switchTag = "tab_weather";
                break;
            case R.id.tab_id_constellation:
                switchTag = "tab_constellation";
                break;
            case R.id.tab_id_aqi:
                switchTag = "tab_aqi";
                break;
            case R.id.tab_id_fifteen:
                switchTag = "tab_fifteen";
                break;
        }
        // Videos keep playing only when the weather tab is selected; any other tab releases them.
        if (itemId != R.id.tab_id_weather) {
            Jzvd.releaseAllVideos();
        }
        if (null == tabFragments) {
            tabFragments = new HashMap<>();
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment fragment = tabFragments.get(switchTag);
        // A tab's fragment is built and added to the container only on its first selection, then
        // cached under its tag. Example: tab_id_aqi first gives tab_aqi, a new AqiTabFragment is
        // added and cached, and later selections reuse it.
        if (null == fragment) {
            fragment = null;
            switch (switchTag) {
                case "tab_calendar":
                    fragment = new CalendarTabFragment();
                    break;
                case "tab_almanac":
                    fragment = new AlmanacTabFragment();
                    break;
                case "tab_weather":
                    // The weather fragment is a static singleton, so it is created at most once
                    // and then shared.
                    if (null == WeatherTabFragment.instance) {
                        WeatherTabFragment.instance = new WeatherTabFragment();
                    }
                    fragment = WeatherTabFragment.instance;
                    break;
                case "tab_constellation":
                    fragment = ConstellationTabFragment.newInstance();
                    break;
                case "tab_aqi":
                    fragment = new AqiTabFragment();
                    break;
                case "tab_fifteen":
                    fragment = new FifteenTabFragment();
                    break;
            }
            if (null != fragment) {
                transaction.add(agent.getFragmentContainerId(), fragment);
                tabFragments.put(switchTag, fragment);
            }
        }
        // Reselecting the current tab commits nothing and reports no event.
        if (null != fragment && currentFragment != fragment) {
            // Only the weather tab unlocks the drawer menu; every other tab locks it.
            if (switchTag == "tab_weather") {
                agent.setMenuLocked(false);
            } else {
                agent.setMenuLocked(true);
            }
            if (null != currentFragment) {
                transaction.hide(currentFragment); // 隐藏
            }
            currentFragment = fragment;
            transaction.show(fragment); // 显示
            // commitAllowingStateLoss lets the switch happen even after the activity has saved its
            // state, though the change may then be lost on restore.
            transaction.commitAllowingStateLoss();
            WeatherTabTracker tracker = WeatherTabTracker.instance;
            // The event name embeds the tag, so tab_aqi gives V_MAIN_TAB_tab_aqi_CLICK.
            EventReporter.reportApp(tracker, null, "MAIN_TAB", String.format("V_MAIN_TAB_%s_CLICK", switchTag), 1, null);
        }
    }

    public void loadTabs() {
        List<WeatherArea> areas = AreaRepository.getInstance().getAllAreas();
        // With no saved areas the view gets no tab list at all.
        if (StringUtils.isEmpty(areas)) return;
        List<WeatherPageState> states = new ArrayList<>();
        // Without a default area, a state built with 3 comes first.
        if (null == AreaRepository.getInstance().queryDefaultArea()) {
            states.add(new WeatherPageState(3));
        }
        // Each area becomes a state with index 1 holding that area. Example: two areas and no
        // default area give four states: 3, area one, area two, 2.
        for (WeatherArea area : areas) {
            WeatherPageState state = new WeatherPageState();
            state.index = 1;
            state.model = area;
            states.add(state);
        }
        // A state built with 2 always ends the list.
        states.add(new WeatherPageState(2));

        if (null != agent) {
            agent.showTabs(states);
        }
    }
}
