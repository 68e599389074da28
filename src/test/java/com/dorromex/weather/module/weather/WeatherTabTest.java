/*
 * Tests the weather tab and the screens and dialogs it reaches. Each test starts from a fresh
 * store with location permissions granted. It then either adds the tab fragment to a bare activity
 * after storing cities, or builds one screen or dialog directly. Page checks go through two
 * helpers: loadedPage waits for a pager page's list to fill, and holder scrolls to a row and waits
 * for its view holder. Shown values are compared with the weather bean stored under the city's
 * key. Other tests cover swiping, the shared event subject, pull to refresh, failed location, the
 * rain screen, warnings and the exit dialog.
 */
package com.dorromex.weather.module.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorromex.weather.module.city.SelectCityActivity;
import com.dorromex.weather.module.weather.adapter.viewholder.FifteenViewHolder;
import com.dorromex.weather.module.weather.adapter.viewholder.FifteenViewHolder1;
import com.dorromex.weather.module.weather.adapter.viewholder.HeaderViewHolder1;
import com.dorromex.weather.module.weather.adapter.viewholder.Hour24ViewHolder;
import com.dorromex.weather.module.weather.adapter.viewholder.IndexOfLivingViewHolder;
import com.dorromex.weather.module.weather.adapter.viewholder.VideoViewHolder;
import com.dorromex.weather.module.weather.bean.WeatherBean;
import com.qiguan.handwnl.R;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.time.Duration;
import java.util.Arrays;
import java.util.Locale;

import ad.manager.AdManager;
import app.ad.config.AdConfigCache;
import app.city.CityTests;
import app.city.area.repo.AreaRepository;
import app.core.base.dialog.panel.PanelStates;
import app.prefs.KeyValueStore;
import app.storage.DisposableManager;
import app.storage.GsonUtils;
import app.weather.dialog.LocationFailDialog;
import app.weather.dialog.WeatherDialog;
import app.weather.dialog.WeatherExitDialog;
import app.weather.model.holder.BoolHolder;
import app.weather.model.holder.ModeHolder;
import app.weather.model.holder.OffsetHolder;
import app.startup.BaseApplication;
import backend.Backend;
import weather.area.model.WeatherArea;
import com.dorromex.weather.module.weather.weight.WeatherWarningView;

@RunWith(RobolectricTestRunner.class)
public class WeatherTabTest {
    /**
     * Set by openTab, or built directly by the tests that show a single view or dialog.
     */
    FragmentActivity activity;
    WeatherTabFragment tab;

    @Before
    public void setUp() throws Exception {
        CityTests.freshStart();
        // Resets the static manager instance between tests, since the swipe test subscribes to its
        // subject and posts events on it.
        DisposableManager.instance = null;
        ARouter.init(RuntimeEnvironment.getApplication());
        // Location permissions are granted before every test, and the handwnl.location property is
        // cleared so no value from another test carries over.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        System.clearProperty("handwnl.location");
    }

    /**
     * Adds a new tab fragment with commitNow, so its views and adapter exist when the method
     * returns. Each caller stores the cities it needs before calling.
     */
    void openTab() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        tab = new WeatherTabFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
    }

    /** The page of the tab's pager at this position, once its list shows the weather. */
    WeatherPageFragment loadedPage(int position) throws InterruptedException {
        WeatherPageFragment page = tab.adapter.getItem(position);
        // listAdapter is checked for null before its rows are counted, since it may not be set yet
        // when polling starts.
        CityTests.waitFor(() -> page.listAdapter != null && page.listAdapter.getItemCount() > 0);
        return page;
    }

    /**
     * Unchecked cast: the caller's variable type picks the holder class, so a wrong position fails
     * with a ClassCastException at the assignment. Scrolling first lets the recycler create
     * holders for rows that start off screen.
     */
    public static <T> T holder(WeatherPageFragment page, int position) throws InterruptedException {
        page.recyclerView.scrollToPosition(position);
        CityTests.waitFor(() -> page.recyclerView.findViewHolderForAdapterPosition(position) != null);
        return (T) page.recyclerView.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void aStoredCityShowsItsWeatherFromTheBackend() throws Exception {
        CityTests.addCity("广东省", "广州市", 23.13, 113.26);
        // Only this test starts the SDKs and waits for the ad config before opening the tab. The
        // ad report checks below rely on this setup.
        BaseApplication.instance.initSdk();
        AdManager.getInstance().fetchConfig();
        CityTests.waitFor(() -> AdConfigCache.getInstance().config != null);
        openTab();
        WeatherPageFragment page = loadedPage(0);
        assertEquals("广州市", tab.cityText.getText().toString());
        // The expected bean is parsed from JSON stored under the key prefix followed by province
        // and city, giving sp_key_weather_data广东省广州市 here. A missing entry yields the empty
        // default string.
        WeatherBean bean = GsonUtils.fromJson(KeyValueStore.getInstance().getString("sp_key_weather_data广东省广州市", ""), WeatherBean.class);
        assertEquals(bean.getWeatherRealTime().getWeatherCode(), tab.lastWeatherCode);

        HeaderViewHolder1 header = holder(page, 0);
        // The temperature is truncated to int, so 28.9 is expected as "28".
        assertEquals(String.valueOf((int) bean.getWeatherRealTime().getTemperature()), header.temperatureView.getText().toString());
        assertEquals(bean.getWeatherRealTime().getWeatherText(), header.weatherTextView.getText().toString());
        assertEquals(5, header.headerToolsLayout.getChildCount());

        // the voice forecast speaks the day's text
        ShadowTextToSpeech.addLanguageAvailability(Locale.CHINA);
        header.voiceImage.performClick();
        TextToSpeech tts = header.ttsPlayer.tts;
        // The init callback is fired by hand with SUCCESS on the shadow engine; only after it is
        // the last spoken text compared with the bean's voice text.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(bean.getVoice(), shadowOf(tts).getLastSpokenText());

        // the rain box opens the rain screen of the default city, a tool its route
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        header.rainContainer.performClick();
        Intent rain = app.getNextStartedActivity();
        assertEquals(RainWarningActivity.class.getName(), rain.getComponent().getClassName());
        // The area extra is the stored default city, whose full name is its province followed by
        // its city.
        assertEquals("广东省广州市", ((WeatherArea) rain.getSerializableExtra("area")).areaFullName);
        // The first of the five header tools starts an activity named only by class.
        header.headerToolsLayout.getChildAt(0).performClick();
        assertEquals("com.fennovel.kmwnl.module.almanac.AlmanacModernDetailActivity", app.getNextStartedActivity().getComponent().getClassName());

        // the five days draw their temperature curve
        FifteenViewHolder1 fiveDays = holder(page, 1);
        // Rows 1, 2, 4, 6 and 7 are taken as fixed slots in the page list. The five-day curve must
        // hold five points, and the hour list must hold 24 items.
        assertEquals(5, fiveDays.curveView.pointCount);

        Hour24ViewHolder hours = holder(page, 2);
        assertEquals(24, hours.adapter.getItemCount());
        // the ad under the hours reports its show, not a click, at its list position
        CityTests.waitFor(() -> Backend.reports.toString().contains("NATIVE_WEATHER_ITEM_3_SHOW"));
        assertFalse(Backend.reports.toString().contains("NATIVE_WEATHER_ITEM_3_CLICK"));

        FifteenViewHolder fifteen = holder(page, 4);
        // The chart and the curve both hold sixteen days. The list opens at six rows after
        // tvCheckList is tapped, and the more row expands it to sixteen and changes its label.
        assertEquals(16, fifteen.chartAdapter.getItemCount());
        assertEquals(16, fifteen.curveView.pointCount);
        fifteen.tvCheckList.performClick();
        assertEquals(View.VISIBLE, fifteen.listContainer.getVisibility());
        assertEquals(6, fifteen.listAdapter.getItemCount());
        fifteen.moreLayout.performClick();
        assertEquals(16, fifteen.listAdapter.getItemCount());
        assertEquals("收起15日天气", fifteen.tvMore.getText().toString());

        IndexOfLivingViewHolder index = holder(page, 6);
        // Clicking the first life index row must open a weather dialog whose content is that
        // index's detail text.
        CityTests.clickRow(index.recyclerView, 0);
        WeatherDialog dialog = (WeatherDialog) ShadowDialog.getLatestDialog();
        assertEquals(bean.getLifeIndex().get(0).getDetail(), dialog.contentView.getText().toString());

        VideoViewHolder video = holder(page, 7);
        // The video row's data source must carry the bean's video URL unchanged.
        assertEquals(bean.getVideo().getVideoUrl(), video.videoView.jzDataSource.getCurrentUrl().toString());
    }

    @Test
    public void swipingShowsTheSecondCityAndScrollingTurnsTheTitleBar() throws Exception {
        CityTests.addCity("广东省", "广州市", 23.13, 113.26);
        CityTests.addCity("浙江省", "杭州市", 30.27, 120.16);
        openTab();
        loadedPage(0);
        assertEquals(View.VISIBLE, tab.dotIndicator.getVisibility());
        tab.viewPager.setCurrentItem(1);
        WeatherPageFragment second = loadedPage(1);
        assertEquals("杭州市", tab.cityText.getText().toString());
        // Moving the pager to the second city also makes it the default area in the repository,
        // not only the shown title.
        assertEquals("浙江省杭州市", AreaRepository.getInstance().getDefaultArea().areaFullName);
        HeaderViewHolder1 header = holder(second, 0);
        WeatherBean bean = GsonUtils.fromJson(KeyValueStore.getInstance().getString("sp_key_weather_data浙江省杭州市", ""), WeatherBean.class);
        assertEquals(String.valueOf((int) bean.getWeatherRealTime().getTemperature()), header.temperatureView.getText().toString());

        // A one-element array lets the lambda keep the last BoolHolder flag. Tapping the add-city
        // icon must post a true flag on the shared subject.
        boolean[] drawer = {false};
        DisposableManager.getInstance().subject.ofType(BoolHolder.class).subscribe(event -> drawer[0] = event.flag);
        tab.addCityIcon.performClick();
        assertTrue(drawer[0]);

        // A large offset and a collapsed panel state posted on the bus must together put the tab
        // into title bar mode with a light background. They must also show the news title and stop
        // the pager's own scrolling.
        DisposableManager.getInstance().post(new OffsetHolder(100000));
        DisposableManager.getInstance().post(new ModeHolder(PanelStates.PanelState.COLLAPSED));
        CityTests.waitFor(() -> tab.titleBarMode && tab.isLightBg);
        assertEquals(View.VISIBLE, tab.newsTitleLayout.getVisibility());
        assertFalse(tab.viewPager.enableScroller);
    }

    @Test
    public void pullingToRefreshRequestsTheWeatherAgain() throws Exception {
        CityTests.addCity("广东省", "广州市", 23.13, 113.26);
        openTab();
        WeatherPageFragment page = loadedPage(0);
        Object shown = page.listAdapter.dataList;
        long time = SystemClock.uptimeMillis();
        // A synthetic drag from one start time: down at y 20, moves every 40 px from 40 to 600
        // timed y ms later, and up at 600 after 700 ms. That is a 580 px pull over the list.
        page.refreshLayout.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, 20, 0));
        for (int y = 40; y <= 600; y += 40) {
            page.refreshLayout.dispatchTouchEvent(MotionEvent.obtain(time, time + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        page.refreshLayout.dispatchTouchEvent(MotionEvent.obtain(time, time + 700, MotionEvent.ACTION_UP, 100, 600, 0));
        // The check compares by identity, so the refresh must replace the list object rather than
        // change it, and the layout must be back in its idle state.
        CityTests.waitFor(() -> page.listAdapter.dataList != shown && page.refreshLayout.getState() == RefreshState.None);
    }

    @Test
    public void noStoredCityAndAFailedLocationOfferTheCityList() throws Exception {
        openTab();
        // No city is stored here, so opening the tab is expected to end in the location-failed
        // dialog.
        CityTests.waitFor(() -> ShadowDialog.getLatestDialog() instanceof LocationFailDialog);
        LocationFailDialog dialog = (LocationFailDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.bt_city).performClick();
        // Idling the main looper lets any work posted by the click run before the dialog and the
        // started activity are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(SelectCityActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theRainScreenShowsTheMinuteChartOfTheArea() throws Exception {
        // The area is built by hand with only a city and coordinates and passed as the
        // serializable extra the rain screen reads.
        WeatherArea area = new WeatherArea();
        area.city = "广州市";
        area.lat = 23.13;
        area.lng = 113.26;
        RainWarningActivity rain = Robolectric.buildActivity(RainWarningActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RainWarningActivity.class).putExtra("area", area)).setup().get();
        assertEquals("降水详情", rain.titleText.getText().toString());
        // The chart must reach 120 points with a points array of the same length and three row
        // labels. Humidity must read as digits followed by a percent sign, such as "65%".
        CityTests.waitFor(() -> rain.precipitationView.pointCount == 120);
        assertEquals(120, rain.precipitationView.points.length);
        assertEquals(3, rain.precipitationView.rowLabels.size());
        assertTrue(rain.humidityText.getText().toString().matches("\\d+%"));
        assertTrue(rain.rainDesText.getText().toString().startsWith("未来两小时"));
        rain.backButton.performClick();
        assertTrue(rain.isFinishing());
    }

    @Test
    public void warningsAreListedInTurnAndOpenTheirText() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WeatherWarningView view = new WeatherWarningView(activity);
        activity.setContentView(view);
        // Two warnings are parsed from JSON. Each flipper child reads the type followed by 预警, and
        // the dialog title joins type, level and that suffix, as in 高温橙色预警.
        view.setLooperData(Arrays.asList(
                GsonUtils.fromJson("{\"type\":\"暴雨\",\"level\":\"黄色\",\"description\":\"大到暴雨\"}", WeatherBean.Warning.class),
                GsonUtils.fromJson("{\"type\":\"高温\",\"level\":\"橙色\",\"description\":\"35℃以上\"}", WeatherBean.Warning.class)));
        ViewFlipper flipper = view.looperView.flipper;
        assertEquals(2, flipper.getChildCount());
        assertEquals("暴雨预警", ((TextView) flipper.getChildAt(0).findViewById(R.id.tv_warning)).getText().toString());
        // Advancing the main looper clock by six seconds must leave the flipper on child 1. The
        // following click then opens the second warning, the one displayed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(1, flipper.getDisplayedChild());
        flipper.performClick();
        WeatherDialog dialog = (WeatherDialog) ShadowDialog.getLatestDialog();
        assertEquals("高温橙色预警", dialog.titleView.getText().toString());
        assertEquals("35℃以上", dialog.contentView.getText().toString());
        dialog.confirmButton.performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theExitDialogLeavesOnlyThroughItsLeaveButton() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A counter array is incremented by the listener. The confirm button only closes the
        // dialog, while the cancel button closes it and calls the listener once.
        int[] left = {0};
        WeatherExitDialog dialog = new WeatherExitDialog(activity);
        dialog.listener = () -> left[0]++;
        dialog.show();
        dialog.confirmButton.performClick();
        assertFalse(dialog.isShowing());
        assertEquals(0, left[0]);
        dialog.show();
        dialog.cancelButton.performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, left[0]);
    }
}
