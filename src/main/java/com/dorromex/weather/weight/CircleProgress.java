package com.dorromex.weather.weight;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The AQI ring of the weather header: an AqiView whose colour and progress (0 to 100) are set
 * one by one.
 */
public class CircleProgress extends AqiView {

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgColor(int color) {
        progressColor = color;
        invalidate();
    }

    public void setProgress(int progress) {
        setProgress(progress / 100f);
        invalidate();
    }
}
