/*
 * Renders a fifteen-day forecast row either as a horizontal chart with a temperature curve or as a
 * vertical list. The choice follows a mode saved in preferences under sp_key_mode, so it survives
 * rebinds. bind reads the saved mode and calls switchMode, which writes the mode back. It then
 * either fills the list through updateList, or fills the chart adapter and computes the curve
 * view's point geometry directly in that view's public fields. Each bind also replaces the three
 * click listeners with ones holding the new model and requests a small text ad into
 * textAdContainer.
 */
package com.dorromex.weather.module.weather.adapter.viewholder;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qiguan.handwnl.R;
import com.dorromex.weather.module.weather.adapter.FifteenChartRecyclerAdapter;
import com.dorromex.weather.module.weather.adapter.FifteenListRecyclerAdapter;
import com.dorromex.weather.module.weather.adapter.model.BaseWeatherModel;
import com.dorromex.weather.module.weather.bean.WeatherBean;
import com.dorromex.weather.weight.FifteenDaysCurveView;

import ad.source.AdRequest;
import app.ad.splash2.SplashAdLoader;
import app.startup.BaseApplication;
import app.storage.DimenUtils;
import app.prefs.SpUtils;
import app.stats.event.AnalyticsEvents;
import app.base.common.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FifteenViewHolder extends BaseWeatherViewHolder {
    public View listContainer;
    public View chartContainer;
    public TextView tvCheckList;
    public TextView tvCheckChart;
    public TextView tvMore;
    public RecyclerView chartRecycler;
    public RecyclerView listRecycler;
    public FifteenDaysCurveView curveView;
    public LinearLayout moreLayout;
    public FrameLayout textAdContainer;
    public FifteenChartRecyclerAdapter chartAdapter;
    public FifteenListRecyclerAdapter listAdapter;
    /**
     * Read by switchMode when it calls updateList, and toggled by the more button. bind never
     * resets it, so a recycled holder keeps the previous row's expanded state.
     */
    public boolean expanded;
    /**
     * 1 selects the list; any other value selects the chart. Reloaded from preferences on each
     * bind.
     */
    public int mode = 0;
    public SplashAdLoader textAdLoader;

    public FifteenViewHolder(@NonNull View itemView) {
        super(itemView);

        chartRecycler = itemView.findViewById(R.id.recycler_fifteen_chart);
        listRecycler = itemView.findViewById(R.id.recycler_fifteen_list);
        curveView = itemView.findViewById(R.id.fifteen_curve);
        moreLayout = itemView.findViewById(R.id.linear_more);
        tvMore = itemView.findViewById(R.id.tv_more);
        tvCheckChart = itemView.findViewById(R.id.tv_check_chart);
        tvCheckList = itemView.findViewById(R.id.tv_check_list);
        chartContainer = itemView.findViewById(R.id.view_chart_container);
        listContainer = itemView.findViewById(R.id.view_list_container);
        textAdContainer = itemView.findViewById(R.id.frame_text_ad_container);

        chartAdapter = new FifteenChartRecyclerAdapter();
        chartRecycler.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
        chartRecycler.setAdapter(chartAdapter);
        chartRecycler.setFocusable(false);
        chartRecycler.setFocusableInTouchMode(false);

        listAdapter = new FifteenListRecyclerAdapter();
        listRecycler.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        listRecycler.setAdapter(listAdapter);
        listRecycler.setFocusable(false);
        listRecycler.setFocusableInTouchMode(false);

        // Sent once per holder creation rather than per bind, so rebinding a recycled row does not
        // log it again.
        DimenUtils.onEvent(AnalyticsEvents.V_WEATHER_WEATHER15_SHOW);
    }

    @Override
    public void bind(Object object, int index) {
        BaseWeatherModel baseWeatherModel = (BaseWeatherModel) object;
        bindFifteenData(baseWeatherModel);
    }

    /**
     * Shows the list container and hides the chart. A list longer than six days is cut to its
     * first six unless expanded is true, so 15 days give 6 rows collapsed and 15 expanded. Lists
     * of six or fewer are shown whole with the expanded label. A null list goes to the adapter
     * with the label left unchanged. Returns early, touching no visibility, if listAdapter is
     * null.
     */
    public final void updateList(List<WeatherBean.WeatherFifteen> fifteenList, boolean expanded) {
        if (listAdapter == null) {
            return;
        }
        chartContainer.setVisibility(View.GONE);
        listContainer.setVisibility(View.VISIBLE);
        if (fifteenList != null) {
            if (fifteenList.size() > 6) {
                if (!expanded) {
                    // subList is a view backed by fifteenList, so a later structural change to
                    // fifteenList makes this view throw ConcurrentModificationException when used.
                    List<WeatherBean.WeatherFifteen> subFifteenList = fifteenList.subList(0, 6);
                    listAdapter.setData(subFifteenList);
                    tvMore.setText("查看15日天气");
                } else {
                    listAdapter.setData(fifteenList);
                    tvMore.setText("收起15日天气");
                }
            } else {
                listAdapter.setData(fifteenList);
                tvMore.setText("收起15日天气");
            }
        } else {
            listAdapter.setData(fifteenList);
        }
    }

    /**
     * Saves mode before acting, so the next bind restores it. Mode 1 delegates to updateList with
     * the holder's own expanded flag. Any other mode shows the chart, which needs a non-null,
     * non-empty fifteenList: the loop dereferences the list, and Collections.max throws
     * NoSuchElementException on an empty one.
     */
    public final void switchMode(int mode, List<WeatherBean.WeatherFifteen> fifteenList) {
        SpUtils.putInt("sp_key_mode", mode);
        if (mode == 1) {
            updateList(fifteenList, expanded);
            tvCheckChart.setSelected(false);
            tvCheckList.setSelected(true);
        } else {
            tvCheckChart.setSelected(true);
            tvCheckList.setSelected(false);
            if (chartAdapter != null) {
                chartContainer.setVisibility(View.VISIBLE);
                listContainer.setVisibility(View.GONE);
                chartAdapter.setData(fifteenList);

                List<Integer> highTemps = new ArrayList<>();
                List<Integer> lowTemps = new ArrayList<>();
                for (WeatherBean.WeatherFifteen fifteen : fifteenList) {
                    highTemps.add((int) fifteen.getTempHigh());
                    lowTemps.add((int) fifteen.getTempLow());
                }

                // Feed the temperatures to the curve and lay out its points
                curveView.hasData = true;
                curveView.highTemps.clear();
                curveView.lowTemps.clear();
                curveView.highTemps.addAll(highTemps);
                curveView.lowTemps.addAll(lowTemps);
                curveView.maxTemp = Collections.max(curveView.highTemps);
                int minTemp = Collections.min(curveView.lowTemps);
                // Pixels per degree across the drawable height. For example, curveHeight 200,
                // curvePadding 20, a highest high of 30 and a lowest low of 10 give (200 - 40) /
                // 20 = 8.
                curveView.unitHeight = (curveView.curveHeight - curveView.curvePadding * 2) * 1.0F / (curveView.maxTemp - minTemp);
                int size = curveView.highTemps.size();
                curveView.pointCount = size;
                // One itemWidth per day, so 15 days at itemWidth 100 give 1500.
                curveView.contentWidth = curveView.itemWidth * size;
                curveView.highPoints = new int[size][2];
                curveView.highControlPoints = new int[curveView.pointCount * 2][2];
                curveView.lowPoints = new int[curveView.pointCount][2];
                curveView.lowControlPoints = new int[curveView.pointCount * 2][2];
                for (int pointIndex = 0; pointIndex < curveView.pointCount; pointIndex++) {
                    int itemWidth = curveView.itemWidth;
                    // Each point sits at the horizontal centre of its day's slot: itemWidth 100
                    // gives x = 50, 150, 250. With an odd itemWidth, the integer halving drops the
                    // remainder. y comes from getTempY on the same day's temperature.
                    curveView.highPoints[pointIndex][0] = itemWidth / 2 + itemWidth * pointIndex;
                    curveView.highPoints[pointIndex][1] = curveView.getTempY(curveView.highTemps.get(pointIndex));
                    curveView.lowPoints[pointIndex][0] = itemWidth / 2 + itemWidth * pointIndex;
                    curveView.lowPoints[pointIndex][1] = curveView.getTempY(curveView.lowTemps.get(pointIndex));
                }
                // Computed after the loop so getControlPoints receives fully filled point arrays;
                // its results replace the arrays allocated above.
                curveView.highControlPoints = curveView.getControlPoints(curveView.highPoints);
                curveView.lowControlPoints = curveView.getControlPoints(curveView.lowPoints);
                // Requests a new measure and layout pass once all curve fields are set.
                curveView.requestLayout();
            }
        }
    }

    public void bindFifteenData(BaseWeatherModel baseWeatherModel) {
        // With a null model or bean, the content stays as the previous bind drew it, but the
        // listeners and the ad request below are still set up.
        if (baseWeatherModel != null && baseWeatherModel.getWeatherBean() != null) {
            WeatherBean weatherBean = baseWeatherModel.getWeatherBean();
            List<WeatherBean.WeatherFifteen> fifteenList = weatherBean.getWeatherFifteens();
            mode = SpUtils.getInt("sp_key_mode", 0);
            switchMode(mode, fifteenList);
        }
        // Listeners are replaced on every bind and capture this bind's model. With a null model,
        // the tab clicks do nothing and the more click only flips expanded.
        moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded = !expanded;
                if (baseWeatherModel != null && baseWeatherModel.getWeatherBean() != null) {
                    updateList(baseWeatherModel.getWeatherBean().getWeatherFifteens(), expanded);
                }
            }
        });
        tvCheckList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (baseWeatherModel != null && baseWeatherModel.getWeatherBean() != null) {
                    List<WeatherBean.WeatherFifteen> fifteenList = baseWeatherModel.getWeatherBean().getWeatherFifteens();
                    mode = 1;
                    switchMode(mode, fifteenList);
                }
            }
        });
        tvCheckChart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (baseWeatherModel != null && baseWeatherModel.getWeatherBean() != null) {
                    List<WeatherBean.WeatherFifteen> fifteenList = baseWeatherModel.getWeatherBean().getWeatherFifteens();
                    mode = 0;
                    switchMode(mode, fifteenList);
                }
            }
        });
        // Created on the first bind and then reused. Each bind still sends a new request for a 150
        // by 30 dp slot converted with dp2px, with no listener attached.
        if (textAdLoader == null) {
            textAdLoader = new SplashAdLoader();
        }
        if (itemView != null) {
            FrameLayout adContent = textAdContainer;
            int placeWidth = DisplayUtils.dp2px(BaseApplication.instance, 150.0F);
            int placeHeight = DisplayUtils.dp2px(BaseApplication.instance, 30.0F);

            AdRequest adRequest = new AdRequest();
            adRequest.container = adContent;
            adRequest.width = placeWidth;
            adRequest.height = placeHeight;
            adRequest.placeId = "";
            adRequest.fullScreen = false;
            adRequest.listener = null;
            adRequest.closeable = false;

            // The cast requires the row's context to be an Activity; any other context throws
            // ClassCastException.
            textAdLoader.showSplash((Activity) itemView.getContext(), adRequest);
        }
    }
}
