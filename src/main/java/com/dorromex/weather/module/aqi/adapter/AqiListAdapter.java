/*
 * Multi-type adapter for the AQI tab. Each BaseWeatherModel in dataList reports an item type code.
 * onCreateViewHolder maps codes 1001 to 1007 to the header, suggestion, hourly, daily, ad, station
 * and city-rank holders, each with its own layout. The optional OnItemActionListener is handed
 * only to the ad holder.
 */
package com.dorromex.weather.module.aqi.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qiguan.handwnl.R;
import com.dorromex.baselib.recycler.BaseAdapter;
import com.dorromex.weather.module.aqi.adapter.viewholder.AqiCityRankViewHolder;
import com.dorromex.weather.module.aqi.adapter.viewholder.AqiDayViewHolder;
import com.dorromex.weather.module.aqi.adapter.viewholder.AqiHeaderViewHolder;
import com.dorromex.weather.module.aqi.adapter.viewholder.AqiHourViewHolder;
import com.dorromex.weather.module.aqi.adapter.viewholder.AqiStationDataViewHolder;
import com.dorromex.weather.module.aqi.adapter.viewholder.AqiSuggestViewHolder;
import com.dorromex.weather.module.fifteen.adapter.FifteenPageListAdapter;
import com.dorromex.weather.module.weather.adapter.model.BaseWeatherModel;
import com.dorromex.weather.module.weather.adapter.viewholder.AdViewHolder;
import com.dorromex.weather.module.weather.adapter.viewholder.BaseWeatherViewHolder;

import java.util.List;

public class AqiListAdapter extends BaseAdapter {

    public FifteenPageListAdapter.OnItemActionListener listener;

    /**
     * Leaves listener null, which the ad holder then receives.
     */
    public AqiListAdapter() {
    }

    public AqiListAdapter(FifteenPageListAdapter.OnItemActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // dataList comes from BaseAdapter and holds the models bound to each position.
        List<BaseWeatherModel> models = dataList;
        if (models != null) {
            // position must lie inside the list, otherwise get throws.
            BaseWeatherModel model = models.get(position);
            if (model != null) {
                return model.getItemType();
            }
        }
        // A missing list or a null model falls back to 1001, the header type.
        return 1001;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each code from 1001 to 1007 maps to exactly one holder, so getItemViewType has to return
        // one of these codes.
        BaseWeatherViewHolder holder = null;
        if (viewType == 1001) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_aqi_header, parent, false);
            holder = new AqiHeaderViewHolder(view);
        } else if (viewType == 1002) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_aqi_suggest, parent, false);
            holder = new AqiSuggestViewHolder(view);
        } else if (viewType == 1003) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_aqi_hour, parent, false);
            holder = new AqiHourViewHolder(view);
        } else if (viewType == 1004) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_aqi_day, parent, false);
            holder = new AqiDayViewHolder(view);
        } else if (viewType == 1005) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.view_holder_weather_ad_transpant, parent, false);
            holder = new AdViewHolder(view);
            // Only the ad row gets the page listener, and it may be null.
            holder.pageListener = listener;
        } else if (viewType == 1006) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_aqi_station_data, parent, false);
            holder = new AqiStationDataViewHolder(view);
        } else if (viewType == 1007) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_aqi_city_rank, parent, false);
            holder = new AqiCityRankViewHolder(view);
        }
        return holder;
    }
}
