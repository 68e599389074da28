/*
 * Shows the hourly forecast of one day in a horizontal RecyclerView nested inside the page list.
 * The constructor connects a single Hour24Adapter to that list, and each bind passes it the
 * WeatherHour list from the model's FifteenWeather.
 */
package com.dorromex.weather.module.fifteen.adapter.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qiguan.handwnl.R;
import com.dorromex.weather.module.fifteen.bean.FifteenWeatherBean;
import com.dorromex.weather.module.weather.adapter.Hour24Adapter;
import com.dorromex.weather.module.weather.adapter.model.BaseWeatherModel;
import com.dorromex.weather.module.weather.adapter.viewholder.BaseWeatherViewHolder;

import java.util.List;

public class FifteenHour24ViewHolder extends BaseWeatherViewHolder {
    public RecyclerView hourRecyclerView;
    public Hour24Adapter hourAdapter;

    public FifteenHour24ViewHolder(@NonNull View itemView) {
        super(itemView);
        this.hourRecyclerView = itemView.findViewById(R.id.recycler_24_hour);
        // Focus is switched off so the nested list cannot take focus away from the outer page
        // list.
        this.hourRecyclerView.setFocusable(false);
        this.hourRecyclerView.setFocusableInTouchMode(false);

        this.hourAdapter = new Hour24Adapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
        this.hourRecyclerView.setLayoutManager(layoutManager);
        this.hourRecyclerView.setAdapter(hourAdapter);
    }

    @Override
    public void bind(Object dataSource, int position) {
        // The cast relies on the page adapter handing over a BaseWeatherModel for this view type.
        bindHours((BaseWeatherModel) dataSource);
    }

    public void bindHours(BaseWeatherModel weatherModel) {
        // When the model or its FifteenWeather is null the adapter is left untouched, so a
        // recycled holder keeps its earlier hours.
        if (weatherModel == null || weatherModel.getFifteenWeatherBean() == null) return;

        List<FifteenWeatherBean.FifteenWeather.WeatherHour> weatherHours = weatherModel.getFifteenWeatherBean().getWeatherHours();
        hourAdapter.setData(weatherHours);
    }
}
