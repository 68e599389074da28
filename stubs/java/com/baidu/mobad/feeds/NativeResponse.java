// Stand-in for the Baidu ad SDK (not served): one native ad (texts) and its interaction callbacks.
package com.baidu.mobad.feeds;

import android.view.View;

public interface NativeResponse {

    String getTitle();

    String getDesc();

    /** Reports the exposure now and a click on the view later to the listener. */
    void registerViewForInteraction(View view, AdInteractionListener listener);

    interface AdInteractionListener {
        void onADExposed();

        void onADExposureFailed(int reason);

        void onADStatusChanged();

        void onAdClick();

        void onAdUnionClick();
    }
}
