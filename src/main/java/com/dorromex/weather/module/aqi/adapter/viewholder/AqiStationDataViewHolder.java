/*
 * Shows monitoring-station readings in a vertical list that is either collapsed to the first three
 * stations or expanded to all of them. bindStationData creates the adapter on the first bind,
 * fills it from the model's AqiBean and attaches a StationDataClickListener to the toggle area.
 * updateStations reads the expanded flag to pick the toggle text, the arrow icon and how many
 * stations to hand to the adapter.
 */
package com.dorromex.weather.module.aqi.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qiguan.handwnl.R;
import com.dorromex.weather.module.aqi.adapter.AqiStationDataAdapter;
import com.dorromex.weather.module.aqi.bean.AqiBean;
import com.dorromex.weather.module.weather.adapter.model.BaseWeatherModel;
import com.dorromex.weather.module.weather.adapter.viewholder.BaseWeatherViewHolder;

import app.weather.aqi.rank.station.StationDataClickListener;

import java.util.List;

public class AqiStationDataViewHolder extends BaseWeatherViewHolder {
    public RecyclerView stationList;
    public RelativeLayout toggleContainer;
    public TextView toggleText;
    public ImageView toggleArrow;
    public AqiStationDataAdapter stationAdapter;
    /**
     * 站点数据是否展开
     */
    public boolean expanded;

    public AqiStationDataViewHolder(@NonNull View itemView) {
        super(itemView);
        stationList = itemView.findViewById(R.id.recycler_aqi_station_data);
        toggleContainer = itemView.findViewById(R.id.rel_open_or_close);
        toggleText = itemView.findViewById(R.id.tv_open_or_close);
        toggleArrow = itemView.findViewById(R.id.img_open_arrow);
        stationList.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
    }

    @Override
    public void bind(Object data, int index) {
        BaseWeatherModel model = (BaseWeatherModel) data;
        bindStationData(model);
    }

    public void bindStationData(BaseWeatherModel model) {
        // The adapter is built lazily on the first bind, so an updateStations call made before any
        // bind returns without changing anything.
        if (stationAdapter == null) {
            stationAdapter = new AqiStationDataAdapter();
            stationList.setAdapter(stationAdapter);
        }
        if (model != null) {
            AqiBean aqiBean = model.getAqiBean();
            if (aqiBean != null) {
                updateStations(aqiBean.getStationData());
            }
        }
        // A new listener is attached on every bind so that it holds this row's current model; it
        // is attached even when the model is null.
        toggleContainer.setOnClickListener(new StationDataClickListener(this, model));
    }

    public final void updateStations(List<AqiBean.StationData> datas) {
        if (stationAdapter == null) {
            return;
        }
        if (expanded) {
            toggleText.setText("点击收起");
            toggleArrow.setImageResource(R.mipmap.ic_arrow_down);
            stationAdapter.setData(datas);
        } else {
            toggleText.setText("查看全部站点信息");
            toggleArrow.setImageResource(R.mipmap.ic_arrow_up);
            // 收起时最多显示前三个站点
            if (datas == null || datas.size() < 4) {
                stationAdapter.setData(datas);
            } else {
                // subList returns a view backed by datas rather than a copy.
                stationAdapter.setData(datas.subList(0, 3));
            }
        }
    }
}
