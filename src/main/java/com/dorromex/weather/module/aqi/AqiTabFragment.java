/*
 * A fragment that lists air-quality cards for the default area inside a pull-to-refresh layout. It
 * implements AqiView2 so the AqiPresenter made by createPresenter can push results back. Once the
 * activity exists, it installs the list adapter, wires pull-down to loadAqiData, shows the area
 * name, asks the presenter for cached data and makes the status bar transparent. showItems and
 * showError close the refresh spinner as a success or a failure. showAqiValue swaps the page
 * background by AQI value. Each time the fragment is shown again, it scrolls to the top and
 * repeats the city and cache refresh.
 */
package com.dorromex.weather.module.aqi;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.qiguan.handwnl.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dorromex.baselib.base.mvp.BaseMvpFragment;
import com.dorromex.weather.module.aqi.adapter.AqiListAdapter;
import com.dorromex.weather.module.weather.adapter.model.BaseWeatherModel;

import app.web.holder.WebHolder;
import app.storage.DimenUtils;
import app.weather.aqi.rank.presenter.AqiPresenter;
import app.weather.aqi.rank.view.AqiView2;
import app.city.area.repo.AreaRepository;
import weather.area.model.WeatherArea;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class AqiTabFragment extends BaseMvpFragment implements AqiView2 {

    public SmartRefreshLayout refreshLayout;
    public RecyclerView aqiRecycler;

    // city area text
    public TextView cityTitle;

    public LinearLayout rootLayout;

    public AqiListAdapter listAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_aqi_tab;
    }

    /**
     * find view
     */
    @Override
    public void initView(View content) {
        refreshLayout = content.findViewById(R.id.refresh_layout_aqi);
        aqiRecycler = content.findViewById(R.id.recycler_aqi);
        cityTitle = content.findViewById(R.id.tv_city_title);
        rootLayout = content.findViewById(R.id.root_aqi);
    }

    /**
     * show error
     */
    @Override
    public void showError() {
        // Ends the pull-to-refresh as failed. The list keeps whatever it showed before.
        refreshLayout.finishRefresh(false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // init recycler.
        listAdapter = new AqiListAdapter();
        aqiRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        aqiRecycler.setAdapter(listAdapter);

        // Only pull-down refresh is used; the list has no paging.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // The cast holds because createPresenter always returns an AqiPresenter.
                AqiPresenter aqiPresenter = (AqiPresenter) AqiTabFragment.this.presenter;
                aqiPresenter.loadAqiData();
            }
        });

        refreshCityData();
        initStatusBar();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Returning to the tab starts again at the first card, then reloads the area name and
            // cached data.
            aqiRecycler.scrollToPosition(0);
            refreshCityData();
            initStatusBar();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /*
     * Called when the data has been loaded.
     */
    @Override
    public void showItems(List<BaseWeatherModel> models) {
        // The spinner is closed before the null check, so it stops even if the adapter does not
        // exist yet.
        refreshLayout.finishRefresh(true);

        // listAdapter is only created in onActivityCreated, so data arriving earlier is dropped.
        if (null != listAdapter) {
            listAdapter.setData(models); // 重新刷新数据列表
        }
    }

    /*
     * Sets the page background for the aqi value.
     */
    @Override
    public void showAqiValue(float aqiValue) {
        rootLayout.setBackgroundResource(DimenUtils.getAqiPageBackground(aqiValue));
    }

    public final void refreshCityData() {
        // update city text
        WeatherArea defaultArea = AreaRepository.getInstance().getDefaultArea();
        // A missing area or an empty name clears the title instead of leaving the previous city's
        // name.
        if (defaultArea != null && !TextUtils.isEmpty(defaultArea.areaName)) {
            cityTitle.setText(defaultArea.areaName);
        } else {
            cityTitle.setText("");
        }

        AqiPresenter aqiPresenter = (AqiPresenter) presenter;
        // While no presenter is set, only the title is updated and no cached data is loaded.
        if (null != aqiPresenter) {
            aqiPresenter.loadCachedAqi();
        }
    }

    public final void initStatusBar() {
        // The status bar view lives in this fragment's layout, so nothing is done when the view
        // does not exist yet or is already gone.
        if (getView() != null) {
            ImmersionBar.with(getActivity())
                    .statusBarView(getView().findViewById(R.id.weather_status_bar_view))
                    .statusBarColor(R.color.transparent)
                    .statusBarDarkFont(false)
                    .statusBarAlpha(0F)
                    .init();
        }
    }

    @Override
    public WebHolder createPresenter() {
        return new AqiPresenter();
    }
}
