/*
 * Fills the top card of a fifteen-day page from the model's FifteenWeather. bind casts the item to
 * BaseWeatherModel, and bindWeather writes the temperature range, icon, weather text, sun times
 * and detail fields. Numeric values are converted to display text first. Nothing is written when
 * the model, its FifteenWeather or its WeatherInfo is null, so a recycled holder then keeps its
 * previous values.
 */
package com.dorromex.weather.module.fifteen.adapter.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qiguan.handwnl.R;
import com.dorromex.weather.module.fifteen.bean.FifteenWeatherBean;
import com.dorromex.weather.module.weather.adapter.model.BaseWeatherModel;
import com.dorromex.weather.module.weather.adapter.viewholder.BaseWeatherViewHolder;
import com.dorromex.weather.widget.SunRiseSetView;

import app.core.weather.common.WeatherIconMapper;

public class HeaderFifteenViewHolder extends BaseWeatherViewHolder {
    public TextView tvTemperature, tvWeather, tvHumidity,
            tvVisibility, tvUltraviolet, tvSomatosensory, tvAirPressure,
            tvWindDirection, tvWindSpeed;
    public ImageView imgWeather;
    public SunRiseSetView sunRiseSetView;

    public HeaderFifteenViewHolder(@NonNull View itemView) {
        super(itemView);
        this.tvTemperature = itemView.findViewById(R.id.tv_temperature);
        this.tvWeather = itemView.findViewById(R.id.tv_weather);
        this.imgWeather = itemView.findViewById(R.id.img_weather);
        this.sunRiseSetView = itemView.findViewById(R.id.sun_rise_set_view);
        this.tvSomatosensory = itemView.findViewById(R.id.tv_somatosensory);
        this.tvHumidity = itemView.findViewById(R.id.tv_humidity);
        this.tvAirPressure = itemView.findViewById(R.id.tv_air_pressure);
        this.tvWindDirection = itemView.findViewById(R.id.tv_wind_direction);
        this.tvWindSpeed = itemView.findViewById(R.id.tv_wind_speed);
        this.tvUltraviolet = itemView.findViewById(R.id.tv_ultraviolet);
        this.tvVisibility = itemView.findViewById(R.id.tv_visibility);
    }

    @Override
    public void bind(Object dataSource, int position) {
        BaseWeatherModel weatherModel = (BaseWeatherModel) dataSource;
        bindWeather(weatherModel);
    }

    public void bindWeather(BaseWeatherModel model) {
        if (model == null || model.getFifteenWeatherBean() == null) return;

        FifteenWeatherBean.FifteenWeather fifteenWeatherBean = model.getFifteenWeatherBean();
        if (fifteenWeatherBean != null) {
            FifteenWeatherBean.FifteenWeather.WeatherInfo weatherInfo = fifteenWeatherBean.getWeather();
            if (weatherInfo != null) {
                // The int cast truncates toward zero. For example, 3.7 and 12.2 give "3~12°", and
                // -2.6 becomes -2.
                int tempLow = (int) weatherInfo.getTempLow();
                int tempHigh = (int) weatherInfo.getTempHigh();
                setText(tvTemperature, tempLow + "~" + tempHigh + "°", "");
                // WeatherIconMapper turns the numeric weather code into a drawable resource id.
                this.imgWeather.setImageResource(WeatherIconMapper.getWeatherIcon(weatherInfo.getWeatherCode()));
                setText(tvWeather, weatherInfo.getWeatherText(), "");
                FifteenWeatherBean.FifteenWeather.Sun sun = fifteenWeatherBean.getSun();
                // Sunset is passed before sunrise. Without sun data both times are "00:00" and the
                // third argument is false.
                if (sun != null) {
                    this.sunRiseSetView.setSunTimes(sun.getSunSet(), sun.getSunRise(), true);
                } else {
                    this.sunRiseSetView.setSunTimes("00:00", "00:00", false);
                }

                setText(tvSomatosensory, weatherInfo.getSomatosensory(), "-");
                // Humidity arrives as a fraction. For example, 0.654 × 100 = 65.4, which is
                // truncated to "65%".
                setText(tvHumidity, "" + (int) (weatherInfo.getHumidity() * 100) + "%", "-");
                // Dividing by 100 converts pascals to hectopascals, so 101325 becomes 1013.25 and
                // is truncated to "1013hPa".
                setText(tvAirPressure, "" + (int) (weatherInfo.getAirPressure() / 100) + "hPa", "-");
                // The 风 suffix is added only to a non-empty direction. Otherwise the view shows
                // "-".
                if (!TextUtils.isEmpty(weatherInfo.getWindDirection())) {
                    setText(tvWindDirection, weatherInfo.getWindDirection() + "风", "-");
                } else {
                    this.tvWindDirection.setText("-");
                }

                setText(tvWindSpeed, weatherInfo.getWindSpeed(), "-");
                setText(tvUltraviolet, weatherInfo.getUltraviolet(), "-");
                // Visibility is a float, so string concatenation turns 10 into "10.0公里".
                setText(tvVisibility, weatherInfo.getVisibility() + "公里", "-");
            }
        }
    }
}
