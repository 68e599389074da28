/*
 * Base for one platform-specific ad source in a chain. The constructor takes the place id and size
 * from the configured source, and subclasses implement load and show. The notify methods report
 * events to whichever listener is set. AdSourceChain replaces the listener and overrides
 * container, size and flags before calling load, so subclasses should read those fields in load,
 * not in the constructor.
 */
package ad.source;

import android.app.Activity;
import android.view.ViewGroup;

import com.jalladex.fenbeno.http.AdBean;

public abstract class AdSourceItem {

    public AdPlatform platform;

    public ViewGroup container;
    public String placeId;
    public AdListener listener;

    public int width;
    public int height;
    public boolean fullScreen;
    public boolean closeable;


    /**
     * A null source leaves placeId null and width and height at 0.
     */
    public AdSourceItem(AdBean.AdSource adSource) {

        if (adSource != null) {

            this.placeId = adSource.getSdkPlaceId();
            this.width = adSource.getWidth();
            this.height = adSource.getHeight();

            AdBean.SdkDefaultPlaceId sdkDefaultPlaceId = adSource.getSdkDefaultPlaceId();

            if (sdkDefaultPlaceId != null) {
                sdkDefaultPlaceId.getCsjPlaceId();
                sdkDefaultPlaceId.getGdtPlaceId();
            }
        }

    }

    public abstract void load(Activity activity);

    public abstract void show();

    /**
     * Falls back to NULL, so the notify methods never pass a null platform to listeners.
     */
    public AdPlatform getPlatform() {
        if (platform == null) return AdPlatform.NULL;
        return platform;
    }

    public void notifyShow() {
        if (listener != null) {
            listener.onShow(getPlatform());
        }
    }

    /**
     * Always reports allFail false; only AdSourceChain decides when every source is exhausted.
     */
    public void notifyFail() {
        if (listener != null) {
            listener.onFail(getPlatform(), false);
        }
    }

    public void notifyClick() {
        if (listener != null) {
            listener.onClick(getPlatform());
        }
    }

    /**
     * Always reports allFail true. Inside a chain this triggers the next source, or the final
     * onDismiss when none is left.
     */
    public void notifyDismiss() {
        if (listener != null) {
            if (listener == null) return;
            listener.onDismiss(getPlatform(), true);
        }
    }
}
