/*
 * Robolectric tests of the almanac tab fragment, hosted in a bare activity. They read the day card
 * at position 0 of its list and drive the card with synthetic swipes and the today button. Loading
 * is asynchronous, so `waitFor` alternates short real sleeps with advancing the main looper until
 * a condition holds. `setUp` starts `Backend` and clears the repository, database and ad config
 * singletons, so each test fetches its data again. The shared selected days in `CalendarManager`
 * and `AppCalendarManager` are static state, and tests reset what they change.
 */
package com.fennovel.kmwnl.module.almanac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovel.kmwnl.core.db.CalendarDatabase;
import com.fennovel.kmwnl.core.db.mdoel.DBTabooModel;
import com.qiguan.handwnl.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

import ad.manager.AdManager;
import app.ad.config.AdConfigCache;
import app.almanac.data.AlmanacRepository;
import app.almanac.ui.CalendarManager;
import app.calendar.click.AlmanacTabClickListener;
import calendar.AppCalendarManager;
import app.date.DateHelper;
import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class AlmanacTabFragmentTest {
    private AlmanacTabFragment fragment;

    @Before
    public void setUp() {
        Backend.start();
        AlmanacRepository.instance = null;
        CalendarDatabase.instance = null;
        AdConfigCache.instance = null;
        CalendarManager.getInstance().holder = new DateHelper();
    }

    private void showTab() {
        // `commitNow` attaches the fragment synchronously, so its views exist as soon as `showTab`
        // returns.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new AlmanacTabFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The 10-second deadline is checked on each pass and fails with "timed out". The 10 ms
        // real sleep gives background threads time to run, and the 20 ms of looper time runs
        // posted and delayed main-thread work.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    private View card() {
        RecyclerView list = fragment.almanacRecycler;
        // Position 0 holds the day card; the result is null until the list has laid it out.
        return list.getLayoutManager().findViewByPosition(0);
    }

    private String text(int id) {
        return ((TextView) card().findViewById(id)).getText().toString();
    }

    private void swipe(float fromX, float toX) {
        View view = card().findViewById(R.id.LLview);
        long time = SystemClock.uptimeMillis();
        // The swipe is a down, a move to the midpoint and an up over 100 ms, all at y = 4 on
        // `LLview`. A swipe from 600 to 200 goes left and moves to the next day; from 200 to 600
        // it goes right and moves to the previous day.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, fromX, 4, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 4, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, toX, 4, 0));
    }

    @Test
    public void showsTodaysAlmanacFromTheDatabaseAndThePage() throws Exception {
        showTab();
        waitFor(() -> fragment.pageData != null && card() != null);
        Calendar today = Calendar.getInstance();
        DBTabooModel taboo = AlmanacRepository.getInstance().getTaboo(today);
        String lunar = AlmanacRepository.getInstance().getLunarDate(today).getLunarDate();
        assertEquals(taboo.getAppropriate(), text(R.id.tv_yi));
        assertEquals(taboo.getTaboo(), text(R.id.tv_ji));
        // The card splits the repository's lunar date: the first two characters, after "农历", go in
        // `tv_month` and the next two go in `tv_month_time`.
        assertEquals("农历" + lunar.substring(0, 2), text(R.id.tv_month));
        assertEquals(lunar.substring(2, 4), text(R.id.tv_month_time));
        assertTrue(text(R.id.NowTime).startsWith("当前时辰"));
        // The hour strip holds one child view for each of the 12 时辰.
        assertEquals(12, ((android.view.ViewGroup) card().findViewById(R.id.almanac_hour_view)).getChildCount());
    }

    @Test
    public void operationBlocksFollowTheAdConfig() throws Exception {
        // The ad config must be cached before the tab is shown, so the fragment builds its blocks
        // from that config.
        AdManager.getInstance().fetchConfig();
        waitFor(() -> AdConfigCache.getInstance().config != null);
        showTab();
        waitFor(() -> fragment.pageData != null);
        List<Integer> types = new ArrayList<>();
        for (int i = 0; i < fragment.tabAdapter.getItemCount(); i++) {
            types.add(fragment.tabAdapter.getItemViewType(i));
        }
        // The list's view types must come in exactly this order.
        assertEquals(List.of(1001, 1005, 1002, 1003, 1004), types);
        assertEquals(View.VISIBLE, fragment.titleAdView.getVisibility());
        // The operation block at position 4 is off screen at first; scrolling to it and waiting
        // lets it be laid out before its nested list is read.
        fragment.almanacRecycler.scrollToPosition(4);
        waitFor(() -> fragment.almanacRecycler.getLayoutManager().findViewByPosition(4) != null);
        RecyclerView list = fragment.almanacRecycler.getLayoutManager().findViewByPosition(4).findViewById(R.id.recycler_list_operation);
        assertEquals(2, list.getAdapter().getItemCount());
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("流年运势", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void swipeMovesADayAndTodayComesBack() throws Exception {
        showTab();
        waitFor(() -> card() != null);
        String today = new DateHelper().formatDate();
        assertEquals(today, text(R.id.tv_date));
        swipe(600, 200);
        DateHelper tomorrow = new DateHelper();
        tomorrow.calendar.add(Calendar.DAY_OF_MONTH, 1);
        assertEquals(tomorrow.formatDate(), text(R.id.tv_date));
        // The today button appears asynchronously once the shown day is no longer today.
        waitFor(() -> fragment.todayView.getVisibility() == View.VISIBLE);

        fragment.todayView.performClick();
        // The button hides at once on click, while the card's date returns to today only later,
        // hence the wait.
        assertEquals(View.GONE, fragment.todayView.getVisibility());
        waitFor(() -> today.equals(text(R.id.tv_date)));
        swipe(200, 600);
        DateHelper yesterday = new DateHelper();
        yesterday.calendar.add(Calendar.DAY_OF_MONTH, -1);
        assertEquals(yesterday.formatDate(), text(R.id.tv_date));
    }

    @Test
    public void aDayHandedOverByTheCalendarShowsItsGodsAndTheTodayButton() throws Exception {
        // the lunar card hands over the calendar's day: 2025-12-22, 乙丑 in the 子 month, once without 凶神
        DateHelper day = new DateHelper();
        day.calendar.set(2025, Calendar.DECEMBER, 22);
        AppCalendarManager.getInstance().selectedDate = day;
        View.OnClickListener handOver = new AlmanacTabClickListener(null);
        handOver.onClick(null);
        showTab();
        waitFor(() -> card() != null);
        assertEquals(View.VISIBLE, fragment.todayView.getVisibility());
        assertEquals(day.formatDate(), text(R.id.tv_date));
        assertFalse(text(R.id.tv_xiongshenyiji).isEmpty());
        // back to today, another tab, then the calendar hands the day over again
        fragment.todayView.performClick();
        // Hiding the tab, handing the day over again and then showing it must bring the today
        // button back.
        fragment.getParentFragmentManager().beginTransaction().hide(fragment).commitNow();
        handOver.onClick(null);
        fragment.getParentFragmentManager().beginTransaction().show(fragment).commitNow();
        assertEquals(View.VISIBLE, fragment.todayView.getVisibility());
        // Cleared because `AppCalendarManager` is a shared singleton and a leftover selected day
        // would reach later tests.
        AppCalendarManager.getInstance().selectedDate = null;
    }
}
