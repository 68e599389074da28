/*
 * Feeds fifteen-day forecast cards from the view_holder_item_chart_fifteen1 layout into a list,
 * each card one fifth of the screen width less 20 dp. Every view type shares one holder, which
 * binds a WeatherBean.WeatherFifteen to the same view ids and dims days of type 2. On a click the
 * holder posts the day's month text under the "tab_fifteen" tag on the shared DisposableManager
 * subject. Apart from the layout it inflates, the binding matches FifteenChartRecyclerAdapter.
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

public class FifteenChartRecyclerAdapter1 extends BaseAdapter {

    public @NonNull
    FifteenItemViewHolder createItemViewHolder(@NonNull ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_item_chart_fifteen1, parent, false);
        // Five equal slots across the screen less 20 dp; e.g. 1080 px at density 3 gives (1080 -
        // 60) / 5 = 204 px.
        float itemWidth = (DisplayUtils.getScreenWidth(BaseApplication.instance) - DisplayUtils.dp2px(BaseApplication.instance, 20.0f)) / 5.0f;
        itemView.getLayoutParams().width = Math.round(itemWidth);
        return new FifteenItemViewHolder(itemView);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every viewType gets the same holder.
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
            // Null data posts nothing; a non-null day sends its month text with the "tab_fifteen"
            // tag to the shared subject's subscribers.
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

                // Both branches set alpha so a recycled card does not keep the half opacity of an
                // earlier type 2 day.
                if (weatherFifteen.getType() == 2) {
                    itemView.setAlpha(0.5f);
                } else {
                    itemView.setAlpha(1f);
                }
                setText(weekText, weatherFifteen.getDateWeek(), "");

                setText(monthText, weatherFifteen.getDateMonth(), "");
                setText(dayWeatherText, weatherFifteen.getWeatherTextDay(), "");
                setText(nightWeatherText, weatherFifteen.getWeatherTextNight(), "");

                // The int cast drops the fraction toward zero, e.g. 18.9 becomes "18°" and -3.4
                // becomes "-3°".
                setText(highTempText, (int) weatherFifteen.getTempHigh() + "°", "");
                setText(lowTempText, (int) weatherFifteen.getTempLow() + "°", "");

                // A direction gets the character 风 appended. An empty one clears the view
                // outright, so recycled cards lose the old value.
                if (!TextUtils.isEmpty(weatherFifteen.getWindDirection())) {
                    setText(windText, weatherFifteen.getWindDirection() + "风", "-");
                } else {
                    windText.setText("");
                }
                setText(windSpeedText, weatherFifteen.getWindSpeed(), "");
                setText(aqiText, weatherFifteen.getAqiText(), "");
                // The AQI background follows the numeric index, and each icon is looked up from
                // its own day or night weather code.
                aqiText.setBackground(DimenUtils.getAqiBackground(weatherFifteen.getAqi()));
                dayIcon.setImageResource(WeatherIconMapper.getWeatherIcon(weatherFifteen.getWeatherCodeDay()));
                nightIcon.setImageResource(WeatherIconMapper.getWeatherIcon(weatherFifteen.getWeatherCodeNight()));
            }
        }
    }
}
