package com.jalladex.fenbeno.newapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dorromex.ad.newapi.NormalNewListFragment;
import com.dorromex.baselib.base.web.BaseAgentWebViewActivity;
import com.qiguan.handwnl.FreshProcess;
import com.qiguan.handwnl.R;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import ad.manager.AdManager;
import app.ad.config.AdConfigCache;
import app.startup.BaseApplication;

@RunWith(RobolectricTestRunner.class)
public class NewsFeedTest {

    NormalNewListFragment fragment;

    @Before
    public void setUp() throws Exception {
        FreshProcess.start();
        BaseApplication.instance.initSdk();
        AdManager.getInstance().fetchConfig();
        until(() -> AdConfigCache.getInstance().config != null);
    }

    /** The channel page as the calendar's news row makes it, in an activity of its own. */
    void show(String placeId, String channelId) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = NormalNewListFragment.newInstance(placeId, channelId);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the backend answer and the refresh layout's animations run (on the looper's clock). */
    static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(condition.getAsBoolean());
    }

    int rows() {
        return fragment.adapter.getItemCount();
    }

    View row(int position) {
        fragment.recyclerView.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
        return fragment.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void listsAChannelPageByPageWithTheAdAtItsIndex() throws Exception {
        // frames wait for the clock: the refresh animation then can't run it past the 1.5 s tip
        // while the backend is still answering
        ShadowChoreographer.setPaused(true);
        show("10023news5C", "1");
        // page 1: four articles, the ad of the place's newsAd entry at index 3
        until(() -> rows() == 5);
        assertEquals("4", fragment.fetchTipsView.getText().toString());
        assertEquals(View.VISIBLE, fragment.fetchTipsView.getVisibility());
        assertEquals("今冬首场寒潮来袭，多地气温将创新低", ((TextView) row(0).findViewById(R.id.tv_news_title)).getText().toString());
        assertEquals("天气新闻", ((TextView) row(0).findViewById(R.id.tv_news_source)).getText().toString());
        assertEquals(2001, fragment.adapter.getItemViewType(3));
        until(() -> row(3).findViewById(R.id.rel_ad_parent).getVisibility() == View.VISIBLE);

        // the layout takes a load-more only once the refresh has finished
        until(() -> fragment.refreshLayout.getState() == RefreshState.None);
        fragment.refreshLayout.autoLoadMore();
        until(() -> rows() == 6);
        assertEquals(1005, fragment.adapter.getItemViewType(5));

        until(() -> fragment.refreshLayout.getState() == RefreshState.None);
        fragment.refreshLayout.autoRefresh();
        until(() -> rows() == 5);
    }

    @Test
    public void tappingAnArticleOpensItsPage() throws Exception {
        show("10023news5C", "2");
        until(() -> rows() == 3);
        row(1).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BaseAgentWebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("冬季家常汤谱，一周不重样", started.getStringExtra("title"));
    }

    @Test
    public void baiduNewsListsItsArticlesAndAFailedLoadShowsRetryWhichLoadsAgain() throws Exception {
        // the 15-day page's place ("") serves Baidu content news, whose channel ids are numbers
        show("", "tuijian");
        until(() -> fragment.errorLayout.getVisibility() == View.VISIBLE);

        fragment.channelId = "1022";
        fragment.retryView.performClick();
        assertEquals(View.GONE, fragment.errorLayout.getVisibility());
        // the page's articles without the SDK's ad item
        until(() -> rows() == 5);
        assertEquals("百度资讯 · 频道1022 第1页 · 4", ((TextView) row(2).findViewById(R.id.tv_news_title)).getText().toString());
        assertEquals("百度资讯", ((TextView) row(2).findViewById(R.id.tv_news_source)).getText().toString());
    }
}
