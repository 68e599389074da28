/*
 * Adapter for hourly AQI columns. Each item is sized to a fifth of the screen width minus 20dp, so
 * five columns fill the width. Each holder styles its column by the hour's type, then shows the
 * hour label, the AQI as a whole number, and the level text on a background chosen from the AQI
 * value.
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

import app.base.common.utils.DisplayUtils;
import app.startup.BaseApplication;
import app.storage.DimenUtils;

public class AqiHourAdapter extends BaseAdapter {

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHourViewHolder(parent);
    }

    @NonNull
    public AqiHourAdapter.AqiHourItemViewHolder createHourViewHolder(@NonNull ViewGroup parent) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_aqi_hour_item, parent, false);
        // Same sizing as the daily columns: screen width minus 20dp, split into five, e.g. 1020px
        // gives 204px.
        float totalWidth = DisplayUtils.getScreenWidth(BaseApplication.appContext) - DisplayUtils.dp2px(BaseApplication.appContext, 20);
        float width = totalWidth / 5.0f;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = Math.round(width);
        return new AqiHourItemViewHolder(view);
    }

    public static class AqiHourItemViewHolder extends BaseViewHolder {

        public TextView hourText;
        public TextView aqiText;
        public TextView levelText;

        public AqiHourItemViewHolder(@NonNull View itemView) {
            super(itemView);
            // The hour label is read from the view with id tv_date_week in the hour item layout.
            hourText = itemView.findViewById(R.id.tv_date_week);
            aqiText = itemView.findViewById(R.id.tv_aqi);
            levelText = itemView.findViewById(R.id.tv_aqi_level);
        }

        @Override
        public void bind(Object data, int position) {
            // data must be an AqiHour or the cast throws. bindHour skips null.
            bindHour((AqiBean.AqiHour) data);
        }

        /**
         * bind the data.
         */
        public void bindHour(AqiBean.AqiHour hour) {
            if (null != hour) {
                // 1. item style by hour type; recycled views are reset.
                int type = hour.getType();
                // Type 2 is dimmed to half opacity, type 1 gets the gradient background, and other
                // types are plain. Each branch sets alpha and background together, so recycled
                // items are fully restyled.
                if (type == 2) {
                    itemView.setAlpha(0.5f);
                    itemView.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.transparent));
                } else if (type == 1) {
                    itemView.setAlpha(1.0f);
                    itemView.setBackgroundResource(R.drawable.shape_gradient_item_bg_vertical);
                } else {
                    itemView.setAlpha(1.0f);
                    itemView.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.transparent));
                }

                // 2. display the date.
                setText(hourText, hour.getDateHour(), "");
                // The int cast truncates, e.g. 42.7 shows as "42".
                setText(aqiText, String.valueOf((int) hour.getAqi()), "");
                setText(levelText, hour.getAqiText(), "");

                levelText.setBackground(DimenUtils.getAqiBackground(hour.getAqi()));
            }
        }
    }
}
