/*
 * Draws five stars in a row and colours the first `star` of them amber and the rest light grey.
 * setStar stores the count and calls invalidate, so onDraw repaints with the new value.
 */
package com.fennovel.kmwnl.module.calendar.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A fortune's rating: star filled stars out of five.
 */
public class ConstellationStarView extends View {
    public int star;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ConstellationStarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStar(int star) {
        this.star = star;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each star gets a square cell whose side is the smaller of a fifth of the width and the
        // full height. For a 500×60 view the side is min(100, 60) = 60, so the stars stay round
        // and fill only the left 300 pixels.
        float size = Math.min(getWidth() / 5f, getHeight());
        for (int i = 0; i < 5; i++) {
            // A star count of 0 or less leaves every star grey, and 5 or more fills all five.
            paint.setColor(i < star ? 0xFFFFB300 : 0xFFDDDDDD);
            Path path = new Path();
            // The ten points step 36 degrees (π/5) starting from straight up (−π/2). They
            // alternate between the outer radius size/2 at even k and the inner radius size/5 at
            // odd k, which traces a five-pointed star centred in cell i.
            for (int k = 0; k < 10; k++) {
                double angle = Math.PI / 5 * k - Math.PI / 2;
                float radius = k % 2 == 0 ? size / 2 : size / 5;
                float x = i * size + size / 2 + (float) (radius * Math.cos(angle));
                float y = getHeight() / 2f + (float) (radius * Math.sin(angle));
                if (k == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            canvas.drawPath(path, paint);
        }
    }
}
