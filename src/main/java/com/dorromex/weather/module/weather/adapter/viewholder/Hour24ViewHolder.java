/*
 * Shows the 24-hour forecast in a horizontal list and requests an ad into a small container below
 * it. The constructor wires a Hour24Adapter to a horizontal LinearLayoutManager and records a show
 * event once per holder. bindModel passes the hourly list to the adapter, creates a SplashAdLoader
 * on first use and reuses it afterwards, and sends a fresh ad request on every bind.
 */
package com.dorromex.weather.module.weather.adapter.viewholder;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qiguan.handwnl.R;
import com.dorromex.weather.module.weather.adapter.Hour24Adapter;
import com.dorromex.weather.module.weather.adapter.model.BaseWeatherModel;
import com.dorromex.weather.module.weather.bean.WeatherBean;

import ad.source.AdRequest;
import app.ad.splash2.SplashAdLoader;
import app.startup.BaseApplication;
import app.storage.DimenUtils;
import app.stats.event.AnalyticsEvents;
import app.base.common.utils.DisplayUtils;

import java.util.List;

public class Hour24ViewHolder extends BaseWeatherViewHolder {

    public RecyclerView hourRecycler;
    public Hour24Adapter adapter;
    public FrameLayout adContainer;
    public SplashAdLoader splashAdLoader;

    public Hour24ViewHolder(@NonNull View itemView) {
        super(itemView);
        hourRecycler = itemView.findViewById(R.id.recycler_24_hour);
        adContainer = itemView.findViewById(R.id.frame_text_ad_container);
        adapter = new Hour24Adapter();
        hourRecycler.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        hourRecycler.setAdapter(adapter);
        // Recorded once when the holder is created, not on each bind.
        DimenUtils.onEvent(AnalyticsEvents.V_WEATHER_WEATHER24_SHOW);
    }

    @Override
    public void bind(Object o, int i) {
        // The item must be a BaseWeatherModel or the cast throws ClassCastException.
        bindModel((BaseWeatherModel) o);
    }


    public void bindModel(BaseWeatherModel model) {
        if (model != null && model.getWeatherBean() != null) {
            WeatherBean weatherBean = model.getWeatherBean();
            List<WeatherBean.WeatherHour> weatherHours = weatherBean.getWeatherHours();
            adapter.setData(weatherHours);
        }
        // Created lazily and kept, so later binds reuse the same loader.
        if (splashAdLoader == null) {
            splashAdLoader = new SplashAdLoader();
        }
        if (itemView != null) {
            FrameLayout adContainer = this.adContainer;
            // 200 by 30 dp are converted with the application context, e.g. 600 by 90 px at
            // density 3.
            int width = DisplayUtils.dp2px(BaseApplication.instance, 200);
            int height = DisplayUtils.dp2px(BaseApplication.instance, 30);
            AdRequest adRequest = new AdRequest();
            adRequest.container = adContainer;
            adRequest.width = width;
            adRequest.height = height;
            adRequest.placeId = "";
            adRequest.fullScreen = false;
            adRequest.listener = null;
            adRequest.closeable = false;
            // The ad is requested on every bind, even when the model is null, and the cast needs
            // itemView's context to be an Activity.
            splashAdLoader.showSplash((Activity) itemView.getContext(), adRequest);
        }
    }

}
