/*
 * Shows a news feed as a ViewPager of NormalNewListFragment pages, one per channel that
 * AdConfigCache returns under the "10023news5C" key, with a MagicIndicator tab strip over it. The
 * pager is built only on the first bind after host is set, using the host fragment's child
 * FragmentManager. Later binds just notify the adapter. Tapping the refresh area scrolls the
 * current page to the top and starts its pull-to-refresh.
 */
package com.fennovel.kmwnl.module.calendar.adapter.viewholder;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.ad.config.AdConfigCache;
import app.ads.listener.AdListener;
import app.ads.listener.ContentType;
import app.calendar.click.NewsPagerListener;
import app.storage.DimenUtils;
import app.core.weather.widget.indicator.NewsNavigatorAdapter;
import calendar.NewsItemListener;
import com.jalladex.fenbeno.http.AdBean;
import com.jalladex.fenbeno.newapi.NewsListFragment;
import com.fennovel.kmwnl.module.calendar.adapter.CalendarTabAdapter;
import com.qiguan.handwnl.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dorromex.ad.newapi.NormalNewListFragment;
import com.dorromex.weather.module.weather.adapter.NewsViewPagerAdapter;
import MelviVio.CalendarInfo;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class NewsViewHolder extends CalendarTabAdapter.BaseCalendarViewHolder {

    public ViewPager newsPager;
    public NewsViewPagerAdapter pagerAdapter;
    public RelativeLayout refreshLayout;
    public MagicIndicator tabIndicator;
    /**
     * Must be set before the first bind and must be a NewsItemListener, whose fragment owns the
     * pages.
     */
    public NewsHost host;
    /**
     * Passed to every news page fragment as it is created.
     */
    public AdListener tabPresenter;

    public NewsViewHolder(@NonNull View itemView) {
        super(itemView);
        newsPager = itemView.findViewById(R.id.view_page_news);
        refreshLayout = itemView.findViewById(R.id.refresh);
        tabIndicator = itemView.findViewById(R.id.tab_layout_news);
        refreshLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pagerAdapter == null) return;
                try {
                    // Any failure here, such as a page of another type, is caught and printed, so
                    // the tap just does nothing.
                    NewsListFragment fragment = (NormalNewListFragment) pagerAdapter.getItem(newsPager.getCurrentItem());
                    fragment.recyclerView.scrollToPosition(0);
                    SmartRefreshLayout refreshLayout = fragment.refreshLayout;
                    if (refreshLayout != null) {
                        // Refresh is enabled first so autoRefresh can run even if the page had it
                        // turned off.
                        refreshLayout.setEnableRefresh(true);
                        refreshLayout.autoRefresh();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void bind(Object object, int position) {
        bindNews((CalendarInfo)object);
    }

    public void bindNews(CalendarInfo info) {
        // A null item is ignored, leaving the pager untouched.
        if (info == null) return;
        if (pagerAdapter == null) {
            // Without a host, nothing is built yet and the next bind tries again.
            if (host == null) return;
            NewsHost tmpHost = host;
            FragmentManager childFragmentManager = ((NewsItemListener) tmpHost).fragment.getChildFragmentManager();
            // A null channel list yields an empty pager. Null entries are skipped together, so
            // titles and fragments stay paired by index.
            List<AdBean.Channel> channels = AdConfigCache.getInstance().getChannels("10023news5C", ContentType.NEWS);
            ArrayList<Fragment> fragments = new ArrayList<>();
            ArrayList<String> titles = new ArrayList<>();
            boolean hasChannels = channels != null;
            if (hasChannels) {
                for (AdBean.Channel channel : channels) {
                    if (channel!=null) {
                        fragments.add(NormalNewListFragment.newInstance("10023news5C", channel.getChannelId(), tabPresenter));
                        titles.add(channel.getTitle());
                    }
                }
            }
            // Pages are managed by the host fragment's child FragmentManager, so they live within
            // that fragment.
            pagerAdapter = new NewsViewPagerAdapter(childFragmentManager, fragments, titles);
            newsPager.setAdapter(pagerAdapter);
            CommonNavigator navigator = new CommonNavigator(itemView.getContext());
            {
                NewsNavigatorAdapter newsNavigatorAdapter = new NewsNavigatorAdapter(titles);
                // Tab title clicks go to NewsPagerListener, which receives this holder.
                newsNavigatorAdapter.titleClickListener = new NewsPagerListener(this);
                navigator.setAdapter(newsNavigatorAdapter);
            }
            tabIndicator.setNavigator(navigator);

            DimenUtils.bindViewPager(tabIndicator, newsPager);
            // Keeps every channel page alive once created. ViewPager treats a limit below 1 as 1,
            // which covers an empty channel list.
            newsPager.setOffscreenPageLimit(fragments.size());
        } else {
            // Later binds keep the existing pages and only refresh the adapter.
            pagerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Has no members; bindNews casts the host to NewsItemListener to reach its fragment.
     */
    public interface NewsHost {
    }
}
