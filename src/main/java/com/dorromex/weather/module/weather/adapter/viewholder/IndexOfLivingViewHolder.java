/*
 * Shows the day's almanac block, the lunar month, Gregorian date, weekday and the yi and ji
 * entries, over a four-column grid of life indices followed by configured operation items, with a
 * text ad container below. The constructor sets up the grid and records an ad show and an index
 * show event once per holder. bindModel fills the almanac texts, builds a new item list for the
 * adapter from the weather's indices plus operation entries, then requests an ad into the
 * container the same way on every bind.
 */
package com.dorromex.weather.module.weather.adapter.viewholder;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.fenbeno.http.AdBean;
import com.qiguan.handwnl.R;
import com.dorromex.weather.module.weather.adapter.IndexOfLivingAdapter;
import com.dorromex.weather.module.weather.adapter.model.BaseWeatherModel;
import com.dorromex.weather.module.weather.bean.WeatherBean;

import app.ad.config.AdConfigCache;
import ad.source.AdRequest;
import app.ad.splash2.SplashAdLoader;
import app.startup.BaseApplication;
import app.storage.DimenUtils;
import app.stats.event.AdAction;
import app.stats.event.AdEventTracker;
import app.stats.event.AnalyticsEvents;
import app.base.common.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class IndexOfLivingViewHolder extends BaseWeatherViewHolder {

    public RecyclerView recyclerView;
    public TextView lunarMonthView; //阳历农历
    public TextView dateYearView; //公元日期
    public TextView dateWeekView; //公元周几
    public TextView yiView; //今日宜
    public TextView jiView; //今日忌
    public IndexOfLivingAdapter adapter;
    public FrameLayout frameAdContainer;
    public SplashAdLoader adLoader;

    public IndexOfLivingViewHolder(@NonNull View itemView) {
        super(itemView);
        recyclerView = itemView.findViewById(R.id.recycler_index);
        lunarMonthView = itemView.findViewById(R.id.tv_lunar_month);
        dateYearView = itemView.findViewById(R.id.tv_date_year);
        dateWeekView = itemView.findViewById(R.id.tv_date_week);
        yiView = itemView.findViewById(R.id.tv_yi);
        jiView = itemView.findViewById(R.id.tv_ji);
        frameAdContainer = itemView.findViewById(R.id.frame_text_ad_container);
        adapter = new IndexOfLivingAdapter();
        // Four items per row, e.g. six indices plus two operation items fill exactly two rows.
        recyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 4));
        recyclerView.setAdapter(adapter);
        // These events are recorded once per holder creation, not on each bind.
        AdEventTracker.INSTANCE.weatherLiving(AdAction.SHOW, -1);
        DimenUtils.onEvent(AnalyticsEvents.V_WEATHER_INDEX_SHOW);
    }

    @Override
    public void bind(Object o, int i) {
        // The item must be a BaseWeatherModel or the cast throws ClassCastException.
        bindModel((BaseWeatherModel) o);
    }


    public void bindModel(BaseWeatherModel model) {
        if (model != null && model.getWeatherBean() != null) {
            WeatherBean weatherBean = model.getWeatherBean();
            WeatherBean.AlmanacInfo almanacInfo = weatherBean.getAlmanacInfo();
            // When almanac data is null the five texts keep what the previous bind set.
            if (almanacInfo != null) {
                setText(lunarMonthView, almanacInfo.getLunarMonth(), "");
                setText(dateYearView, almanacInfo.getDateYear(), "");
                setText(dateWeekView, almanacInfo.getDateWeek(), "");
                setText(yiView, almanacInfo.getYi(), "");
                setText(jiView, almanacInfo.getJi(), "");
            }
            // A new list is built so that appending operation items does not change the bean's own
            // life-index list.
            List<WeatherBean.LifeIndex> lifeIndexes = new ArrayList<>();
            if (weatherBean.getLifeIndex() != null) {
                lifeIndexes.addAll(weatherBean.getLifeIndex());
            }
            // Each configured operation entry is wrapped in a LifeIndex through bindOperationAd
            // and appended after the weather indices, in the order returned.
            List<AdBean.OperationData> operations = AdConfigCache.getInstance().getOperationData("10023operationMZ");
            if (operations != null) {
                for (final AdBean.OperationData operation : operations) {
                    WeatherBean.LifeIndex lifeIndex = new WeatherBean.LifeIndex();
                    lifeIndex.bindOperationAd(operation);
                    lifeIndexes.add(lifeIndex);
                }
            }
            if (adapter != null) {
                adapter.setData(lifeIndexes);
            }
        }
        // Created lazily and reused across binds.
        if (adLoader == null) {
            adLoader = new SplashAdLoader();
        }
        if (itemView != null) {
            FrameLayout adContainer = frameAdContainer;
            // The ad area is 200 by 30 dp, e.g. 600 by 90 px at density 3.
            int width = DisplayUtils.dp2px(BaseApplication.instance, 200);
            int height = DisplayUtils.dp2px(BaseApplication.instance, 30);
            AdRequest adRequests = new AdRequest();
            adRequests.container = adContainer;
            adRequests.width = width;
            adRequests.height = height;
            adRequests.placeId = "";
            adRequests.fullScreen = false;
            adRequests.listener = null;
            adRequests.closeable = false;
            // Requested on every bind, even when the model is null; the cast needs itemView's
            // context to be an Activity.
            adLoader.showSplash((Activity) itemView.getContext(), adRequests);
        }
    }

}
