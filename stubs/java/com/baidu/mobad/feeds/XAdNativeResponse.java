// Stand-in for the Baidu ad SDK (not served): a placeholder native ad.
package com.baidu.mobad.feeds;

import android.view.View;

public class XAdNativeResponse implements NativeResponse {

    private final String title;
    private final String desc;

    public XAdNativeResponse(String title, String desc) {
        this.title = title;
        this.desc = desc;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getDesc() {
        return desc;
    }

    @Override
    public void registerViewForInteraction(View view, AdInteractionListener listener) {
        // Reports the exposure at once, not when the view is actually seen on screen as the SDK
        // does.
        listener.onADExposed();
        view.setOnClickListener(v -> listener.onAdClick());
    }
}
