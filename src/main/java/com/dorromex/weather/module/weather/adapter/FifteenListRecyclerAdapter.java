/*
 * Renders one row per day of a fifteen-day forecast and, on tap, posts an event so the fifteen-day
 * tab can move to that day. The adapter inflates a single row layout for every view type. Each
 * holder's bind fills the date, weather text, temperature range, air-quality label and icon from a
 * WeatherBean.WeatherFifteen model. A tap sends a TextHolder, carrying the tab key and the row's
 * month-date text, through the shared subject held by the DisposableManager singleton.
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

import app.storage.DimenUtils;
import app.storage.DisposableManager;
import app.weather.model.holder.TextHolder;
import app.core.weather.common.WeatherIconMapper;
import io.reactivex.rxjava3.subjects.Subject;

public class FifteenListRecyclerAdapter extends BaseAdapter {

    @NonNull
    public FifteenListItemViewHolder createItemViewHolder(@NonNull ViewGroup parent) {
        // Inflated with attachToRoot false so the RecyclerView adds the view itself; the parent is
        // still passed so the row's layout params are built for it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_item_list_fifteen, parent, false);
        return new FifteenListItemViewHolder(view);

    }

    /**
     * create a new {@link RecyclerView.ViewHolder} (and its associated {@link View}) to represent items
     * of the given view type.
     */
    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same holder and layout.
        return createItemViewHolder(parent);
    }

    public static class FifteenListItemViewHolder extends BaseViewHolder {

        public TextView dateWeekText;
        public TextView dateMonthText;
        public TextView weatherText;
        public TextView tempText;
        public TextView aqiText;

        public ImageView weatherIcon;

        public FifteenListItemViewHolder(@NonNull View itemView) {
            super(itemView);
            dateWeekText = itemView.findViewById(R.id.tv_date_week);
            dateMonthText = itemView.findViewById(R.id.tv_date_month);

            weatherText = itemView.findViewById(R.id.tv_weather);
            // Marking the view selected lets a marquee-style ellipsize in the layout run, since
            // marquee only animates on a selected or focused view.
            weatherText.setSelected(true);
            tempText = itemView.findViewById(R.id.tv_temp);
            aqiText = itemView.findViewById(R.id.tv_aqi);


            weatherIcon = itemView.findViewById(R.id.img_weather);
        }

        @Override
        public void bind(Object model, int position) {
            WeatherBean.WeatherFifteen weatherFifteen = (WeatherBean.WeatherFifteen) model;
            // The first row is drawn at half opacity. The else branch resets alpha because holders
            // are recycled, and a holder that once showed row 0 would otherwise stay dimmed.
            if (position == 0) {
                itemView.setAlpha(0.5f);
            }else {
                itemView.setAlpha(1.0f);
            }
            if (weatherFifteen != null) {
                setText(this.dateWeekText, weatherFifteen.getDateWeek(), "");
                setText(this.dateMonthText, weatherFifteen.getDateMonth(), "");
                // When the day and night text match, including both null, it is shown once.
                // Otherwise the parts are joined with 转: day 晴 and night 多云 give 晴转多云, and a
                // missing side drops both its part and the separator.
                if (TextUtils.equals(weatherFifteen.getWeatherTextDay(), weatherFifteen.getWeatherTextNight())) {
                    setText(this.weatherText, weatherFifteen.getWeatherTextDay(), "");
                } else {
                    StringBuilder builder = new StringBuilder();
                    if (!TextUtils.isEmpty(weatherFifteen.getWeatherTextDay())) {
                        builder.append(weatherFifteen.getWeatherTextDay());
                    }
                    if (!TextUtils.isEmpty(weatherFifteen.getWeatherTextDay()) && !TextUtils.isEmpty(weatherFifteen.getWeatherTextNight())) {
                        builder.append("转");
                    }
                    if (!TextUtils.isEmpty(weatherFifteen.getWeatherTextNight())) {
                        builder.append(weatherFifteen.getWeatherTextNight());
                    }
                    weatherText.setText(builder.toString());
                }

                setText(this.aqiText, weatherFifteen.getAqiText(), "");
                // Casting to int truncates toward zero, so 12.7 becomes 12 and -3.6 becomes -3; a
                // low of 12.7 and a high of 25.2 show as 12~25°.
                int low = (int) weatherFifteen.getTempLow();
                int high = (int) weatherFifteen.getTempHigh();
                setText(this.tempText, low + "~" + high + "°", "");

                aqiText.setBackground(DimenUtils.getAqiBackground(weatherFifteen.getAqi()));
                weatherIcon.setImageResource(WeatherIconMapper.getWeatherIcon(weatherFifteen.getWeatherCodeDay()));
            }
        }

        @Override
        public void onItemClick(Object model, int position) {
            WeatherBean.WeatherFifteen weatherFifteen = (WeatherBean.WeatherFifteen) model;
            if (weatherFifteen != null) {
                // post a tab switch event to the fifteen-day tab
                DisposableManager bus = DisposableManager.getInstance();
                // The event carries the key tab_fifteen and this row's month-date text. Nothing is
                // posted while the shared subject is null.
                TextHolder event = new TextHolder("tab_fifteen", weatherFifteen.getDateMonth());
                Subject<Object> subject = bus.subject;
                if (subject != null) {
                    subject.onNext(event);
                }
            }
        }
    }

}
