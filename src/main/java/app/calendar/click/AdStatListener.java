/*
 * Ad callback that reports only click and show events to CalendarAdViewHolder.dispatchAd, each
 * with the platform, the action and a stored list position. The ready, fail and dismiss callbacks
 * are empty. The holder and position are both final and set at construction, so one listener is
 * meant for one bound item.
 */
package app.calendar.click;

import android.view.View;

import com.fennovel.kmwnl.module.calendar.adapter.viewholder.CalendarAdViewHolder;

import ad.source.AdListener;
import ad.source.AdPlatform;
import app.stats.event.AdAction;

public class AdStatListener implements AdListener {

    public final CalendarAdViewHolder holder;
    /**
     * The position at bind time; it is final and is not refreshed if the adapter reorders items.
     */
    public final int position;

    public AdStatListener(CalendarAdViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onViewReady(View view, AdPlatform platform) {
    }

    @Override
    public void onClick(AdPlatform platform) {
        CalendarAdViewHolder.dispatchAd(holder, platform, AdAction.CLICK, position);
    }

    @Override
    public void onFail(AdPlatform platform, boolean allFail) {
    }

    @Override
    public void onDismiss(AdPlatform platform, boolean allFail) {
    }

    @Override
    public void onShow(AdPlatform platform) {
        CalendarAdViewHolder.dispatchAd(holder, platform, AdAction.SHOW, position);
    }
}
