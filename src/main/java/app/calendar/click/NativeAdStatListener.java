/*
 * Ad callback that reports native ad clicks and shows for the calendar card through
 * AdEventTracker.calendarJollyDefault with AdType.NATIVE. The constructor drops its holder, and
 * the ready, fail and dismiss callbacks do nothing.
 */
package app.calendar.click;

import android.view.View;

import com.fennovel.kmwnl.module.calendar.adapter.viewholder.CalendarLunarViewHolder;

import ad.source.AdListener;
import ad.source.AdPlatform;
import ad.source.AdType;
import app.stats.event.AdAction;
import app.stats.event.AdEventTracker;

public class NativeAdStatListener implements AdListener {

    public NativeAdStatListener(CalendarLunarViewHolder holder) {
    }

    @Override
    public void onViewReady(View view, AdPlatform platform) {
    }

    @Override
    public void onClick(AdPlatform platform) {
        // Unlike the other stat listeners here, neither a position nor a holder goes into the
        // event.
        AdEventTracker.instance.calendarJollyDefault(platform, AdType.NATIVE, AdAction.CLICK);
    }

    @Override
    public void onFail(AdPlatform platform, boolean allFail) {
    }

    @Override
    public void onDismiss(AdPlatform platform, boolean allFail) {
    }

    @Override
    public void onShow(AdPlatform platform) {
        AdEventTracker.instance.calendarJollyDefault(platform, AdType.NATIVE, AdAction.SHOW);
    }
}
