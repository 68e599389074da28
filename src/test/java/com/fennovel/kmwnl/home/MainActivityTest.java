/*
 * Robolectric tests of the home activity that start it, optionally with an intent, and check what
 * it shows. After each launch the main looper is idled, and the tests then read the visible
 * fragment in `frame_main`, the drawer's state and lock mode, any dialogs shown, and the
 * activities it starts. Tabs are switched either by clicking the bottom navigation or by posting
 * holder events on the `DisposableManager` bus. `setUp` clears the shared singletons and seeds two
 * cities before every test, so the city positions used by the drawer and weather tests stay fixed.
 */
package com.fennovel.kmwnl.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.dorromex.baselib.base.web.BaseAgentWebViewActivity;
import com.dorromex.weather.module.city.SelectCityActivity;
import com.dorromex.weather.module.weather.WeatherPageFragment;
import com.dorromex.weather.module.weather.WeatherTabFragment;
import com.dorromex.weather.module.weather.WeatherTabTest;
import com.dorromex.weather.module.weather.adapter.viewholder.HeaderViewHolder1;
import com.fennovel.kmwnl.module.almanac.AlmanacTabFragment;
import com.fennovel.kmwnl.module.calendar.CalendarTabFragment;
import com.fennovel.kmwnl.module.calendar.schedule.BroadcastActivity;
import com.fennovel.kmwnl.module.constellation.ConstellationTabFragment;
import com.fennovel.kmwnl.push.NotificationReceiver;
import com.qiguan.handwnl.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.city.CityTests;
import app.city.area.repo.AreaRepository;
import app.core.weather.module.weather.cache.CityCache;
import app.data.TextHolder;
import com.dorromex.weather.module.aqi.AqiTabFragment;
import com.dorromex.weather.module.fifteen.FifteenTabFragment;
import app.prefs2.PrefsHelper;
import app.push.callback.PushManager;
import app.startup.BaseApplication;
import app.storage.DisposableManager;
import app.weather.model.holder.BoolHolder;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Kept alongside the activity so tests can deliver a new intent to the same instance, or run
     * the lifecycle down and launch again.
     */
    ActivityController<MainActivity> controller;
    MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // Clears the city state and drops the cached bus and weather-tab singletons, so the
        // previous test's instances don't carry over. The two cities are then added in a fixed
        // order: 杭州 is page 0 of the weather pager and row 1 of the drawer, and 北京 is page 1 and
        // row 2, because row 0 of the drawer is the location row.
        CityTests.freshStart();
        DisposableManager.instance = null;
        WeatherTabFragment.instance = null;
        CityTests.addCity("浙江省", "杭州市", 30.27, 120.15);
        CityTests.addCity("北京市", "北京市", 39.9, 116.4);
    }

    MainActivity launch(Intent intent) throws Exception {
        // `setup()` runs create, start, resume and visible; the idle that follows runs the work
        // those callbacks posted to the main looper.
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Idles first so that pending fragment transactions are committed before the fragments are
     * read.
     */
    Fragment shown() {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Tabs stay in the fragment manager while hidden, so only the fragment in `frame_main`
            // that is not hidden counts as shown. If none qualifies the method returns null, and
            // every `instanceof` assertion on the result then fails.
            if (fragment.getId() == R.id.frame_main && !fragment.isHidden()) return fragment;
        }
        return null;
    }

    /** Draws frames until the condition holds (the drawer slides as it is drawn). */
    void waitForDrawer(boolean open) throws InterruptedException {
        // Drawing the decor view into an off-screen bitmap advances the drawer's slide, so the
        // condition is checked once after each drawn frame.
        Canvas canvas = new Canvas(Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888));
        CityTests.waitFor(() -> {
            activity.getWindow().getDecorView().draw(canvas);
            return activity.drawerLayout.isDrawerOpen(activity.slidingMenu) == open;
        });
    }

    int lockMode() {
        return activity.drawerLayout.getDrawerLockMode(activity.slidingMenu);
    }

    @Test
    public void eachTabShowsItsFragmentAndOnlyTheWeatherTabUnlocksTheDrawer() throws Exception {
        // The calendar tab is the starting tab, and there the drawer is locked closed. Of the four
        // tabs, only the weather tab switches the lock to unlocked.
        launch(null);
        assertTrue(shown() instanceof CalendarTabFragment);
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, lockMode());
        activity.findViewById(R.id.tab_id_almanac).performClick();
        assertTrue(shown() instanceof AlmanacTabFragment);
        activity.findViewById(R.id.tab_id_constellation).performClick();
        assertTrue(shown() instanceof ConstellationTabFragment);
        activity.findViewById(R.id.tab_id_weather).performClick();
        assertTrue(shown() instanceof WeatherTabFragment);
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, lockMode());
        activity.findViewById(R.id.tab_id_calendar).performClick();
        assertTrue(shown() instanceof CalendarTabFragment);
    }

    @Test
    public void aPlainStartShowsTheFullScreenInterstitialAndTheUpdate() throws Exception {
        // Two ad placements of type `table` are configured, and `initSdk` must run before launch
        // so the configuration is read. Only the first placement's dialog should appear at start,
        // next to the update dialog.
        PrefsHelper.putString("sp_key_ad_config", "{adPlaces:[{placeId:'10023table4L',type:'table',adList:[{adSource:'csj',sdkPlaceId:'t4L'}]},"
                + "{placeId:'10023tableUN',type:'table',adList:[{adSource:'csj',sdkPlaceId:'tUN'}]}]}");
        BaseApplication.instance.initSdk();
        launch(null);
        assertTrue(dialogShows("(t4L)"));
        assertFalse(dialogShows("(tUN)"));
        assertTrue(dialogShows("1.1.0更新功能"));
    }

    static boolean dialogShows(String text) {
        // Only dialogs that are still showing count; a dialog that has been dismissed stays in the
        // shadow's list.
        return ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> dialog.isShowing() && shows(dialog.getWindow().getDecorView(), text));
    }

    static boolean shows(View view, String text) {
        // Searches depth first for any `TextView` whose text contains the given string. A view
        // that is not a `ViewGroup` fails the loop condition straight away, so the search stops at
        // leaves.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void aTabEventAndTheFortuneNotificationSwitchTabs() throws Exception {
        launch(null);
        // The event is delivered asynchronously, so the test waits for the navigation selection to
        // change instead of asserting at once.
        DisposableManager.getInstance().post(new TextHolder("tab_almanac"));
        CityTests.waitFor(() -> activity.mNavView.getSelectedItemId() == R.id.tab_id_almanac);
        assertTrue(shown() instanceof AlmanacTabFragment);
        // the AQI ring of the second city's weather opens the AQI page of that city, in the tab container
        weatherHeader(1).aqiProgress.performClick();
        CityTests.waitFor(() -> shown() instanceof AqiTabFragment);
        assertEquals("北京市", ((AqiTabFragment) shown()).cityTitle.getText().toString());
        // the 15-day event of the weather blocks opens its screen there too
        DisposableManager.getInstance().post(new app.weather.model.holder.TextHolder("tab_fifteen"));
        CityTests.waitFor(() -> shown() instanceof FifteenTabFragment);

        // The receiver starts `MainActivity` from the application context. The test captures that
        // intent and hands it to the running activity through `newIntent`, where it should select
        // the constellation tab.
        new NotificationReceiver().onReceive(activity, new Intent("notification_clicked"));
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        controller.newIntent(open);
        CityTests.waitFor(() -> activity.mNavView.getSelectedItemId() == R.id.tab_id_constellation);
        assertTrue(shown() instanceof ConstellationTabFragment);
    }

    /** The header of the 天气 tab's page at this position, once it shows the weather. */
    HeaderViewHolder1 weatherHeader(int position) throws Exception {
        // The weather tab has to be shown first, because `shown()` is cast to
        // `WeatherTabFragment`.
        activity.findViewById(R.id.tab_id_weather).performClick();
        WeatherTabFragment tab = (WeatherTabFragment) shown();
        tab.viewPager.setCurrentItem(position);
        WeatherPageFragment page = tab.adapter.getItem(position);
        // The page's list adapter is created, and later filled, asynchronously; the header sits at
        // adapter position 0.
        CityTests.waitFor(() -> page.listAdapter != null && page.listAdapter.getItemCount() > 0);
        return WeatherTabTest.holder(page, 0);
    }

    @Test
    public void theDrawerListsTheCitiesSelectsOneKeepsTheLastAndAddsOne() throws Exception {
        launch(null);
        // The bus event only opens the drawer while the weather tab is active, since the other
        // tabs keep it locked closed.
        activity.findViewById(R.id.tab_id_weather).performClick();
        DisposableManager.getInstance().post(new BoolHolder(true));
        waitForDrawer(true);
        // location row (no located city), the two cities, the add row
        assertEquals(4, activity.menuCityAdapter.getItemCount());
        TextView temperature = row(2).findViewById(R.id.tv_city_temperature);
        // The temperature text is filled once the weather loads, which is why the test waits for
        // the trailing degree sign.
        CityTests.waitFor(() -> temperature.getText().toString().endsWith("°"));
        assertEquals("北京市", ((TextView) row(2).findViewById(R.id.tv_city_name)).getText().toString());
        // a row whose city has no cached weather shows none, not what its recycled view showed
        CityCache.getInstance().cityMap.clear();
        activity.menuCityAdapter.notifyDataSetChanged();
        assertEquals("", ((TextView) row(2).findViewById(R.id.tv_city_temperature)).getText().toString());

        CityTests.clickRow(activity.menuCityList, 2);
        // Clicking row 2 makes 北京 the default area; its full name is the province followed by the
        // city, so "北京市" + "北京市". The click also closes the drawer.
        assertEquals("北京市北京市", AreaRepository.getInstance().getDefaultArea().areaFullName);
        waitForDrawer(false);

        DisposableManager.getInstance().post(new BoolHolder(true));
        waitForDrawer(true);
        activity.editButton.performClick();
        assertEquals("完成", activity.editButton.getText().toString());
        // In edit mode, deleting row 1 (杭州) takes the list from 4 rows to 3 and the stored areas
        // from 2 to 1. Deleting the remaining city is then refused with a toast, and the count
        // stays at 1.
        row(1).findViewById(R.id.tv_weather_delete).performClick();
        CityTests.waitFor(() -> activity.menuCityAdapter.getItemCount() == 3);
        assertEquals(1, AreaRepository.getInstance().getAllAreas().size());
        row(1).findViewById(R.id.tv_weather_delete).performClick();
        assertEquals("至少要保留一个城市", ShadowToast.getTextOfLatestToast());
        assertEquals(1, AreaRepository.getInstance().getAllAreas().size());
        activity.searchLayout.performClick();
        assertEquals(SelectCityActivity.class.getName(), CityTests.nextStartedActivity().getComponent().getClassName());
    }

    View row(int position) throws InterruptedException {
        // The row's view holder exists only once the list has laid it out, so the test waits for
        // it before reading its views.
        CityTests.waitFor(() -> activity.menuCityList.findViewHolderForAdapterPosition(position) != null);
        return activity.menuCityList.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void backClosesTheDrawerThenAsksBeforeLeavingAndANewLaunchShowsTheWeatherAgain() throws Exception {
        launch(null);
        // Showing the weather page first also unlocks the drawer, which lets `openDrawer` (called
        // without animation) take effect.
        weatherHeader(0);
        activity.drawerLayout.openDrawer(activity.slidingMenu, false);
        // The first back press only closes the drawer and shows no exit dialog; the second back
        // press shows the dialog, and its `bt_cancel` button finishes the activity.
        back();
        waitForDrawer(false);
        assertNull(activity.exitDialog);
        back();
        assertTrue(activity.exitDialog.isShowing());
        activity.exitDialog.findViewById(R.id.bt_cancel).performClick();
        assertTrue(activity.isFinishing());
        // a new launch in the same process shows the city's weather again
        controller.pause().stop().destroy();
        launch(null);
        assertTrue(weatherHeader(0).temperatureView.getText().length() > 0);
    }

    void back() {
        // Only the `ACTION_DOWN` event is dispatched, and the looper is idled so the handling
        // completes before the test asserts.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aScheduleNotificationOpensItsReminder() throws Exception {
        // The numeric ids in the JSON extra must reach `BroadcastActivity` as string extras, so 7
        // becomes "7" and 2 becomes "2".
        Intent intent = new Intent().putExtra("intent_extra", "{\"schedule_id\":7,\"schedule_type\":2}");
        launch(intent);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(BroadcastActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("7", started.getStringExtra("schedule_id"));
        assertEquals("2", started.getStringExtra("schedule_type"));
    }

    @Test
    public void aPushOfAPageOpensItAndABadExtraIsIgnored() throws Exception {
        // The push handler builds the launch intent for an `h5` payload; launching `MainActivity`
        // with that intent must then start the web activity with the same URL.
        PushManager.getInstance().handleNotificationClick(RuntimeEnvironment.getApplication(),
                "{\"type\":\"h5\",\"url\":\"http://www.provider.example/news\"}");
        Intent push = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        launch(push);
        Intent page = CityTests.nextStartedActivity();
        assertEquals(BaseAgentWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://www.provider.example/news", page.getStringExtra("url"));

        // An extra that is not valid JSON, arriving with `intent_from` 1000, must start nothing
        // and must leave the activity running.
        controller.newIntent(new Intent().putExtra("intent_from", 1000).putExtra("intent_extra", "{oops"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }
}
