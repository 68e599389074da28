/*
 * Shows an hour-by-hour forecast strip in which each cell is sized so five fit across the screen.
 * Rows are bound from any object implementing the HourModel interface declared here. The data
 * source therefore only supplies the hour text, weather text and code, temperature, wind direction
 * and speed, plus a type that picks dimming and background.
 */
package com.dorromex.weather.module.weather.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qiguan.handwnl.R;
import com.dorromex.baselib.recycler.BaseAdapter;
import com.dorromex.baselib.recycler.BaseViewHolder;

import app.base.common.utils.DisplayUtils;
import app.startup.BaseApplication;
import app.core.weather.common.WeatherIconMapper;

public class Hour24Adapter extends BaseAdapter {

    @NonNull
    public Hour24ItemViewHolder createItemViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_item_24_hour, parent, false);
        // Width is the screen width minus 20dp, split into five: a 1080px screen at density 3
        // gives (1080 - 60) / 5 = 204px per cell. Setting the width on the layout params works
        // because inflating with a parent creates them.
        float width = DisplayUtils.getScreenWidth(BaseApplication.instance) - DisplayUtils.dp2px(BaseApplication.instance, 20.0F);
        view.getLayoutParams().width = Math.round(width / 5);  // 装的是5个
        return new Hour24ItemViewHolder(view);
    }

    /**
     * create a new {@link RecyclerView.ViewHolder} (and its associated {@link View}) to represent items
     * of the given view type.
     */
    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent);
    }

    public static class Hour24ItemViewHolder extends BaseViewHolder {

        public TextView hourText;
        public TextView weatherText;
        public TextView temperatureText;

        public TextView windDirectionText;
        public TextView windSpeedText;

        public ImageView weatherIcon;

        public Hour24ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            hourText = itemView.findViewById(R.id.tv_date_week);
            weatherText = itemView.findViewById(R.id.tv_weather);
            temperatureText = itemView.findViewById(R.id.tv_temperature);
            windDirectionText = itemView.findViewById(R.id.tv_wind_direction);
            windSpeedText = itemView.findViewById(R.id.tv_wind_speed);
            weatherIcon = itemView.findViewById(R.id.img_weather);
        }

        @Override
        public void bind(Object model, int position) {
            bindModel((HourModel) model);
        }

        public void bindModel(HourModel hourModel) {
            // Alpha is reset first because holders are recycled; only type 2 sets it back to 0.5.
            this.itemView.setAlpha(1f);
            if (hourModel != null) {
                // Every branch sets the background explicitly, so a recycled cell never keeps the
                // gradient from an earlier type-1 binding.
                int hourModelType = hourModel.getHourModelType();
                // Type 2 is dimmed, type 1 gets the gradient background, and every type but 1 gets a
                // transparent background.
                if (hourModelType == 2) {
                    this.itemView.setAlpha(0.5f);
                    this.itemView.setBackgroundColor(this.itemView.getContext().getResources().getColor(R.color.transparent));
                } else if (hourModelType == 1) {
                    this.itemView.setBackgroundResource(R.drawable.shape_gradient_item_bg_vertical);
                } else {
                    this.itemView.setBackgroundColor(this.itemView.getContext().getResources().getColor(R.color.transparent));
                }

                setText(this.hourText, hourModel.getHourModelHourText(), "");
                setText(this.weatherText, hourModel.getHourModelWeatherText(), "");
                // Temperature is truncated to an int before the degree sign is added, so 23.9
                // shows as 23°.
                setText(this.temperatureText, (int) hourModel.getHourModelTemperature() + "°", "");
                // Direction gets the 风 suffix only when present. A null or empty direction clears
                // the text so no stray 风 is left from a recycled binding.
                if (!TextUtils.isEmpty(hourModel.getHourModelWindDirection())) {
                    setText(this.windDirectionText, hourModel.getHourModelWindDirection() + "风", "");
                } else {
                    this.windDirectionText.setText("");
                }
                setText(this.windSpeedText, hourModel.getHourModelWindSpeed(), "");

                weatherIcon.setImageResource(WeatherIconMapper.getWeatherIcon(hourModel.getHourModelWeatherCode()));
            }
        }

    }

    /**
     * Contract an hourly item must meet to be bound by Hour24ItemViewHolder. Type values 1 and 2
     * get special styling, and the weather code is looked up through WeatherIconMapper to pick the
     * icon.
     */
    public interface HourModel {

        int getHourModelType();

        String getHourModelHourText();

        String getHourModelWindDirection();

        String getHourModelWindSpeed();

        float getHourModelTemperature();

        String getHourModelWeatherText();

        int getHourModelWeatherCode();
    }
}
