/*
 * Fills one header row of the weather list from the WeatherBean inside a BaseWeatherModel: current
 * conditions, today and tomorrow summaries, warnings, lunar date and an operation ad image. The
 * constructor looks up every view once, creates a TtsPlayer whose callbacks swap the voice icon,
 * and subscribes to EmptyMarker events that halt speech in progress. bind fills each section only
 * when its part of the bean is non-null, then attaches click listeners that receive this holder.
 * getHeaderBackground turns the weather code and night flag into the header background drawable.
 */
package com.dorromex.weather.module.weather.adapter.viewholder;

import android.media.MediaPlayer;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jalladex.fenbeno.http.AdBean;
import com.qiguan.handwnl.R;
import com.dorromex.weather.module.weather.adapter.model.BaseWeatherModel;
import com.dorromex.weather.module.weather.bean.WeatherBean;
import com.dorromex.weather.module.weather.weight.WeatherWarningView;
import com.dorromex.weather.weight.CircleProgress;

import app.ad.config.AdConfigCache;
import app.base.common.utils.DisplayUtils;
import app.storage.DimenUtils;
import app.storage.DisposableManager;
import e.a0.speech.TtsPlayer;
import app.weather.model.holder.EmptyMarker;
import app.weather.listener.AqiClickListener;
import app.weather.listener.HeaderAdClickListener;
import app.weather.listener.HeaderVoiceClickListener;
import app.weather.listener.TodayForecastClickListener;
import app.weather.listener.TomorrowForecastClickListener;
import lib.common.core.util.StringUtils;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

public class HeaderViewHolder extends BaseWeatherViewHolder {

    public ImageView voiceImage, adImage;
    public TextView weatherText, temperatureText, windText, aqiText, somatosensoryText, rainWarningText, aqiDescText;
    public TextView todayTempText, todayWeatherText, aqiTodayText, aqiTomorrowText;
    public TextView tomorrowTempText, tomorrowWeatherText, lunarDateText;
    public RelativeLayout todayLayout, tomorrowLayout, weatherInfoLayout;
    public CircleProgress aqiProgress;
    public WeatherWarningView warningView;
    public LinearLayout rainContainer;
    /**
     * Shared by the voice-icon callbacks and the EmptyMarker subscriber; both reach the same
     * TtsPlayer instance through this field.
     */
    public TtsPlayer speechHelper;

    public HeaderViewHolder(@NonNull View itemView) {
        super(itemView);

        temperatureText = itemView.findViewById(R.id.tv_temperature);
        weatherText = itemView.findViewById(R.id.tv_weather_text);
        windText = itemView.findViewById(R.id.tv_wind);
        somatosensoryText = itemView.findViewById(R.id.tv_somatosensory);
        todayLayout = itemView.findViewById(R.id.rel_weather_today);
        todayTempText = itemView.findViewById(R.id.tv_today_temp);
        todayWeatherText = itemView.findViewById(R.id.tv_today_weather);
        tomorrowLayout = itemView.findViewById(R.id.rel_weather_tomorrow);
        tomorrowTempText = itemView.findViewById(R.id.tv_tomorrow_temp);
        tomorrowWeatherText = itemView.findViewById(R.id.tv_tomorrow_weather);
        aqiText = itemView.findViewById(R.id.tv_aqi);
        aqiDescText = itemView.findViewById(R.id.tv_aqi_desc);
        warningView = itemView.findViewById(R.id.warning_view);
        rainContainer = itemView.findViewById(R.id.rel_rain_container);
        rainWarningText = itemView.findViewById(R.id.tv_rain_warning);
        adImage = itemView.findViewById(R.id.img_right_ad);
        voiceImage = itemView.findViewById(R.id.img_weather_voice);
        lunarDateText = itemView.findViewById(R.id.tv_lunar_date);
        aqiProgress = itemView.findViewById(R.id.progress_aqi);
        aqiTodayText = itemView.findViewById(R.id.tv_aqi_today);
        aqiTomorrowText = itemView.findViewById(R.id.tv_aqi_tomorrow);
        weatherInfoLayout = itemView.findViewById(R.id.rel_weather_info);
        itemView.getContext();
        // onStart shows the playing icon and onFinished restores the idle icon, so the icon
        // follows playback state without bind having to track it.
        speechHelper = new TtsPlayer(new TtsPlayer.PlaybackListener() {
            @Override
            public void onFinished() {
                DisplayUtils.loadImageRes(voiceImage,R.mipmap.ic_voice_play);
            }

            @Override
            public void onStart() {
                DisplayUtils.loadImageRes(voiceImage,R.mipmap.ic_voice_playing);
            }

        });

        // Registered once per holder with this holder as the subscriber. When the event arrives,
        // playback is stopped only if the TextToSpeech engine reports it is speaking; a
        // MediaPlayer still playing while the engine is silent is left alone. Calling onFinished
        // by hand resets the icon, since a stopped engine is not relied on to report finishing.
        DisposableManager.getInstance().subscribe(this, EmptyMarker.class, new Consumer() {
            @Override
            public void accept(Object o) throws Throwable {
                EmptyMarker marker = (EmptyMarker) o;
                TtsPlayer player = speechHelper;
                if (player != null) {
                    TextToSpeech textToSpeech = player.tts;
                    if (textToSpeech != null && textToSpeech.isSpeaking()) {
                        player.tts.stop();
                        MediaPlayer mediaPlayer = player.player;
                        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                            player.player.stop();
                        }
                        TtsPlayer.PlaybackListener listener = player.callback;
                        if (listener != null) {
                            listener.onFinished();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void bind(Object animatable1, final int position) {
        // A null argument survives the cast and is caught by the check below, so all data binding
        // is skipped for a null model or a model without a bean.
        final BaseWeatherModel animatable = (BaseWeatherModel) animatable1;
        if (animatable != null && animatable.getWeatherBean() != null) {

            WeatherBean weatherBean = animatable.getWeatherBean();
            WeatherBean.WeatherRealTime realTime = weatherBean.getWeatherRealTime();

            if (realTime != null) {

                // Only an isNight value of exactly 1 counts as night; any other value picks the
                // daytime background.
                weatherInfoLayout.setBackgroundResource(
                        getHeaderBackground(realTime.getWeatherCode(), realTime.getIsNight() == 1));

                // The cast truncates toward zero, so 23.7 shows as 23 and -3.5 shows as -3.
                temperatureText.setText(String.valueOf((int) realTime.getTemperature()));
                setText(weatherText, realTime.getWeatherText(), "");

                // Each part is added only when non-empty: a direction D with speed S gives "D风 S",
                // speed alone gives just S, and both empty leave the wind text blank.
                StringBuilder windBuilder = new StringBuilder();
                if (!TextUtils.isEmpty(realTime.getWindDirection())){
                    windBuilder.append(realTime.getWindDirection());
                    windBuilder.append("风 ");
                }
                if (!TextUtils.isEmpty(realTime.getWindSpeed())){
                    windBuilder.append(realTime.getWindSpeed());
                }

                windText.setText(windBuilder.toString());

                setText(aqiText, String.valueOf((int) realTime.getAqi()), "");
                String aqiTextStr = realTime.getAqiText();
                // Long descriptions are cut to their first two characters, so a five-character
                // text keeps only its first two; null or shorter text passes through unchanged.
                if (aqiTextStr != null && aqiTextStr.length() > 2) {
                    aqiTextStr = aqiTextStr.substring(0, 2);
                }
                setText(aqiDescText, aqiTextStr, "");
                aqiProgress.setProgColor(DimenUtils.getAqiColor(realTime.getAqi()));
                // Progress is the AQI divided by five and truncated, so an AQI of 150 gives 30 and
                // 500 gives 100.
                aqiProgress.setProgress((int) (realTime.getAqi() / 5.0F));
                somatosensoryText.setText("体感 " + realTime.getSomatosensory());

                setText(rainWarningText, realTime.getRainWarning(), "");
                // The container is shown only when the rain warning is non-empty, so a null or ""
                // warning hides the whole block rather than showing an empty label.
                if (!TextUtils.isEmpty(realTime.getRainWarning())) {
                    rainContainer.setVisibility(View.VISIBLE);
                } else {
                    rainContainer.setVisibility(View.GONE);
                }
            }

            WeatherBean.WeatherDay today = weatherBean.getWeatherToday();
            WeatherBean.WeatherDay tomorrow = weatherBean.getWeatherTomorrow();

            if (today != null) {
                // Both bounds are truncated to int before joining, so a low of 12.4 and a high of
                // 20.9 show as "12~20°".
                todayTempText.setText(new StringBuilder()
                        .append((int) today.getTempLow())
                        .append("~")
                        .append((int) today.getTempHigh())
                        .append("°"));
                setText(todayWeatherText, today.getWeatherText(), "");

                setText(aqiTodayText, today.getAqiText(), "");
                aqiTodayText.setBackground(DimenUtils.getAqiBackground(today.getAqi()));
            } else {
                // With no day data only the temperature and weather text are reset; the AQI label
                // for that day keeps whatever an earlier bind set on this recycled view.
                todayTempText.setText("- ~ -");
                todayWeatherText.setText("");
            }

            if (tomorrow != null) {
                tomorrowTempText.setText(new StringBuilder()
                        .append((int) tomorrow.getTempLow())
                        .append("~")
                        .append((int) tomorrow.getTempHigh())
                        .append("°"));
                setText(tomorrowWeatherText, tomorrow.getWeatherText(), "");

                setText(aqiTomorrowText, tomorrow.getAqiText(), "");
                aqiTomorrowText.setBackground(DimenUtils.getAqiBackground(tomorrow.getAqi()));

            } else {
                tomorrowTempText.setText("- ~ -");
                tomorrowWeatherText.setText("");
            }

            List<WeatherBean.Warning> warningList = weatherBean.getWarnings();
            // The strip is made visible and given the full list to cycle through only when the
            // list is non-empty; otherwise it is removed from layout.
            if (!StringUtils.isEmpty(warningList)) {
                warningView.setVisibility(View.VISIBLE);
                warningView.setLooperData(warningList);
            } else {
                warningView.setVisibility(View.GONE);
            }

            WeatherBean.AlmanacInfo almanacInfo = weatherBean.getAlmanacInfo();
            // The year is followed by a space only when present, so an empty year yields the month
            // alone and both empty give an empty string.
            if (almanacInfo != null) {
                StringBuilder stringBuilder = new StringBuilder();
                if (!TextUtils.isEmpty(almanacInfo.getLunarYear())){
                    stringBuilder.append(almanacInfo.getLunarYear());
                    stringBuilder.append(" ");
                }
                if (!TextUtils.isEmpty(almanacInfo.getLunarMonth())){
                    stringBuilder.append(almanacInfo.getLunarMonth());
                }
                setText(lunarDateText, stringBuilder.toString(),"");
            }


            // The ad slot is looked up by a fixed key in the shared config cache; when no source
            // exists the image keeps its previous picture and listener.
            AdBean.AdSource source = AdConfigCache.getInstance().
                    getOperationSource("10023operationA6");
            if (source != null) {
                List<AdBean.OperationData> list = source.getOperationData();
                // Only the first operation entry is used even when the source lists several; its
                // image URL is loaded and the same entry is passed to the click listener.
                if (list != null && list.size() > 0) {
                    AdBean.OperationData data = list.get(0);
                    if (data != null) {
                        DisplayUtils.loadImage(adImage, data.getImgUrl());
                        adImage.setOnClickListener(new HeaderAdClickListener(this, data));
                    }
                }

                int w = source.getWidth();
                int h = source.getHeight();
                // Width and height from the source are treated as dp and converted to pixels; if
                // either is zero the existing layout size is kept unchanged.
                if (w != 0 && h != 0) {
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) adImage.getLayoutParams();
                    lp.width = DisplayUtils.dp2px(itemView.getContext(), w);
                    lp.height = DisplayUtils.dp2px(itemView.getContext(), h);
                }

            }

        }

        //空气监测
        aqiProgress.setOnClickListener(new AqiClickListener(this));
        //今日天气
        todayLayout.setOnClickListener(new TodayForecastClickListener(this));
        //明日天气
        tomorrowLayout.setOnClickListener(new TomorrowForecastClickListener(this));
        //天气语音播报
        voiceImage.setOnClickListener(new HeaderVoiceClickListener(this, animatable));
        // Unlike the listeners above, the rain block also receives the adapter position, and it is
        // wired even when the model was null.
        setChildClickListener(rainContainer, animatable, position);
    }

    /**
     * Picks the header background for a weather code, by day or night.
     */
    private static int getHeaderBackground(int weatherCode, boolean isNight) {
        // Codes 19 and 20 ignore the night flag. Codes 0, 1 and 24 switch to the fourth background
        // at night; 3, 4 and the larger group switch to the fifth. Unlisted codes such as 2 or 13
        // fall to the default and keep the first background at night too, so code 24 gives the
        // fourth background at night and the second by day.
        switch (weatherCode) {
            case 0:
            case 1:
                return isNight ? R.drawable.shape_home_header_weather_4 : R.drawable.shape_home_header_weather_1;
            case 3:
            case 4:
                return isNight ? R.drawable.shape_home_header_weather_5 : R.drawable.shape_home_header_weather_1;
            case 5:
            case 9:
            case 10:
            case 11:
            case 12:
            case 15:
            case 16:
            case 17:
            case 18:
            case 22:
            case 25:
            case 26:
            case 27:
                return isNight ? R.drawable.shape_home_header_weather_5 : R.drawable.shape_home_header_weather_2;
            case 19:
            case 20:
                return R.drawable.shape_home_header_weather_3;
            case 24:
                return isNight ? R.drawable.shape_home_header_weather_4 : R.drawable.shape_home_header_weather_2;
            default:
                return R.drawable.shape_home_header_weather_1;
        }
    }

}
