/*
 * Shows one forecast day as a vertical list inside the fifteen-day pager. FifteenTabFragment
 * creates each instance with its day in the "args_data" argument, and onCreate reads it back.
 * initView finds the list, onActivityCreated attaches the adapter, and the first onResume builds
 * the rows and hands them to showWeatherItems. The outer list also asks, through its child
 * provider, for the news holder's inner list to pass nested scrolling to.
 */
package com.dorromex.weather.module.fifteen;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.qiguan.handwnl.R;
import com.dorromex.baselib.base.mvp.BaseMvpFragment;
import com.dorromex.baselib.widget.nestrecyclerview.ChildRecyclerView;
import com.dorromex.baselib.widget.nestrecyclerview.ParentRecyclerView;
import com.dorromex.weather.module.fifteen.adapter.FifteenPageListAdapter;
import com.dorromex.weather.module.fifteen.bean.FifteenWeatherBean;
import com.dorromex.weather.module.weather.adapter.model.BaseWeatherModel;
import com.dorromex.weather.module.weather.adapter.viewholder.NewsViewHolder;

import app.core.base.dialog.panel.PanelStates;
import app.web.holder.WebHost;
import app.weather.fifteen.ui.FifteenScrollListener;
import app.weather.fifteen.presenter.FifteenListPresenter;
import app.weather.fifteen.view.FifteenItemsView;
import lib.common.core.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class FifteenPageFragment extends BaseMvpFragment<FifteenListPresenter> implements
        FifteenItemsView {

    public ParentRecyclerView recyclerView;
    public FifteenPageListAdapter adapter;

    /**
     * FifteenTabFragment assigns this before the page is attached, so that collapsing a panel
     * locks the outer pager.
     */
    public ScrollStateListener scrollListener;

    /**
     * Null when the argument is missing; onResume then builds no rows.
     */
    public FifteenWeatherBean.FifteenWeather fifteenWeather;

    /**
     * Cleared on the first onResume whether or not rows were built, so a later resume never
     * rebuilds the list.
     */
    public boolean firstLoad = true;

    @Override
    public FifteenListPresenter createPresenter() {
        return new FifteenListPresenter();
    }

    @Override
    public void initView(View rootView) {
        recyclerView = rootView.findViewById(R.id.recycler_fifteen_page);
        // Gives the parent list the news holder's current inner list, or null while the adapter or
        // the news holder does not exist yet.
        recyclerView.childProvider = new ParentRecyclerView.ChildProvider() {
            @Override
            public ChildRecyclerView getChild() {
                FifteenPageListAdapter listAdapter = FifteenPageFragment.this.adapter;
                if (listAdapter != null) {
                    NewsViewHolder newsViewHolder = listAdapter.newsViewHolder;
                    if (newsViewHolder != null) {
                        return newsViewHolder.currentRecyclerView();
                    }
                }
                return null;
            }
        };
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter is created here, not in initView, and showWeatherItems dereferences it, so
        // rows can only be delivered after this method has run.
        adapter = new FifteenPageListAdapter(getChildFragmentManager());
        recyclerView.setAdapter(adapter);
        recyclerView.initLayoutManager(getActivity());
        recyclerView.addOnScrollListener(new FifteenScrollListener(this));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the value that FifteenTabFragment.showForecast stored under the same key.
        fifteenWeather = (FifteenWeatherBean.FifteenWeather) getArguments().getSerializable("args_data");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fifteen_page;
    }


    @Override
    public void onResume() {
        super.onResume();
        if (firstLoad) {
            FifteenListPresenter listPresenter = presenter;
            FifteenWeatherBean.FifteenWeather weather = fifteenWeather;
            if (weather != null) {
                ArrayList<BaseWeatherModel> list = new ArrayList<>();
                // Every row shares the same day bean. These first two rows are always present, so
                // a day without hours or news still shows two items.
                list.add(new BaseWeatherModel().setItemType(1000).setFifteenWeatherBean(weather));
                list.add(new BaseWeatherModel().setItemType(1003).setAdPlaceId("").setFifteenWeatherBean(weather));
                // The hourly row and the slot after it are added only when hours exist, and the
                // news row only when news channels exist, so the list holds 2 to 5 items.
                if (!StringUtils.isEmpty(weather.getWeatherHours())) {
                    list.add(new BaseWeatherModel().setItemType(1001).setFifteenWeatherBean(weather));
                    list.add(new BaseWeatherModel().setItemType(1003).setAdPlaceId("").setFifteenWeatherBean(weather));
                }
                if (!StringUtils.isEmpty(weather.getNewsInfoList())) {
                    list.add(new BaseWeatherModel().setItemType(1002).setFifteenWeatherBean(weather));
                }
                if (weather.getWeather() != null) {
                    FifteenWeatherBean.FifteenWeather.WeatherInfo weatherInfo = weather.getWeather();
                    StringBuilder builder = new StringBuilder();
                    if (!TextUtils.isEmpty(weatherInfo.getDateWeek())) {
                        builder.append(weatherInfo.getDateWeek());
                        builder.append("\n");
                    }
                    if (!TextUtils.isEmpty(weatherInfo.getDateMonth())) {
                        builder.append(weatherInfo.getDateMonth());
                    }
                }
                // Rows reach the adapter only through the presenter's agent, cast to
                // FifteenItemsView; if the agent is null the list is never shown, yet firstLoad is
                // still cleared below.
                WebHost view = listPresenter.agent;
                if (view != null) {
                    ((FifteenItemsView) view).showWeatherItems(list);
                }
            }
            // 我们只在第一次切换到这个页面时加载数据
            firstLoad = false;
        }
    }

    @Override
    public void showWeatherItems(List<BaseWeatherModel> itemDataList) {

        // Replaces the adapter's whole contents with the given rows.
        adapter.setData(itemDataList);
    }

    /**
     * The tab fragment hides its indicator and blocks paging and refresh on COLLAPSED, and
     * restores all three on any other state.
     */
    public interface ScrollStateListener {
        void onStateChanged(PanelStates.PanelState newState);

    }
}
