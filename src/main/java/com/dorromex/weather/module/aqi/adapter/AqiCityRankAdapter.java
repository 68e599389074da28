/*
 * Adapter for the city ranking list. Every view type inflates the same row layout. Each
 * CityRankViewHolder binds one CityRankBean.CityRankItem into rank, city, province and AQI fields.
 * Rows alternate background colors by position, and the AQI cell's background is chosen from the
 * AQI value.
 */
package com.dorromex.weather.module.aqi.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qiguan.handwnl.R;
import com.dorromex.baselib.recycler.BaseAdapter;
import com.dorromex.baselib.recycler.BaseViewHolder;
import com.dorromex.weather.module.aqi.bean.CityRankBean;

import app.storage.DimenUtils;

public class AqiCityRankAdapter extends BaseAdapter {

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored because the list has a single row kind.
        return createCityRankViewHolder(parent);
    }

    @NonNull
    public AqiCityRankAdapter.CityRankViewHolder createCityRankViewHolder(@NonNull ViewGroup parent) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_city_rank, parent, false);
        return new CityRankViewHolder(view);
    }

    public static class CityRankViewHolder extends BaseViewHolder {

        public RelativeLayout rankLayout;

        public TextView rankText;

        public TextView cityName;

        public TextView provinceName;

        public TextView aqiText;

        public CityRankViewHolder(@NonNull View itemView) {
            super(itemView);
            rankLayout = itemView.findViewById(R.id.rel_root);
            rankText = itemView.findViewById(R.id.tv_rank);
            cityName = itemView.findViewById(R.id.tv_city_name);
            provinceName = itemView.findViewById(R.id.tv_city_province);
            aqiText = itemView.findViewById(R.id.tv_aqi);
        }

        @Override
        public void bind(Object data, int position) {
            // data must be a CityRankItem or the cast throws. A null item leaves the row unbound.
            CityRankBean.CityRankItem item = (CityRankBean.CityRankItem) data;
            if (null != item) {
                // background color.
                if (position % 2 == 1) { // white background.
                    rankLayout.setBackgroundColor(DimenUtils.getColor(R.color.white));
                } else { // grey background.
                    rankLayout.setBackgroundColor(Color.parseColor("#F8F8F8"));
                }

                // data binding.
                setText(rankText, String.valueOf(item.getRanking()), "");
                setText(cityName, item.getCity(), "");
                setText(provinceName, item.getProvince(), "");
                setText(aqiText, String.valueOf(item.getAqi()), "");
                aqiText.setBackground(DimenUtils.getAqiBackground(item.getAqi()));
            }
        }
    }
}
