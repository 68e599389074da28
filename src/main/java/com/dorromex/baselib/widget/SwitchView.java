/*
 * Draws an on/off switch and turns a tap into a request to the listener. The tap itself never
 * changes opened; the listener must call setOpened, which stores the state and redraws. onDraw
 * paints the track and knob from opened and the view's size.
 */
package com.dorromex.baselib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch. A tap asks the listener (onSwitchOn when off, onSwitchOff when on), which sets
 * the new state with setOpened.
 */
public class SwitchView extends View {

    public interface OnSwitchListener {
        void onSwitchOn(SwitchView view);

        void onSwitchOff(SwitchView view);
    }

    public boolean opened;
    public OnSwitchListener listener;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            // Without a listener a tap does nothing.
            if (listener == null) return;
            if (opened) listener.onSwitchOff(this);
            else listener.onSwitchOn(this);
        });
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
        invalidate();
    }

    public boolean isOpened() {
        return opened;
    }

    public void setOnStateChangedListener(OnSwitchListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight(), w = getWidth(), r = h / 2;
        paint.setColor(opened ? 0xFF4CD964 : 0xFFCCCCCC);
        canvas.drawRoundRect(0, 0, w, h, r, r, paint);
        paint.setColor(0xFFFFFFFF);
        // The radius r is half the height, which makes the track's ends round. For example, with h
        // = 40 and w = 80, r = 20, so the knob is centred at x 20 when off or 60 when on, with
        // radius 18.
        canvas.drawCircle(opened ? w - r : r, r, r - 2, paint);
    }
}
