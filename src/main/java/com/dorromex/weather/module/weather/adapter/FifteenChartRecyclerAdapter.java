/*
 * Feeds fifteen-day forecast cards into a list, each card sized to a fifth of the screen width
 * less 20 dp. Every view type gets the same FifteenItemViewHolder. It fills texts and icons from a
 * WeatherBean.WeatherFifteen and dims days of type 2. On a click it posts the day's month text on
 * the shared DisposableManager subject under the "tab_fifteen" tag.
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

public class FifteenChartRecyclerAdapter extends BaseAdapter {

    public @NonNull
    FifteenItemViewHolder createItemViewHolder(@NonNull ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_item_chart_fifteen, parent, false);
        // Screen width minus 20 dp, split into five equal slots; e.g. 1080 px at density 3 gives
        // (1080 - 60) / 5 = 204 px per card, rounded to the nearest pixel.
        float itemWidth = (DisplayUtils.getScreenWidth(BaseApplication.instance) - DisplayUtils.dp2px(BaseApplication.instance, 20.0f)) / 5.0f;
        itemView.getLayoutParams().width = Math.round(itemWidth);
        return new FifteenItemViewHolder(itemView);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same card layout.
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
            // A null item posts nothing; otherwise the date-month text travels with the
            // "tab_fifteen" tag to whatever subscribes to the subject.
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
            bindFifteen(fifteen);
        }

        public void bindFifteen(WeatherBean.WeatherFifteen weatherFifteen) {
            if (weatherFifteen != null) {

                // Alpha is set on both branches because a recycled view keeps the alpha of the day
                // it showed before; type 2 days are drawn at half opacity.
                if (weatherFifteen.getType() == 2) {
                    itemView.setAlpha(0.5f);
                } else {
                    itemView.setAlpha(1f);
                }
                setText(weekText, weatherFifteen.getDateWeek(), "");

                setText(monthText, weatherFifteen.getDateMonth(), "");
                setText(dayWeatherText, weatherFifteen.getWeatherTextDay(), "");
                setText(nightWeatherText, weatherFifteen.getWeatherTextNight(), "");

                // The int cast truncates toward zero, e.g. 23.7 shows as 23° and -1.5 as -1°.
                setText(highTempText, (int) weatherFifteen.getTempHigh() + "°", "");
                setText(lowTempText, (int) weatherFifteen.getTempLow() + "°", "");

                // With a direction the character 风 is appended. Without one the text is cleared
                // directly, so a recycled card never shows the previous day's wind.
                if (!TextUtils.isEmpty(weatherFifteen.getWindDirection())) {
                    setText(windText, weatherFifteen.getWindDirection() + "风", "-");
                } else {
                    windText.setText("");
                }
                setText(windSpeedText, weatherFifteen.getWindSpeed(), "");
                setText(aqiText, weatherFifteen.getAqiText(), "");
                // The AQI label's background is picked from the numeric AQI, and the day and night
                // icons come from their own weather codes.
                aqiText.setBackground(DimenUtils.getAqiBackground(weatherFifteen.getAqi()));
                dayIcon.setImageResource(WeatherIconMapper.getWeatherIcon(weatherFifteen.getWeatherCodeDay()));
                nightIcon.setImageResource(WeatherIconMapper.getWeatherIcon(weatherFifteen.getWeatherCodeNight()));
            }
        }
    }
}
