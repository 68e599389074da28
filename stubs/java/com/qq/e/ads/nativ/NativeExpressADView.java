// Stand-in for the GDT ad SDK (not served): a placeholder express (template) ad view.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import standin.AdPlaceholder;

public class NativeExpressADView extends FrameLayout {

    private final NativeExpressAD.NativeExpressADListener listener;
    private boolean destroyed;

    public NativeExpressADView(Context context, String posId, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        AdPlaceholder.fill(this, "GDT", posId, () -> listener.onADClicked(this), () -> listener.onADClosed(this));
    }

    /**
     * Never fails here, and reports exposure at once rather than when the view appears.
     */
    public void render() {
        AdPlaceholder.post(() -> {
            if (destroyed) return;
            listener.onRenderSuccess(this);
            listener.onADExposure(this);
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
