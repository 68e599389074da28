package almanac.ad;

import android.view.View;

import ad.source.AdListener;
import ad.source.AdPlatform;
import app.stats.event.AdAction;
import app.stats.event.AdEventTracker;

import com.fennovel.kmwnl.module.almanac.adapter.viewholder.AlmanacSdkAdViewHolder;

/**
 * Reports show and click events for one almanac ad slot, tagged with the list position given at
 * construction.
 */
public class AlmanacAdListener implements AdListener {
    /**
     * Fixed once set, so a rebound view holder needs a new listener to report a different
     * position.
     */
    public final int position;

    public AlmanacAdListener(AlmanacSdkAdViewHolder host, int position) {
        this.position = position;
    }

    @Override
    public void onViewReady(View adView, AdPlatform platform) {

    }

    @Override
    public void onFail(AdPlatform platform, boolean allFail) {

    }

    @Override
    public void onShow(AdPlatform platform) {
        AdEventTracker.getInstance().almanacItem(platform, AdAction.SHOW, position);
    }

    @Override
    public void onClick(AdPlatform platform) {
        AdEventTracker.getInstance().almanacItem(platform, AdAction.CLICK, position);
    }

    @Override
    public void onDismiss(AdPlatform platform, boolean allFail) {
        AdEventTracker.getInstance().almanacItem(platform, AdAction.ERROR, position);
    }
}
