package com.dorromex.weather.weight.looper;

import android.content.Context;
import android.widget.ViewFlipper;

/**
 * A ViewFlipper that stops flipping instead of crashing when detaching throws
 * IllegalArgumentException (a receiver that was never registered).
 */
public class SafeViewFlipper extends ViewFlipper {

    public SafeViewFlipper(Context context) {
        super(context);
    }

    @Override
    protected void onDetachedFromWindow() {
        try {
            super.onDetachedFromWindow();
        } catch (IllegalArgumentException e) {
            stopFlipping();
        }
    }
}
