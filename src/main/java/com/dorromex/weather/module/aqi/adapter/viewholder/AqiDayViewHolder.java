/*
 * Shows the daily air-quality forecast as a horizontally scrolling list inside one row. The
 * constructor wires the RecyclerView to a single AqiFifteenDayAdapter, and each bind only replaces
 * that adapter's data with the day list from the model's AqiBean.
 */
package com.dorromex.weather.module.aqi.adapter.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qiguan.handwnl.R;
import com.dorromex.weather.module.aqi.adapter.AqiFifteenDayAdapter;
import com.dorromex.weather.module.weather.adapter.model.BaseWeatherModel;
import com.dorromex.weather.module.weather.adapter.viewholder.BaseWeatherViewHolder;

public class AqiDayViewHolder extends BaseWeatherViewHolder{

    public AqiFifteenDayAdapter dayAdapter;
    public RecyclerView dayList;


    public AqiDayViewHolder(@NonNull View itemView) {
        super(itemView);
        dayList = itemView.findViewById(R.id.recycler_aqi_day);
        dayAdapter = new AqiFifteenDayAdapter();
        // The horizontal layout is not reversed, so the first day sits at the left.
        dayList.setLayoutManager(new LinearLayoutManager(itemView.getContext(),LinearLayoutManager.HORIZONTAL,false));
        dayList.setAdapter(dayAdapter);
    }

    @Override
    public void bind(Object data, int index) {
        BaseWeatherModel model = (BaseWeatherModel) data;
        bindAqiDays(model);
    }

    public void bindAqiDays(BaseWeatherModel model) {
        // With no model or bean the adapter keeps the days from the previous bind.
        if (model == null || model.getAqiBean() == null){
            return;
        }
        dayAdapter.setData(model.getAqiBean().getAqiDays());
    }
}
