/*
 * Ad callback for the constellation card that reports clicks and shows to
 * AdEventTracker.calendarAstro. Each call carries the platform, the action, a fixed 0 and the
 * position given at construction. The holder argument is not stored, and the ready, fail and
 * dismiss callbacks do nothing.
 */
package app.calendar.click;

import android.view.View;

import com.fennovel.kmwnl.module.calendar.adapter.viewholder.CalendarConstellationViewHolder;

import ad.source.AdListener;
import ad.source.AdPlatform;
import app.stats.event.AdAction;
import app.stats.event.AdEventTracker;

public class ConstellationStatListener implements AdListener {

    public final int position;

    public ConstellationStatListener(CalendarConstellationViewHolder holder, int position) {
        this.position = position;
    }

    @Override
    public void onViewReady(View view, AdPlatform platform) {
    }

    @Override
    public void onClick(AdPlatform platform) {
        AdEventTracker.instance.calendarAstro(platform, AdAction.CLICK, 0, position);
    }

    @Override
    public void onFail(AdPlatform platform, boolean allFail) {
    }

    @Override
    public void onDismiss(AdPlatform platform, boolean allFail) {
    }

    @Override
    public void onShow(AdPlatform platform) {
        AdEventTracker.instance.calendarAstro(platform, AdAction.SHOW, 0, position);
    }
}
