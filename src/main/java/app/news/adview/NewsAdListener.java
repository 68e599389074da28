/*
 * Ad callbacks for one ad row in the news list: they reveal the row's ad container, store the
 * loaded ad view on the row's model, and report clicks, failures and a single show event with the
 * row position to AdEventTracker.
 */
package app.news.adview;

import android.view.View;

import com.jalladex.fenbeno.newapi.adapter.model.IYYNewsModel;
import com.jalladex.fenbeno.newapi.adapter.viewholder.NewsAdViewHolder;

import ad.source.AdListener;
import ad.source.AdPlatform;
import app.stats.event.AdAction;
import app.stats.event.AdEventTracker;

public class NewsAdListener implements AdListener {
    public final NewsAdViewHolder holder;
    public final int position;
    public final IYYNewsModel model;

    public NewsAdListener(NewsAdViewHolder holder, int position, IYYNewsModel model) {
        this.holder = holder;
        this.position = position;
        this.model = model;
    }

    @Override
    public void onViewReady(View adView, AdPlatform source) {
        holder.adParent.setVisibility(View.VISIBLE);
        model.setAdView(adView);
    }

    @Override
    public void onClick(AdPlatform source) {
        // Clicks and failures are tracked only while the holder has an ad listener set.
        if (holder.adListener != null) {
            AdEventTracker.instance.track(source, AdAction.CLICK, position);
        }
    }

    @Override
    public void onFail(AdPlatform source, boolean allFail) {
        if (holder.adListener != null) {
            AdEventTracker.instance.track(source, AdAction.ERROR, position);
        }

    }

    @Override
    public void onShow(AdPlatform source) {
        // 每个条目只上报一次展示
        if (holder.adLoaded) {
            return;
        }
        // Set before tracking, so later show callbacks for this holder return early.
        holder.adLoaded = true;
        if (holder.adListener != null) {
            AdEventTracker.instance.track(source, AdAction.SHOW, position);
        }

        holder.adParent.setVisibility(View.VISIBLE);

    }

    @Override
    public void onDismiss(AdPlatform source, boolean allFail) {
    }
}
