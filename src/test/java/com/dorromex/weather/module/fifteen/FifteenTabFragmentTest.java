/*
 * Covers the fifteen-day tab once a city and the ad config are in place. The pager must open on
 * the day labelled today, and tapping a tab title two days ahead must move the pager, with that
 * page's header showing the day's low temperature. The page's news row must load five items and
 * switch channel on a tap. A pending date set on the shared date holder must move the pager when
 * the fragment is shown again.
 */
package com.dorromex.weather.module.fifteen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dorromex.weather.module.fifteen.adapter.viewholder.HeaderFifteenViewHolder;
import com.qiguan.handwnl.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ad.manager.AdManager;
import app.ad.config.AdConfigCache;
import app.city.CityTests;
import app.core.weather.module.fifteen.state.FifteenDateHolder;

@RunWith(RobolectricTestRunner.class)
public class FifteenTabFragmentTest {

    @Before
    public void setUp() throws Exception {
        CityTests.freshStart();
        CityTests.addCity("浙江省", "杭州市", 30.27, 120.16);
        AdManager.getInstance().fetchConfig();
        // Setup blocks until the ad config cache is filled, so the fragment is always created with
        // the config present.
        CityTests.waitFor(() -> AdConfigCache.getInstance().config != null);
    }

    @Test
    public void pagesByDateOpenOnTodayAndOnThePendingDate() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FifteenTabFragment fragment = new FifteenTabFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Waiting for more than three tabs leaves room for the today + 2 index used below when
        // today sits at position 0 or 1.
        CityTests.waitFor(() -> fragment.tabAdapter.getCount() > 3);
        assertEquals("杭州市", fragment.locationTitle.getText().toString());
        int today = fragment.viewPager.getCurrentItem();
        assertEquals("今天", fragment.weathers.get(today).getWeather().getDateWeek());

        fragment.navigator.getTitleContainer().getChildAt(today + 2).performClick();
        assertEquals(today + 2, fragment.viewPager.getCurrentItem());
        // The low temperature is truncated to int, so a low of 18.6 makes the header text start
        // with "18~".
        String low = String.valueOf((int) fragment.weathers.get(today + 2).getWeather().getTempLow());
        CityTests.waitFor(() -> {
            // The page and its recycler view are re-read on every poll and checked for null, as
            // they may not exist yet when the wait begins.
            FifteenPageFragment page = (FifteenPageFragment) fragment.tabAdapter.getItem(today + 2);
            return page.recyclerView != null && page.recyclerView.findViewHolderForAdapterPosition(0) instanceof HeaderFifteenViewHolder;
        });
        FifteenPageFragment page = (FifteenPageFragment) fragment.tabAdapter.getItem(today + 2);
        TextView temperature = page.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_temperature);
        assertEquals(true, temperature.getText().toString().startsWith(low + "~"));
        // the day's news row lists the Baidu content news of its place ("")
        page.recyclerView.scrollToPosition(4);
        CityTests.waitFor(() -> {
            RecyclerView news = page.adapter.newsViewHolder == null ? null : page.adapter.newsViewHolder.currentRecyclerView();
            return news != null && news.getAdapter() != null && news.getAdapter().getItemCount() == 5;
        });
        TextView title = page.adapter.newsViewHolder.currentRecyclerView().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_news_title);
        assertEquals("百度资讯 · 频道1022 第1页 · 1", title.getText().toString());
        // its channel titles are drawn, the current one in a colour of its own, and a tap switches
        LinearLayout channels = page.adapter.newsViewHolder.indicator.getNavigator().getTitleContainer();
        TextView current = (TextView) channels.getChildAt(0);
        // A fresh paint starts from the view's text size and colour, then every character style
        // spanning the first character is applied to it. The result is what the first title glyph
        // is drawn with, and the check only asks for a positive size and a non-transparent colour.
        TextPaint drawn = new TextPaint();
        drawn.setTextSize(current.getTextSize());
        drawn.setColor(current.getCurrentTextColor());
        for (CharacterStyle style : new SpannableString(current.getText()).getSpans(0, 1, CharacterStyle.class)) style.updateDrawState(drawn);
        assertEquals("推荐", current.getText().toString());
        assertTrue(drawn.getTextSize() > 0 && Color.alpha(drawn.getColor()) > 0);
        // The first and second channel titles must differ in colour, which is what marks the
        // current one.
        assertNotEquals(current.getCurrentTextColor(), ((TextView) channels.getChildAt(1)).getCurrentTextColor());
        channels.getChildAt(1).performClick();
        assertEquals(1, page.adapter.newsViewHolder.viewPager.getCurrentItem());

        // Setting the pending date to tomorrow's month-date string and calling
        // onHiddenChanged(false) acts like the tab being shown again. The pager must then move to
        // today + 1.
        FifteenDateHolder.instance().pendingDate = fragment.weathers.get(today + 1).getWeather().getDateMonth();
        fragment.onHiddenChanged(false);
        assertEquals(today + 1, fragment.viewPager.getCurrentItem());
    }
}
