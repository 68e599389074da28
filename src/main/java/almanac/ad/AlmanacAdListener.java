package almanac.ad;

import android.view.View;

import ad.source.AdListener;
import ad.source.AdPlatform;
import app.stats.event.AdAction;
import app.stats.event.AdEventTracker;

import com.fennovel.kmwnl.module.almanac.adapter.viewholder.AlmanacSdkAdViewHolder;

/**
 * Reports the show, click, failure and close events of one almanac ad slot, tagged with the list
 * position given at construction.
 */
public class AlmanacAdListener implements AdListener {
    /**
     * Fixed once set, so a rebound view holder needs a new listener to report a different
     * position.
     */
    public final int position;
    /**
     * Set once the ad has shown, so a later dismissal is a close and not a failure.
     */
    public boolean shown;

    public AlmanacAdListener(AlmanacSdkAdViewHolder host, int position) {
        this.position = position;
    }

    @Override
    public void onViewReady(View adView, AdPlatform platform) {

    }

    @Override
    public void onFail(AdPlatform platform, boolean allFail) {
        AdEventTracker.getInstance().almanacItem(platform, AdAction.ERROR, position);
    }

    @Override
    public void onShow(AdPlatform platform) {
        shown = true;
        AdEventTracker.getInstance().almanacItem(platform, AdAction.SHOW, position);
    }

    @Override
    public void onClick(AdPlatform platform) {
        AdEventTracker.getInstance().almanacItem(platform, AdAction.CLICK, position);
    }

    @Override
    public void onDismiss(AdPlatform platform, boolean allFail) {
        AdEventTracker.getInstance().almanacItem(platform, shown ? AdAction.CLOSECLICK : AdAction.ERROR, position);
    }
}
