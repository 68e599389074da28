/*
 * Builds, in code, a hidden float layer holding a full-width ad container and a close text pinned
 * to the top end. Both the layer and the close text start GONE, so nothing shows until other code
 * makes them visible. A tap on close sets closed and hides the layer again. The handler posts to
 * the main thread.
 */
package com.dorromex.weather.mid.ad.sdk.floatad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qiguan.handwnl.R;

import ad.source.AdPlatform;
import app.ad.splash2.SplashAdWithViewHelper;

/**
 * Float ad on the weather page: the ad container and a close button (adPosition) that shows once
 * the ad view is ready. Closing hides it for good (closed).
 */
public class WeatherFloatAdView extends FrameLayout {

    public AdPlatform currentAdPlatform;
    public Handler handler = new Handler(Looper.getMainLooper());
    public FrameLayout floatContainer;
    public FrameLayout adContainer;
    public View adPosition;
    public boolean closed;
    public SplashAdWithViewHelper adHelper;

    public WeatherFloatAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        floatContainer = new FrameLayout(context);
        // The whole layer stays hidden until it is shown from outside this constructor.
        floatContainer.setVisibility(GONE);
        adContainer = new FrameLayout(context);
        // The ad container takes the full width and as much height as its content needs.
        floatContainer.addView(adContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView close = new TextView(context);
        close.setText(R.string.ad_close);
        close.setVisibility(GONE);
        close.setOnClickListener(v -> {
            // closed stays true once set; nothing in this class clears it.
            closed = true;
            floatContainer.setVisibility(GONE);
        });
        // The close text is kept as adPosition so it can be shown later.
        adPosition = close;
        floatContainer.addView(close, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
        addView(floatContainer);
    }
}
