/*
 * Shows the hourly air-quality forecast as a horizontally scrolling list inside one row. The
 * constructor attaches a single AqiHourAdapter to the RecyclerView, and each bind only replaces
 * that adapter's data with the hour list from the model's AqiBean.
 */
package com.dorromex.weather.module.aqi.adapter.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qiguan.handwnl.R;
import com.dorromex.weather.module.aqi.adapter.AqiHourAdapter;
import com.dorromex.weather.module.weather.adapter.model.BaseWeatherModel;
import com.dorromex.weather.module.weather.adapter.viewholder.BaseWeatherViewHolder;

public class AqiHourViewHolder extends BaseWeatherViewHolder {
    public AqiHourAdapter hourAdapter;
    public RecyclerView hourList;

    public AqiHourViewHolder(@NonNull View itemView) {
        super(itemView);
        hourList = itemView.findViewById(R.id.recycler_aqi_hour);
        hourAdapter = new AqiHourAdapter();
        // The horizontal layout is not reversed, so the earliest hour sits at the left.
        hourList.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        hourList.setAdapter(hourAdapter);
    }

    @Override
    public void bind(Object data, int index) {
        BaseWeatherModel model = (BaseWeatherModel) data;
        bindAqiHours(model);
    }

    public void bindAqiHours(BaseWeatherModel model) {
        // With no model or bean the adapter keeps the hours from the previous bind.
        if (model == null || model.getAqiBean() == null) {
            return;
        }
        hourAdapter.setData(model.getAqiBean().getAqiHours());
    }
}
