/*
 * Feeds fifteen-day forecast cards from the view_holder_item_chart_fifteen2 layout into a list,
 * each card a fifth of the screen width less 20 dp. Unlike the other fifteen-day adapters, bind
 * fills the card itself and highlights by position, not by day type. The card at position 1 gets
 * the "now" background and every other card the plain one, while a day's type has no effect.
 * Clicks post the day's month text under "tab_fifteen" on the shared DisposableManager subject.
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
import com.dorromex.weather.module.weather.bean.WeatherBean;

import app.startup.BaseApplication;
import app.storage.DimenUtils;
import app.storage.DisposableManager;
import app.core.weather.common.WeatherIconMapper;
import app.weather.model.holder.TextHolder;
import app.base.common.utils.DisplayUtils;
import io.reactivex.rxjava3.subjects.Subject;

public class FifteenChartRecyclerAdapter2 extends BaseAdapter {

    public @NonNull
    FifteenItemViewHolder createItemViewHolder(@NonNull ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_item_chart_fifteen2, parent, false);
        // The width left after 20 dp is cut into five cards; e.g. 1080 px at density 3 gives (1080
        // - 60) / 5 = 204 px.
        float itemWidth = (DisplayUtils.getScreenWidth(BaseApplication.instance) - DisplayUtils.dp2px(BaseApplication.instance, 20.0f)) / 5.0f;
        itemView.getLayoutParams().width = Math.round(itemWidth);
        return new FifteenItemViewHolder(itemView);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so one card layout serves all rows.
        return createItemViewHolder(parent);
    }

    public static class FifteenItemViewHolder extends BaseViewHolder {
        public TextView weekText;
        public TextView monthText;
        public TextView dayWeatherText;
        public TextView nightWeatherText;
        public TextView highTempText;
        public TextView lowTempText;
        public TextView windText;
        public TextView windSpeedText;
        public TextView aqiText;
        public ImageView dayIcon;
        public ImageView nightIcon;

        public FifteenItemViewHolder(@NonNull View itemView) {
            super(itemView);
            weekText = itemView.findViewById(R.id.tv_date_week);
            monthText = itemView.findViewById(R.id.tv_date_month);
            dayWeatherText = itemView.findViewById(R.id.tv_weather_day);
            nightWeatherText = itemView.findViewById(R.id.tv_weather_night);
            highTempText = itemView.findViewById(R.id.tv_high_temp);
            lowTempText = itemView.findViewById(R.id.tv_low_temp);
            windText = itemView.findViewById(R.id.tv_wind_direction);
            windSpeedText = itemView.findViewById(R.id.tv_wind_speed);
            aqiText = itemView.findViewById(R.id.tv_aqi);
            dayIcon = itemView.findViewById(R.id.img_weather_day);
            nightIcon = itemView.findViewById(R.id.img_weather_night);


        }

        @Override
        public void onItemClick(Object data, int tabIndex) {
            // Null data is ignored; otherwise the month text is published with the "tab_fifteen"
            // tag for the subject's subscribers.
            WeatherBean.WeatherFifteen weatherFifteen = (WeatherBean.WeatherFifteen) data;
            if (weatherFifteen != null) {
                DisposableManager manager = DisposableManager.getInstance();
                TextHolder textHolder = new TextHolder("tab_fifteen", weatherFifteen.getDateMonth());
                Subject<Object> subject = manager.subject;
                if (subject != null) {
                    subject.onNext(textHolder);
                }
            }
        }

        @Override
        public void bind(Object data, int position) {
            WeatherBean.WeatherFifteen fifteen = (WeatherBean.WeatherFifteen) data;
            if (fifteen != null) {

                // Both branches set a background so a recycled card never keeps the highlight from
                // position 1; a null item leaves the whole card as it was.
                if (position == 1) {
                    itemView.setBackgroundResource(R.drawable.shape_fifteen_item_bj_now);
                } else {
                    itemView.setBackgroundResource(R.drawable.shape_fifteen_item_bj_2);
                }
                setText(weekText, fifteen.getDateWeek(), "");

                setText(monthText, fifteen.getDateMonth(), "");
                setText(dayWeatherText, fifteen.getWeatherTextDay(), "");
                setText(nightWeatherText, fifteen.getWeatherTextNight(), "");

                // Casting to int truncates toward zero: 25.6 shows as "25°" and -0.8 as "0°".
                setText(highTempText, (int) fifteen.getTempHigh() + "°", "");
                setText(lowTempText, (int) fifteen.getTempLow() + "°", "");

                // The character 风 follows a non-empty direction. An empty one clears the view
                // directly, so a recycled card shows no stale wind.
                if (!TextUtils.isEmpty(fifteen.getWindDirection())) {
                    setText(windText, fifteen.getWindDirection() + "风", "-");
                } else {
                    windText.setText("");
                }
                setText(windSpeedText, fifteen.getWindSpeed(), "");
                setText(aqiText, fifteen.getAqiText(), "");
                // The AQI label's background is chosen from the numeric AQI, and the two icons are
                // chosen from the day and night weather codes.
                aqiText.setBackground(DimenUtils.getAqiBackground(fifteen.getAqi()));
                dayIcon.setImageResource(WeatherIconMapper.getWeatherIcon(fifteen.getWeatherCodeDay()));
                nightIcon.setImageResource(WeatherIconMapper.getWeatherIcon(fifteen.getWeatherCodeNight()));
            }
        }
    }
}
