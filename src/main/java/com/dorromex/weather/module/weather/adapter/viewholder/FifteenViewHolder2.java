/*
 * Renders a fifteen-day forecast row as a horizontal chart. bind calls bindData, which hands the
 * model's daily list to showChart. There FifteenChartRecyclerAdapter2 gets the days, and the curve
 * view gets integer highs and lows through setTemps. No adapter is attached to listRecycler here.
 * mode is loaded from sp_key_mode and set by the tab clicks, but only in memory. Each bind also
 * replaces the click listeners and requests a small text ad.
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
import com.dorromex.weather.module.weather.adapter.FifteenChartRecyclerAdapter2;
import com.dorromex.weather.module.weather.adapter.model.BaseWeatherModel;
import com.dorromex.weather.module.weather.bean.WeatherBean;
import com.dorromex.weather.weight.FifteenDaysCurveView;

import ad.source.AdRequest;
import app.ad.splash2.SplashAdLoader;
import app.startup.BaseApplication;
import app.prefs.SpUtils;
import app.base.common.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class FifteenViewHolder2 extends BaseWeatherViewHolder {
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
    public FifteenChartRecyclerAdapter2 chartAdapter;
    /**
     * Flipped by onMoreClick and kept across rebinds of this holder, since bindData never resets
     * it.
     */
    public boolean expanded;
    /**
     * Loaded from preferences on bind and then set by the tab clicks: 1 after the list tab, 0
     * after the chart tab.
     */
    public int mode = 0;
    public SplashAdLoader textAdLoader;

    public FifteenViewHolder2(@NonNull View itemView) {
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

        chartAdapter = new FifteenChartRecyclerAdapter2();
        chartRecycler.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
        chartRecycler.setAdapter(chartAdapter);
        chartRecycler.setFocusable(false);
        chartRecycler.setFocusableInTouchMode(false);

    }

    @Override
    public void bind(Object object, int index) {
        BaseWeatherModel baseWeatherModel = (BaseWeatherModel) object;
        bindData(baseWeatherModel);
    }

    /**
     * Always shows the chart container and selects the chart tab, whatever mode holds. fifteenList
     * must be non-null and non-empty for the loop and the curve below.
     */
    public final void showChart(List<WeatherBean.WeatherFifteen> fifteenList) {

        tvCheckChart.setSelected(true);
        tvCheckList.setSelected(false);
        if (chartAdapter != null) {
            chartContainer.setVisibility(View.VISIBLE);
            listContainer.setVisibility(View.GONE);
            chartAdapter.setData(fifteenList);

            List<Integer> highTemps = new ArrayList<>();
            List<Integer> lowTemps = new ArrayList<>();
            // fifteenList is dereferenced here, so a null list throws NullPointerException. The
            // (int) casts drop any fractional part toward zero.
            for (WeatherBean.WeatherFifteen fifteen : fifteenList) {
                highTemps.add((int) fifteen.getTempHigh());
                lowTemps.add((int) fifteen.getTempLow());
            }

            // Both integer lists go to the curve in list order, so 15 days give two lists of 15
            // values with index 0 as the first day.
            curveView.setTemps(highTemps, lowTemps);
        }
    }

    /**
     * Wired to moreLayout in bindData with the model captured at that bind; flips the holder's
     * expanded flag.
     */
    public void onMoreClick(BaseWeatherModel baseWeatherModel, View view) {
        expanded = !expanded;
        if (baseWeatherModel != null && baseWeatherModel.getWeatherBean() != null) {
            baseWeatherModel.getWeatherBean().getWeatherFifteens();
        }
    }

    public void bindData(BaseWeatherModel baseWeatherModel) {
        // A null model or bean leaves the chart as the previous bind drew it; the listeners and
        // the ad request below are still set up.
        if (baseWeatherModel != null && baseWeatherModel.getWeatherBean() != null) {
            WeatherBean weatherBean = baseWeatherModel.getWeatherBean();
            List<WeatherBean.WeatherFifteen> fifteenList = weatherBean.getWeatherFifteens();
            mode = SpUtils.getInt("sp_key_mode", 0);
            showChart(fifteenList);
        }
        // Listeners are replaced on every bind and capture this bind's model. Both tab clicks end
        // in showChart and differ only in the mode they store; with a null model they do nothing.
        moreLayout.setOnClickListener(v -> onMoreClick(baseWeatherModel, v));
        tvCheckList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (baseWeatherModel != null && baseWeatherModel.getWeatherBean() != null) {
                    List<WeatherBean.WeatherFifteen> fifteenList = baseWeatherModel.getWeatherBean().getWeatherFifteens();
                    mode = 1;
                    showChart(fifteenList);
                }
            }
        });
        tvCheckChart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (baseWeatherModel != null && baseWeatherModel.getWeatherBean() != null) {
                    List<WeatherBean.WeatherFifteen> fifteenList = baseWeatherModel.getWeatherBean().getWeatherFifteens();
                    mode = 0;
                    showChart(fifteenList);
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
