/*
 * Calendar list row that fills a frame with a native ad through SplashAdWithViewHelper. bind
 * requests an ad for its position, and an Ad2StatListener reports ad events with that position.
 * dispatchAd sends such an event to the AdEventTracker method picked by the holder's adType.
 */
package com.fennovel.kmwnl.module.calendar.adapter.viewholder;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.fennovel.kmwnl.module.calendar.adapter.CalendarTabAdapter;
import com.qiguan.handwnl.R;

import ad.source.AdPlatform;
import ad.source.AdRequest;
import ad.source.AdType;
import app.stats.event.AdAction;
import app.stats.event.AdEventTracker;
import app.calendar.click.Ad2StatListener;
import MelviVio.CalendarInfo;
import app.ad.splash2.SplashAdWithViewHelper;
import app.base.common.utils.DisplayUtils;

public class CalendarAd2ViewHolder extends CalendarTabAdapter.BaseCalendarViewHolder {

    public FrameLayout adContainer;

    public CalendarAd2ViewHolder(@NonNull View itemView) {
        super(itemView);

        adContainer = itemView.findViewById(R.id.frame_ad_container);
    }

    public int adType = -1;

    /**
     * The adType value picks the tracker call. With adType at its default of −1, no case matches
     * and nothing is recorded. 1002 passes a fixed 1 where the other two cases pass the native ad
     * type.
     */
    public static void dispatchAd(CalendarAd2ViewHolder holder, AdPlatform platform, AdAction action, int realPos) {
        AdType type = AdType.NATIVE;
        switch (holder.adType) {
            case 1001:
                AdEventTracker.instance.calendarJollyBottom(platform, type, action, realPos);
                break;
            case 1002:
                AdEventTracker.instance.calendarAstro(platform, action, 1, realPos);
                break;
            case 1006:
                AdEventTracker.instance.calendarZhougong(platform, type, action, realPos);
                break;
        }
    }

    @Override
    public void bind(Object obj, int position) {
        CalendarInfo item = (CalendarInfo) obj;
        loadAd(position);
    }

    public SplashAdWithViewHelper adLoader;

    /**
     * A new request is made on every bind, so scrolling a recycled holder back into view asks for
     * an ad again.
     */
    public void loadAd(int realPos) {
        if (adLoader == null) {
            // The loader is created once per holder and reused for every later bind of that
            // holder.
            adLoader = new SplashAdWithViewHelper();
        }

        // Width is in dp: the screen width converted to dp, minus 20. For example, 1080 px at
        // density 3 gives 360 dp, so 340.
        int width = DisplayUtils.px2dp(itemView.getContext(), DisplayUtils.getScreenWidth(itemView.getContext())) - 20;
        FrameLayout container = adContainer;
        Ad2StatListener listener = new Ad2StatListener(this, realPos);

        AdRequest request = new AdRequest();
        request.container = container;
        request.width = width;
        request.height = 0;
        request.placeId = "10023templateEK";
        request.fullScreen = false;
        request.listener = listener;
        request.closeable = false;

        // The item view's context must be an Activity, or this cast throws.
        adLoader.showSplashWithView((Activity) itemView.getContext(), null, request);
    }

}
