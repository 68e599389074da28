/*
 * Binds the home page's main weather header from a BaseWeatherModel: a row of tool shortcuts,
 * current conditions, today and tomorrow summaries, weather warnings, the lunar date and a
 * configured operation image. The constructor looks up every child view once and creates a
 * TtsPlayer whose playback callbacks swap the voice icon between its playing and idle images. bind
 * casts the list item and hands it to bindModel, which fills each section only when that part of
 * the WeatherBean is non-null, then reports a measured screen position to actionListener after
 * layout. Taps on tool cells go to onToolClick, which routes by the tool's type.
 */
package com.dorromex.weather.module.weather.adapter.viewholder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.jalladex.fenbeno.http.AdBean;
import com.qiguan.handwnl.R;
import com.dorromex.weather.module.weather.adapter.WeatherPageListAdapter;
import com.dorromex.weather.module.weather.adapter.model.BaseWeatherModel;
import com.dorromex.weather.module.weather.bean.MineToolBean;
import com.dorromex.weather.module.weather.bean.WeatherBean;
import com.dorromex.weather.module.weather.weight.WeatherWarningView;
import com.dorromex.weather.weight.CircleProgress;

import app.ad.config.AdConfigCache;
import app.startup.BaseApplication;
import app.storage.DimenUtils;
import app.weather.listener.AqiPageClickListener;
import app.weather.listener.Header1AdClickListener;
import app.weather.listener.Header1TodayForecastClickListener;
import app.weather.listener.Header1TomorrowForecastClickListener;
import app.weather.listener.Header1VoiceClickListener;
import app.weather.listener.RainWarningClickListener;
import e.a0.speech.TtsPlayer;
import lib.common.core.util.StringUtils;
import app.stats.event.AdAction;
import app.stats.event.AdEventTracker;
import app.stats.event.WeatherTabTracker;
import app.base.common.utils.DisplayUtils;

import java.util.List;
import app.storage.ToastUtils;

/**
 * 功能简述 首页主要天气信息
 */
public class HeaderViewHolder1 extends BaseWeatherViewHolder {

    public LinearLayout headerToolsLayout; //工具栏布局
    public TextView temperatureView; //当前气温
    public TextView weatherTextView; //当前天气描述 ：雨，晴等
    public TextView windView; //风况
    public TextView somatosensoryView; //体感温度
    public RelativeLayout todayLayout; //今天
    public TextView todayTempView; //今天气温
    public TextView todayWeatherView; //今天天气
    public RelativeLayout tomorrowLayout; //明天
    public TextView tomorrowTempView; //明天气温
    public TextView tomorrowWeatherView; //明天天气
    public TextView aqiView; //今日空气质量
    public TextView aqiDescView; //空气质量描述
    public WeatherWarningView warningView; //气象预警
    public LinearLayout rainContainer; //下雨信息
    public TextView rainWarningView; //下雨预警
    /**
     * Shows the first entry of the operation source read in bindModel; its size may be overridden
     * from that source's width and height.
     */
    public ImageView adImage;
    public ImageView voiceImage; //语音
    public TextView lunarDateView; //农历日期
    public CircleProgress aqiProgress; //空气质量
    public TextView aqiTodayView; //今天空气质量
    public TextView aqiTomorrowView; //明天空气质量
    public TtsPlayer ttsPlayer; //语音
    /**
     * Block whose bottom edge is reported to actionListener when the rain row is not visible.
     */
    public RelativeLayout infoLayout;
    /**
     * Assigned from outside; when non-null, each bindModel posts it the on-screen bottom Y of the
     * rain row or of infoLayout.
     */
    public WeatherPageListAdapter.ActionListener actionListener;


    /**
     * Every view is looked up once here; headerToolsLayout and infoLayout are null-checked later,
     * but the other views are used directly in bindModel.
     */
    public HeaderViewHolder1(@NonNull View itemView) {
        super(itemView);
        headerToolsLayout = itemView.findViewById(R.id.header_recycler_linear);
        temperatureView = itemView.findViewById(R.id.tv_temperature);
        weatherTextView = itemView.findViewById(R.id.tv_weather_text);
        windView = itemView.findViewById(R.id.tv_wind);
        somatosensoryView = itemView.findViewById(R.id.tv_somatosensory);
        todayLayout = itemView.findViewById(R.id.rel_weather_today);
        todayTempView = itemView.findViewById(R.id.tv_today_temp);
        todayWeatherView = itemView.findViewById(R.id.tv_today_weather);
        tomorrowLayout = itemView.findViewById(R.id.rel_weather_tomorrow);
        tomorrowTempView = itemView.findViewById(R.id.tv_tomorrow_temp);
        tomorrowWeatherView = itemView.findViewById(R.id.tv_tomorrow_weather);
        aqiView = itemView.findViewById(R.id.tv_aqi);
        aqiDescView = itemView.findViewById(R.id.tv_aqi_desc);
        warningView = itemView.findViewById(R.id.warning_view);
        rainContainer = itemView.findViewById(R.id.rel_rain_container);
        rainWarningView = itemView.findViewById(R.id.tv_rain_warning);
        adImage = itemView.findViewById(R.id.img_right_ad);
        voiceImage = itemView.findViewById(R.id.img_weather_voice);
        lunarDateView = itemView.findViewById(R.id.tv_lunar_date);
        aqiProgress = itemView.findViewById(R.id.progress_aqi);
        aqiTodayView = itemView.findViewById(R.id.tv_aqi_today);
        aqiTomorrowView = itemView.findViewById(R.id.tv_aqi_tomorrow);
        infoLayout = itemView.findViewById(R.id.rel_weather_info);
        itemView.getContext();
        // Captures voiceImage so that playback start shows the playing icon and playback end
        // restores the play icon.
        TtsPlayer.PlaybackListener playbackListener = new TtsPlayer.PlaybackListener() {
            /**
             * 开始播放
             */
            @Override
            public void onStart() {
                DisplayUtils.loadImageRes(voiceImage, R.mipmap.ic_voice_playing);
            }

            /**
             * 播放结束
             */
            @Override
            public void onFinished() {
                DisplayUtils.loadImageRes(voiceImage, R.mipmap.ic_voice_play);
            }
        };
        ttsPlayer = new TtsPlayer(playbackListener);
    }

    /**
     * The item must be a BaseWeatherModel or the cast throws ClassCastException; the position
     * argument is not used.
     */
    @Override
    public void bind(Object o, int i) {
        BaseWeatherModel baseModel = (BaseWeatherModel) o;
        bindModel(baseModel);
    }


    /**
     * Each section is skipped when its data is null, so its views keep whatever the previous bind
     * left in them; the click listeners at the end are attached even when the model or bean is
     * null.
     */
    public void bindModel(BaseWeatherModel baseWeatherModel) {
        if (baseWeatherModel != null && baseWeatherModel.getWeatherBean() != null) {
            WeatherBean weatherBean = baseWeatherModel.getWeatherBean();
            //首页工具栏
            List<MineToolBean> headTools = weatherBean.getHeadTools();
            if (headerToolsLayout != null) {
                if (headTools != null && headTools.size() > 0) {
                    headerToolsLayout.setVisibility(View.VISIBLE);
                    // Clearing first keeps a rebind of a recycled holder from appending a second
                    // set of tool cells.
                    headerToolsLayout.removeAllViews();
                    // Counts every list entry, null ones included, so the position passed to
                    // onToolClick matches the entry's index in headTools.
                    int index = 0;
                    for (MineToolBean bean : headTools) {
                        final View inflate = LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_home_head_tool_binder, headerToolsLayout, false);

                        ImageView toolImage = inflate.findViewById(R.id.item_mint_tool_img);
                        TextView toolDesc = inflate.findViewById(R.id.item_mint_tool_txt);
                        LinearLayout toolLayout = inflate.findViewById(R.id.item_mint_tool_layout);
                        toolDesc.setTextColor(Color.WHITE);
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) toolLayout.getLayoutParams();
                        // Each cell gets a fifth of the screen width, e.g. 1080 px gives 216 px
                        // per cell, so five tools fill the row and more than five run past it.
                        layoutParams.width = (int) (DisplayUtils.getScreenWidth(itemView.getContext()) / 5f);
                        toolLayout.setLayoutParams(layoutParams);

                        if (bean != null) {
                            // An icon URL containing ".gif" anywhere is loaded as an animated GIF;
                            // any other URL, or a null one, is loaded as a still image with GIF
                            // animation turned off. Both paths pass a null URL as an empty string,
                            // show the launcher icon while loading and on error, cache on disk,
                            // load a 0.1-scale thumbnail first and use a 3000 ms HTTP timeout.
                            if (bean.getIcon() == null || bean.getIcon().indexOf(".gif") == -1) {
                                String mTemplateUrl = bean.getIcon();
                                if (toolImage != null) {
                                    Glide.with(BaseApplication.instance)
                                            .load(mTemplateUrl == null ? "" : mTemplateUrl)
                                            .set(GifOptions.DISABLE_ANIMATION, true)
                                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                                            .placeholder(R.mipmap.ic_launcher)
                                            .thumbnail(0.1f)
                                            .error(R.mipmap.ic_launcher)
                                            .set(HttpGlideUrlLoader.TIMEOUT, 3000)
                                            .into(toolImage);
                                }
                            } else {
                                String mTemplateUrl = bean.getIcon();
                                if (toolImage != null) {
                                    Glide.with(BaseApplication.instance).asGif()
                                            .load(mTemplateUrl == null ? "" : mTemplateUrl)
                                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                                            .placeholder(R.mipmap.ic_launcher)
                                            .thumbnail(0.1f)
                                            .error(R.mipmap.ic_launcher)
                                            .set(HttpGlideUrlLoader.TIMEOUT, 3000)
                                            .into(toolImage);
                                }
                            }
                            toolDesc.setText(bean.getName());
                            // Copies index into a final local because the lambda cannot capture
                            // the loop variable that changes.
                            final int fIndex = index;
                            inflate.setOnClickListener(v -> onToolClick(fIndex, bean, v));
                        }
                        // A null bean still adds an empty cell with no click handler, which keeps
                        // the slots aligned with list positions.
                        headerToolsLayout.addView(inflate);
                        index++;
                    }

                } else {
                    headerToolsLayout.setVisibility(View.GONE);
                }
            }
            //实时天气信息
            WeatherBean.WeatherRealTime weatherRealTime = weatherBean.getWeatherRealTime();
            if (weatherRealTime != null) {
                // The int cast truncates toward zero: 23.8 shows "23" and -1.5 shows "-1".
                temperatureView.setText(String.valueOf((int) weatherRealTime.getTemperature()));
                setText(weatherTextView, weatherRealTime.getWeatherText(), "");
                // Joins direction, "风" and a space, then the speed; direction "东" with speed "3级"
                // gives "东风 3级", and either part is left out when empty.
                StringBuilder windBulder = new StringBuilder();
                if (!TextUtils.isEmpty(weatherRealTime.getWindDirection())) {
                    windBulder.append(weatherRealTime.getWindDirection()).append("风").append(" ");
                }
                if (!TextUtils.isEmpty(weatherRealTime.getWindSpeed())) {
                    windBulder.append(weatherRealTime.getWindSpeed());
                }
                windView.setText(windBulder.toString());
                setText(aqiView, String.valueOf((int) weatherRealTime.getAqi()), "");
                String aqiText = weatherRealTime.getAqiText();
                // Keeps at most the first two characters, e.g. "轻度污染" becomes "轻度"; shorter text
                // and null pass through unchanged.
                if (aqiText != null && aqiText.length() > 2) {
                    aqiText = aqiText.substring(0, 2);
                }
                setText(aqiDescView, aqiText, "");
                aqiProgress.setProgColor(DimenUtils.getAqiColor(weatherRealTime.getAqi()));
                float aqi = weatherRealTime.getAqi();
                // Progress is the AQI divided by 5 and truncated, e.g. AQI 250 gives 50 and AQI 12
                // gives 2.
                int process = (int) (aqi / 5);
                aqiProgress.setProgress(process);
                somatosensoryView.setText("体感 " + weatherRealTime.getSomatosensory());
                setText(rainWarningView, weatherRealTime.getRainWarning(), "");
                // The rain row is shown only when the rain warning text is non-empty.
                if (!TextUtils.isEmpty(weatherRealTime.getRainWarning())) {
                    rainContainer.setVisibility(View.VISIBLE);
                } else {
                    rainContainer.setVisibility(View.GONE);
                }
            }

            // Runs after the real-time block so the rain row's visibility reflects this bind, or
            // the previous one if real-time data was null. post defers the measurement until
            // layout has run, so getLocationOnScreen and getMeasuredHeight have values; a top of
            // 400 px and a height of 120 px report 520.
            if (rainContainer != null && rainContainer.getVisibility() == View.VISIBLE) {
                rainContainer.post(() -> {
                    if (actionListener != null) {
                        int[] location = new int[2];
                        rainContainer.getLocationOnScreen(location);
                        actionListener.onAction(location[1] + rainContainer.getMeasuredHeight());
                    }
                });
            } else {
                if (infoLayout != null) {
                    infoLayout.post(() -> {
                        if (actionListener != null) {
                            int[] location = new int[2];
                            infoLayout.getLocationOnScreen(location);
                            actionListener.onAction(location[1] + infoLayout.getMeasuredHeight());
                        }
                    });
                }
            }

            WeatherBean.WeatherDay today = weatherBean.getWeatherToday();
            WeatherBean.WeatherDay tomorrow = weatherBean.getWeatherTomorrow();

            // The range is truncated low, "~", truncated high and "°", e.g. 12.7 and 25.3 give
            // "12~25°". A missing day shows "- ~ -" and clears the weather text, while its AQI
            // label keeps its previous text and background.
            if (today != null) {
                todayTempView.setText(String.valueOf((int) today.getTempLow()) + "~" + String.valueOf((int) today.getTempHigh()) + "°");
                setText(todayWeatherView, today.getWeatherText(), "");
                setText(aqiTodayView, today.getAqiText(), "");
                aqiTodayView.setBackground(DimenUtils.getAqiBackground(today.getAqi()));
            } else {
                todayTempView.setText("- ~ -");
                todayWeatherView.setText("");
            }

            if (tomorrow != null) {
                tomorrowTempView.setText(String.valueOf((int) tomorrow.getTempLow()) + "~" + String.valueOf((int) tomorrow.getTempHigh()) + "°");
                setText(tomorrowWeatherView, tomorrow.getWeatherText(), "");
                setText(aqiTomorrowView, tomorrow.getAqiText(), "");
                aqiTomorrowView.setBackground(DimenUtils.getAqiBackground(tomorrow.getAqi()));
            } else {
                tomorrowTempView.setText("- ~ -");
                tomorrowWeatherView.setText("");
            }

            List<WeatherBean.Warning> warnings = weatherBean.getWarnings();
            // The warning view is shown and given the whole list to loop through only when
            // StringUtils.isEmpty reports entries; otherwise it is hidden.
            if (!StringUtils.isEmpty(warnings)) {
                warningView.setVisibility(View.VISIBLE);
                warningView.setLooperData(warnings);
            } else {
                warningView.setVisibility(View.GONE);
            }

            WeatherBean.AlmanacInfo almanacInfo = weatherBean.getAlmanacInfo();
            if (almanacInfo != null) {
                // Builds the lunar year, a space, then the lunar month, leaving out any empty
                // part.
                StringBuilder almanacBuilder = new StringBuilder();

                if (!TextUtils.isEmpty(almanacInfo.getLunarYear())) {
                    almanacBuilder.append(almanacInfo.getLunarYear()).append(" ");
                }
                if (!TextUtils.isEmpty(almanacInfo.getLunarMonth())) {
                    almanacBuilder.append(almanacInfo.getLunarMonth());
                }
                setText(lunarDateView, almanacBuilder.toString(), "");
            }

            // Only the first OperationData of this source is shown, and a SHOW event is recorded
            // on every bind that finds one.
            AdBean.AdSource operationA6 = AdConfigCache.getInstance().getOperationSource("10023operationA6");
            if (operationA6 != null) {
                List<AdBean.OperationData> opDatas = operationA6.getOperationData();
                if (opDatas != null && opDatas.size() > 0) {
                    AdBean.OperationData operationData = opDatas.get(0);
                    if (operationData != null) {
                        AdEventTracker.INSTANCE.weatherRightSuspension(AdAction.SHOW);
                        DisplayUtils.loadImage(adImage, operationData.getImgUrl());
                        adImage.setOnClickListener(new Header1AdClickListener(this, operationData));
                    }
                }
                // Width and height are taken as dp and applied only when both are non-zero, e.g.
                // 60 by 80 dp on a density-3 screen become 180 by 240 px.
                int sourceWidth = operationA6.getWidth();
                int sourceHeight = operationA6.getHeight();
                if (sourceWidth != 0 && sourceHeight != 0) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) adImage.getLayoutParams();
                    layoutParams.width = DisplayUtils.dp2px(itemView.getContext(), sourceWidth);
                    layoutParams.height = DisplayUtils.dp2px(itemView.getContext(), sourceHeight);
                }
            }
        }
        // Each listener receives this holder, and the voice listener also the model, so they are
        // replaced with fresh ones on every bind.
        aqiProgress.setOnClickListener(new AqiPageClickListener(this));
        todayLayout.setOnClickListener(new Header1TodayForecastClickListener(this));
        tomorrowLayout.setOnClickListener(new Header1TomorrowForecastClickListener(this));
        voiceImage.setOnClickListener(new Header1VoiceClickListener(this, baseWeatherModel));
        rainContainer.setOnClickListener(new RainWarningClickListener(this));
    }

    /**
     * 工具栏点击处理
     * @param position
     * @param mMineToolBean
     * @param view
     */
    public void onToolClick(int position, MineToolBean mMineToolBean, View view) {
        WeatherTabTracker.INSTANCE.tabHeadClick(position);
        int type = mMineToolBean.getType();
        switch (type) {
            case 0:
                String path = mMineToolBean.getRoutePath();
                Context appContext = itemView.getContext();
                // Any exception while parsing the path or navigating, including a null path, is
                // caught and logged together with the path.
                try {
                    Uri uri = Uri.parse(path);
                    Postcard build = ARouter.getInstance().build(uri);
                    build.navigation(appContext);
                } catch (Exception exception) {
                    Log.d("aroute", "路由跳转异常: " + path);
                    exception.printStackTrace();
                }
                break;
            case 1:
                String url = mMineToolBean.getRoutePath();
                Context context = itemView.getContext();
                // An empty or null URL does nothing; any failure parsing it or starting the
                // activity is caught and shows a failure toast.
                if (!TextUtils.isEmpty(url)) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        if (context != null) {
                            context.startActivity(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (context != null) {
                            Toast.makeText(context, "跳转失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
            default:
                ToastUtils.showShort("未知类型");
                break;

        }
    }

}
