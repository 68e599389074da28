/*
 * Loads one GDT native express ad sized to the inherited width and height, renders it and places
 * its view in the shared container. A successful render hands the view to the listener, exposure
 * reports show and a click reports click. Closing reports dismiss, then empties and hides the
 * container, while no ad or a failed render reports fail. The SDK must already be initialized,
 * otherwise the load fails at once, and show is empty, so load both fetches and displays.
 */
package app.ad.feed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.jalladex.fenbeno.http.AdBean;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;

import ad.source.AdSourceItem;

import java.util.List;

public class GdtNativeAd extends AdSourceItem {

    /**
     * Holds the view from the latest load; the next load callback destroys it before replacing it.
     */
    public NativeExpressADView expressView;

    public GdtNativeAd(AdBean.AdSource adSource) {
        super(adSource);
    }

    @Override
    public void load(Activity activity) {
        if (activity == null || activity.isFinishing()) return;
        if (container == null) return;
        // Unlike a missing activity or container, which return silently, an uninitialized SDK is
        // reported as a failure.
        if (!GDTADManager.getInstance().isInitialized()) {
            notifyFail();
            return;
        }
        ADSize mADSize = new ADSize(width, height);
        NativeExpressAD nativeExpressAD = new NativeExpressAD(activity, mADSize, placeId, new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                // Runs before the list is checked, so even an empty result destroys the earlier
                // view.
                if (expressView != null) expressView.destroy();
                // A null or empty list sends no notification from this callback.
                if (list != null && list.size() > 0) {
                    expressView = list.get(0); //只取第一个广告
                    // Render is requested before the view is attached; its outcome arrives in
                    // onRenderSuccess or onRenderFail below.
                    expressView.render();
                    try {
                        if (expressView.getParent() != null) {
                            ((ViewGroup) expressView.getParent()).removeAllViews();
                        }
                        container.removeAllViews();
                        container.setVisibility(View.VISIBLE);
                        container.addView(expressView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
                notifyFail();
            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                if (listener != null) listener.onViewReady(nativeExpressADView, getPlatform());
            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
                notifyShow();
            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                notifyClick();
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                notifyDismiss();
                if (container != null) {
                    container.removeAllViews();
                    container.setVisibility(View.GONE);
                }
            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
            }

            @Override
            public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onNoAD(AdError adError) {
                notifyFail();
            }
        });
        // Asks for a single ad, matching the one view kept in onADLoaded.
        nativeExpressAD.loadAD(1);
    }

    @Override
    public void show() {

    }
}
