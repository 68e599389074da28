/*
 * Forwards each ad callback for one native ad slot, identified by its list position, either to the
 * holder's page listener or, when that listener is null, straight to AdEventTracker as a NATIVE
 * weather-item event. The page listener is read again from the holder on every callback, so
 * setting it later changes where later events go. The shown flag, set in onShow, decides whether a
 * dismissal is reported as a close click or an error.
 */
package app.weather.listener;

import android.view.View;

import com.dorromex.weather.module.fifteen.adapter.FifteenPageListAdapter;
import com.dorromex.weather.module.weather.adapter.viewholder.AdViewHolder;

import ad.source.AdListener;
import ad.source.AdPlatform;
import ad.source.AdType;
import app.stats.event.AdAction;
import app.stats.event.AdEventTracker;

public class FifteenAdListener implements AdListener {
    public final AdViewHolder holder;
    public final int position;
    /**
     * Set once the ad has shown, so a later dismissal is a close and not a failure.
     */
    public boolean shown;

    public FifteenAdListener(AdViewHolder holder, int pos) {
        this.holder = holder;
        position = pos;
    }

    @Override
    public void onShow(AdPlatform platform) {
        shown = true;
        // The callbacks map to different listener methods: show to onItemClick, view-ready to
        // onChildViewClick, click to onChildClick, fail to onChildLongClick and dismiss to
        // onItemLongClick.
        FifteenPageListAdapter.OnItemActionListener listener = holder.pageListener;
        if (listener != null) {
            listener.onItemClick(position, platform);
        } else {
            // Without a page listener the event is reported directly
            AdEventTracker.INSTANCE.weatherItem(platform, AdAction.SHOW, AdType.NATIVE, position);
        }
    }

    @Override
    public void onViewReady(View v, AdPlatform platform) {
        FifteenPageListAdapter.OnItemActionListener listener = holder.pageListener;
        // With no page listener the ready view is not reported anywhere.
        if (listener != null) {
            listener.onChildViewClick(position, v, platform);
        }
    }

    @Override
    public void onClick(AdPlatform platform) {
        // Handled only once per holder
        if (holder.loading) {
            return;
        }
        // Set before dispatching and never cleared by this listener, so each later click on the
        // same holder returns early.
        holder.loading = true;

        FifteenPageListAdapter.OnItemActionListener listener = holder.pageListener;
        if (listener != null) {
            listener.onChildClick(position, platform);
        } else {
            AdEventTracker.INSTANCE.weatherItem(platform, AdAction.CLICK, AdType.NATIVE, position);
        }

    }

    @Override
    public void onFail(AdPlatform platform, boolean allFail) {
        FifteenPageListAdapter.OnItemActionListener listener = holder.pageListener;
        if (listener != null) {
            listener.onChildLongClick(position, platform);
        } else {
            AdEventTracker.INSTANCE.weatherItem(platform, AdAction.ERROR, AdType.NATIVE, position);
        }
    }

    @Override
    public void onDismiss(AdPlatform platform, boolean allFail) {
        FifteenPageListAdapter.OnItemActionListener listener = holder.pageListener;
        if (listener != null) {
            listener.onItemLongClick(position, platform);
        } else {
            // Example: onShow then onDismiss reports CLOSECLICK, while onDismiss with no earlier
            // onShow reports ERROR; allFail is not consulted.
            AdEventTracker.INSTANCE.weatherItem(platform, shown ? AdAction.CLOSECLICK : AdAction.ERROR, AdType.NATIVE, position);
        }
    }

}
