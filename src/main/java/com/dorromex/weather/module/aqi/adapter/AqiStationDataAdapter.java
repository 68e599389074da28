/*
 * Adapter for monitoring-station rows. Every view type inflates one row layout. Each holder shows
 * the station name, the distance with a "km" suffix, the AQI level text on a background chosen
 * from the AQI value, and the AQI value itself.
 */
package com.dorromex.weather.module.aqi.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qiguan.handwnl.R;
import com.dorromex.baselib.recycler.BaseAdapter;
import com.dorromex.baselib.recycler.BaseViewHolder;
import com.dorromex.weather.module.aqi.bean.AqiBean;

import app.storage.DimenUtils;

/**
 * the station data adapter
 */
public class AqiStationDataAdapter extends BaseAdapter {

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createStationDataViewHolder(parent);
    }

    @NonNull
    public StationDataViewHolder createStationDataViewHolder(@NonNull ViewGroup parent) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_aqi_station_data_item, parent, false);
        return new StationDataViewHolder(view);
    }

    /**
     * Not static, so each holder keeps a reference to its adapter instance.
     */
    public class StationDataViewHolder extends BaseViewHolder {

        // station name
        public TextView nameText;

        // distance from location
        public TextView distanceText;

        // aqi level
        public TextView aqiLevelText;

        // aqi value
        public TextView valueText;

        public StationDataViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_station_name);
            distanceText = itemView.findViewById(R.id.tv_station_distance);
            aqiLevelText = itemView.findViewById(R.id.tv_station_aqi_text);
            valueText = itemView.findViewById(R.id.tv_station_value);
        }

        @Override
        public void bind(Object data, int position) {
            // data must be a StationData or the cast throws. bindStation skips null.
            bindStation((AqiBean.StationData) data);
        }

        public void bindStation(AqiBean.StationData station) {
            if (null != station) {
                setText(nameText, station.getStation(), "");
                // The unit is appended to the raw distance, e.g. 3.2 shows as "3.2km".
                setText(distanceText, station.getDistance() + "km", ""); // km unit
                setText(aqiLevelText, station.getAqiText(), "");
                // The level text's background is picked from the numeric AQI, not from the level
                // string.
                aqiLevelText.setBackground(DimenUtils.getAqiBackground(station.getAqi()));
                setText(valueText, String.valueOf(station.getAqi()), "");
            }
        }
    }
}
