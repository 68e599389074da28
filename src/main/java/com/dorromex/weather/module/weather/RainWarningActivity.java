/*
 * Shows precipitation details for one area passed in through ARouter. onCreate injects the area
 * and binds the views. It then requests rain info for that area on an IO thread and hands the
 * response to WeatherRainPresenter on the main thread, and finally loads an ad into a container.
 * showRain fills the current-conditions texts. It also turns the rainfall series into chart points
 * on MinutePrecipitationView: x positions are equal columns after a label gutter, y positions are
 * interpolated between rainfall level thresholds, and curve control points are derived from
 * successive midpoints.
 */
package com.dorromex.weather.module.weather;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.qiguan.handwnl.R;
import com.dorromex.baselib.base.http.BaseResponse;
import com.dorromex.baselib.base.mvp.BaseMVPActivity;
import com.dorromex.weather.module.weather.bean.WeatherRainBean;
import com.dorromex.weather.weight.MinutePrecipitationView;

import ad.source.AdRequest;
import app.base.common.utils.DisplayUtils;
import app.ad.splash2.SplashAdWithViewHelper;
import app.web.holder.WebHolder;
import weather.area.model.WeatherArea;
import app.weather.home.ui.RainWarningClickListener;
import app.weather.presenter.ErrorConsumer;
import app.weather.presenter.WeatherRainPresenter;
import app.weather.view.RainView;
import app.core.weather.api.ApiClient;
import app.core.weather.common.WeatherIconMapper;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;
import lib.common.core.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@Route(path = "/weather/rainWarning")
public class RainWarningActivity extends BaseMVPActivity implements RainView {

    public ImageView backButton;
    public TextView titleText;

    public MinutePrecipitationView precipitationView;
    public TextView rainDesText;

    public ImageView weatherIcon;
    public TextView temperatureText;
    public TextView weatherText;
    public TextView feelsLikeText;
    public TextView humidityText;
    public TextView pressureText;
    public TextView windDirectionText;
    public TextView windSpeedText;
    public TextView uvText;
    public TextView visibilityText;

    /**
     * Filled from the "area" intent extra by the ARouter injector. It is null if the extra is
     * absent.
     */
    @Autowired
    public WeatherArea area;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rain_warning);
        // Injection must run before area is read below. Otherwise the request is always skipped.
        ARouter.getInstance().inject(this);
        ImmersionBar.with(this)
                .statusBarView(findViewById(R.id.weather_status_bar_view))
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .init();

        backButton = findViewById(R.id.img_weather_title_back);
        titleText = findViewById(R.id.tv_weather_title_txt);

        precipitationView = findViewById(R.id.minute_view);
        rainDesText = findViewById(R.id.tv_rain_des);

        weatherIcon = findViewById(R.id.img_weather);
        temperatureText = findViewById(R.id.tv_temperature);
        weatherText = findViewById(R.id.tv_weather_text);
        feelsLikeText = findViewById(R.id.tv_somatosensory);
        humidityText = findViewById(R.id.tv_humidity);
        pressureText = findViewById(R.id.tv_air_pressure);
        windDirectionText = findViewById(R.id.tv_wind_direction);
        windSpeedText = findViewById(R.id.tv_wind_speed);
        uvText = findViewById(R.id.tv_ultraviolet);
        visibilityText = findViewById(R.id.tv_visibility);
        titleText.setText("降水详情");
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The presenter comes from the base activity. The cast holds because createPresenter
        // returns a WeatherRainPresenter.
        WebHolder basePresenter = presenter;
        if (basePresenter != null) {
            WeatherRainPresenter rainPresenter = (WeatherRainPresenter) basePresenter;
            // With no area, no request is made and the screen keeps its layout defaults.
            if (area != null) {
                Map map = area.toQueryMap();
                // The network call runs on the IO scheduler and the result is delivered on the
                // main thread. Errors go to the shared ErrorConsumer.
                ApiClient.getInstance().getWeatherApi().getRainInfo(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> rainPresenter.onRainLoaded((BaseResponse) response),
                                ErrorConsumer.INSTANCE, Functions.EMPTY_ACTION);
            }
        }

        FrameLayout adContainer = findViewById(R.id.frame_ad_container);
        SplashAdWithViewHelper adHelper = new SplashAdWithViewHelper();
        // The ad width is the screen width converted from pixels to dp. The height is passed as 0.
        int width = DisplayUtils.px2dp(this, DisplayUtils.getScreenWidth(adContainer.getContext()));
        int height = 0;
        RainWarningClickListener adListener = new RainWarningClickListener(this);
        AdRequest adRequest = new AdRequest();
        adRequest.container = adContainer;
        adRequest.width = width;
        adRequest.height = height;
        adRequest.placeId = "10023template28";
        adRequest.fullScreen = false;
        adRequest.listener = adListener;
        adRequest.closeable = false;
        adHelper.showSplashWithView(this, adContainer, adRequest);
    }

    @Override
    public WebHolder createPresenter() {
        return new WeatherRainPresenter();
    }

    /**
     * A null bean, or null weather or rain sections, leave the matching views unchanged. Empty
     * strings are also skipped for text fields, so the previous text stays.
     */
    @Override
    public void showRain(WeatherRainBean rainBean) {
        if (rainBean == null) {
            return;
        }
        WeatherRainBean.Weather mWeather = rainBean.getWeather();
        if (mWeather != null) {
            weatherIcon.setImageResource(WeatherIconMapper.getWeatherIcon(mWeather.getWeatherCode()));
            // The temperature is truncated to an int, so 23.8 shows as "23".
            temperatureText.setText(String.valueOf((int) mWeather.getTemperature()));
            if (!TextUtils.isEmpty(mWeather.getWeatherText())) {
                weatherText.setText(mWeather.getWeatherText());
            }
            feelsLikeText.setText(mWeather.getSomatosensory());
            // Humidity arrives as a fraction: 0.65 becomes 65 and displays as "65%".
            int humidity = (int) (mWeather.getHumidity() * 100f);
            humidityText.setText(humidity + "%");
            // The cast applies before the division, so 101325.7 becomes 101325, then 1013.25,
            // displayed as "1013.25hPa".
            float airPressure = (int) mWeather.getAirPressure() / 100f;
            pressureText.setText(airPressure + "hPa");
            if (!TextUtils.isEmpty(mWeather.getWindDirection())) {
                windDirectionText.setText(mWeather.getWindDirection() + "风");
            }
            if (!TextUtils.isEmpty(mWeather.getWindSpeed())) {
                windSpeedText.setText(mWeather.getWindSpeed());
            }
            if (!TextUtils.isEmpty(mWeather.getUltraviolet())) {
                uvText.setText(mWeather.getUltraviolet());
            }
            visibilityText.setText(mWeather.getVisibility() + "公里");
        }

        WeatherRainBean.RainInfo rainInfo = rainBean.getRainInfo();
        if (rainInfo != null) {
            if (!TextUtils.isEmpty(rainInfo.getDes())) {
                rainDesText.setText(rainInfo.getDes());
            }
            if (!StringUtils.isEmpty(rainInfo.getRainFall())) {
                // Both bounds start at 0, so min never ends above 0 and max never ends below 0.
                float min = 0, max = 0;
                for (float value : rainInfo.getRainFall()) {
                    min = Math.min(value, min);
                    max = Math.max(value, max);
                }
                // Three row labels sit in the bands between four level thresholds (0, 0.25, 0.5,
                // 1), which the y mapping below uses as row boundaries.
                List<String> rows = new ArrayList<>();
                List<Float> times = new ArrayList<>();
                rows.add("小");
                rows.add("中");
                rows.add("大");
                times.add(0f);
                times.add(0.25f);
                times.add(0.5f);
                times.add(1f);
                List<Float> rainFall = rainInfo.getRainFall();
                if (!StringUtils.isEmpty(rainFall) && !StringUtils.isEmpty(rows) && !StringUtils.isEmpty(times)) {
                    precipitationView.rowLabels.addAll(rows);
                    precipitationView.times.addAll(times);
                    precipitationView.values.addAll(rainFall);
                    precipitationView.pointCount = precipitationView.values.size();
                    float defaultLabelWidth = precipitationView.labelPaint.measureText("小");
                    // The gutter is the first row label's text width plus 5dp. The "小" width is
                    // the fallback if that label were empty. The gutter is stored as the view's
                    // offset and also used locally.
                    float labelWidth = precipitationView.offset =
                            (!TextUtils.isEmpty(precipitationView.rowLabels.get(0))
                                    ? precipitationView.labelPaint.measureText(precipitationView.rowLabels.get(0))
                                    : defaultLabelWidth) + precipitationView.dpToPx(5.0F);
                    // Chart width is what remains of the view width after padding and the label
                    // gutter.
                    float chartWidth = precipitationView.width - precipitationView.paddingLeft
                            - precipitationView.paddingRight - labelWidth;
                    int pointCount = precipitationView.pointCount;
                    // Each point gets an equal column. For example, a 600px chart with 120 points
                    // gives columns 5px wide. pointCount is at least 1 here because empty rainfall
                    // is filtered out above.
                    precipitationView.scale = chartWidth / pointCount;
                    precipitationView.points = new float[pointCount][2];
                    float[][] extraPoints = new float[precipitationView.pointCount * 2][2];

                    // Map each rainfall value to an x in the middle of its column and a y between the level lines
                    for (int index = 0; index < precipitationView.pointCount; index++) {
                        float[][] points = precipitationView.points;
                        float columnWidth = precipitationView.scale;
                        // x = offset + index * column + column / 2. With offset 40 and column 5,
                        // index 0 gives 42.5.
                        points[index][0] = columnWidth / 2.0F + (index * columnWidth + precipitationView.offset);
                        float value = precipitationView.values.get(index).floatValue();
                        int level = 0;
                        float y;
                        // The loop walks the thresholds until it reaches the first one above the
                        // value. A value below the first threshold, or an empty threshold list,
                        // gives y = 0. A value at or above the last threshold gives (size - 1) *
                        // rowHeight, which is 3 rows. Otherwise y interpolates within the
                        // bracketing band. For 0.375, the bracket is 0.25 to 0.5, so y = ((0.375 -
                        // 0.25) / 0.25 + 1) * rowHeight = 1.5 rows. A value of exactly 0 gives 0.
                        while (true) {
                            if (level < precipitationView.times.size()) {
                                float levelValue = precipitationView.times.get(level).floatValue();
                                if (!(value < levelValue)) {
                                    if (level == precipitationView.times.size() - 1) {
                                        y = (precipitationView.times.size() - 1) * precipitationView.rowHeight;
                                        break;
                                    }
                                    level++;
                                    continue;
                                }
                                if (level != 0) {
                                    level--;
                                    float lowerValue = precipitationView.times.get(level).floatValue();
                                    y = ((value - lowerValue) / (levelValue - lowerValue) + level)
                                            * precipitationView.rowHeight;
                                    break;
                                }
                            }
                            y = 0.0F;
                            break;
                        }
                        points[index][1] = y;
                    }

                    // Midpoints of the polyline, used to derive curve control points
                    float[][] points = precipitationView.points;
                    int length = points.length;
                    float[][] midPoints = new float[length][2];
                    float[][] midOfMidPoints = new float[length][2];
                    float[][] controlPoints = new float[length * 2][2];
                    for (int index = 0; index < length - 1; index++) {
                        midPoints[index][0] = (points[index][0] + points[index + 1][0]) / 2.0F;
                        midPoints[index][1] = (points[index][1] + points[index + 1][1]) / 2.0F;
                    }
                    for (int index = 0; index < length - 2; index++) {
                        midOfMidPoints[index][0] = (midPoints[index][0] + midPoints[index + 1][0]) / 2.0F;
                        midOfMidPoints[index][1] = (midPoints[index][1] + midPoints[index + 1][1]) / 2.0F;
                    }
                    for (int index = 0; index < length - 2; index++) {
                        int controlIndex = index * 2;
                        controlPoints[controlIndex][0] = midPoints[index][0];
                        controlPoints[controlIndex][1] = midPoints[index][1] + points[index + 1][1]
                                - midOfMidPoints[index][1];
                        controlPoints[controlIndex + 1][0] = midPoints[index + 1][0];
                        controlPoints[controlIndex + 1][1] = midPoints[index + 1][1] + points[index + 1][1]
                                - midOfMidPoints[index][1];
                    }
                    // Requests a redraw so the view paints with the new points.
                    precipitationView.invalidate();
                }
            }
        }
    }
}
