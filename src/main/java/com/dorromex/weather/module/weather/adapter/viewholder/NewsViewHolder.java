/*
 * Hosts the news section: a ViewPager with one NormalNewListFragment per news channel, a
 * MagicIndicator tab strip over it and a refresh button. The pages and tabs are built once, on the
 * first bindModel with a non-null model, from the news channels in AdConfigCache; later binds only
 * notify the pager adapter. The refresh click and currentRecyclerView both take the fragment at
 * the pager's current index and reach into its list, catching any failure. NewsPageChangeListener
 * receives this holder to handle tab title taps.
 */
package com.dorromex.weather.module.weather.adapter.viewholder;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.jalladex.fenbeno.http.AdBean;
import com.qiguan.handwnl.R;
import com.dorromex.ad.newapi.NormalNewListFragment;
import com.dorromex.baselib.widget.nestrecyclerview.ChildRecyclerView;
import com.dorromex.weather.module.weather.adapter.NewsViewPagerAdapter;
import com.dorromex.weather.module.weather.adapter.model.BaseWeatherModel;

import app.ad.config.AdConfigCache;
import app.ads.listener.ContentType;
import app.storage.DimenUtils;
import app.weather.listener.NewsPageChangeListener;
import app.core.weather.widget.indicator.NewsNavigatorAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 功能简述 新闻处理类
 */
public class NewsViewHolder extends BaseWeatherViewHolder {

    public ViewPager viewPager;
    public RelativeLayout refreshView;
    public MagicIndicator indicator;
    public NewsViewPagerAdapter pagerAdapter;
    public List<Fragment> fragments;
    public FragmentManager fragmentManager;


    /**
     * The FragmentManager is kept because the pager adapter is created with it on the first
     * bindModel.
     */
    public NewsViewHolder(@NonNull View itemView, FragmentManager fragmentManager) {
        super(itemView);
        this.fragmentManager = fragmentManager;
        viewPager = itemView.findViewById(R.id.view_page_news);
        refreshView = itemView.findViewById(R.id.refresh);
        indicator = itemView.findViewById(R.id.tab_layout_news);
        // Scrolls the current page's list to the top, then enables and starts a refresh on its
        // refresh layout; before the first bindModel pagerAdapter is null and the tap does
        // nothing, and any exception from the lookup or cast is caught and printed.
        refreshView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pagerAdapter != null) {
                    try {
                        NormalNewListFragment fragment = (NormalNewListFragment) pagerAdapter.getItem(viewPager.getCurrentItem());
                        fragment.recyclerView.scrollToPosition(0);
                        if (fragment.refreshLayout != null) {
                            fragment.refreshLayout.setEnableRefresh(true);
                            fragment.refreshLayout.autoRefresh();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void bind(Object o, int i) {
        // The item must be a BaseWeatherModel or the cast throws ClassCastException.
        bindModel((BaseWeatherModel) o);
    }


    /**
     * Returns null whenever any step throws, such as before the first bindModel, when pagerAdapter
     * is still null.
     */
    public ChildRecyclerView currentRecyclerView() {
        try {
            NormalNewListFragment fragment = (NormalNewListFragment) pagerAdapter.getItem(viewPager.getCurrentItem());
            return fragment.recyclerView;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void bindModel(BaseWeatherModel model) {
        if (model != null) {
            // A null fragments field marks the first bind; it is set even when no channels exist,
            // so the pages are never rebuilt.
            if (fragments == null) {
                List<AdBean.Channel> channels = AdConfigCache.getInstance().getChannels("", ContentType.NEWS);
                List<Fragment> fragments = new ArrayList<>();
                List<String> titles = new ArrayList<>();
                if (channels != null) {
                    // Null channels are skipped for both lists, so fragments and titles stay the
                    // same length and index i of each belongs to the same channel.
                    for (AdBean.Channel channel : channels) {
                        if (channel != null) {
                            fragments.add(NormalNewListFragment.newInstance("", channel.getChannelId()));
                            titles.add(channel.getTitle());
                        }
                    }
                }
                this.fragments = fragments;
                pagerAdapter = new NewsViewPagerAdapter(fragmentManager, fragments, titles);
                viewPager.setAdapter(pagerAdapter);

                CommonNavigator commonNavigator = new CommonNavigator(itemView.getContext());
                NewsNavigatorAdapter mCommonNavigatorAdapter = new NewsNavigatorAdapter(titles);
                mCommonNavigatorAdapter.titleClickListener = new NewsPageChangeListener(this);

                commonNavigator.setAdapter(mCommonNavigatorAdapter);
                indicator.setNavigator(commonNavigator);
                DimenUtils.bindViewPager(indicator, viewPager);
                // Keeps every channel page alive off screen, e.g. six channels give a limit of
                // six.
                viewPager.setOffscreenPageLimit(fragments.size());
            } else {
                if (pagerAdapter != null) {
                    // On later binds the existing pages are kept and only the adapter is notified.
                    pagerAdapter.notifyDataSetChanged();
                }
            }
        }
    }

}
