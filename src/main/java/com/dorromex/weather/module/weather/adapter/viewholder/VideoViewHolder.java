/*
 * Loads the video section of a weather payload into a JzvdStd player. The constructor finds the
 * player view and sends one show event. bind casts the item to BaseWeatherModel, and bindVideo
 * then hands the video URL and title to the player and loads the poster image.
 */
package com.dorromex.weather.module.weather.adapter.viewholder;

import com.qiguan.handwnl.R;
import com.dorromex.weather.module.weather.adapter.model.BaseWeatherModel;
import com.dorromex.weather.module.weather.bean.WeatherBean;

import cn.jzvd.JZDataSource;
import cn.jzvd.JZMediaSystem;

import app.storage.DimenUtils;
import app.stats.event.AnalyticsEvents;

import app.base.common.utils.DisplayUtils;
import android.view.View;
import androidx.annotation.NonNull;
import cn.jzvd.JzvdStd;

public class VideoViewHolder extends BaseWeatherViewHolder {
    public JzvdStd videoView;

    public VideoViewHolder(@NonNull View itemView) {
        super(itemView);
        videoView = itemView.findViewById(R.id.jz_video_view);
        // Runs once each time a holder is created, not on each bind, so a recycled holder that
        // shows new data sends no further event.
        DimenUtils.onEvent(AnalyticsEvents.V_FORECAST_VIDEO_SHOW);
    }


    @Override
    public void bind(Object o, int position) {
        // Anything other than a BaseWeatherModel or null throws ClassCastException here; null
        // passes the cast and bindVideo drops it.
        bindVideo((BaseWeatherModel) o);
    }

    public void bindVideo(BaseWeatherModel model) {
        if (model == null || model.getWeatherBean() == null) {
            return;
        }
        WeatherBean.Video video = model.getWeatherBean().getVideo();
        // findViewById returns null when the layout lacks jz_video_view, so both a missing video
        // section and a missing view leave the player untouched.
        if (video == null || videoView == null) {
            return;
        }
        videoView.setUp(new JZDataSource(video.getVideoUrl(), video.getTitle()), 0, JZMediaSystem.class);
        DisplayUtils.loadImage(videoView.posterImageView, video.getPhoto());
    }
}
