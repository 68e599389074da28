/*
 * Shows one small round dot per page of the attached ViewPager's adapter, plus a highlighted dot
 * added on top. `updateDots` rebuilds every child from the adapter count, so `viewPager` must be
 * assigned with an adapter before it is called. It hides the whole indicator when there is at most
 * one page.
 */
package com.dorromex.weather.weight;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.PaintDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import app.startup.BaseApplication;
import app.base.common.utils.DisplayUtils;

public class ViewPagerDotIndicator extends RelativeLayout {
    public static final int activeColor = Color.parseColor("#4286F5");
    /**
     * Same RGB as the active color with a 0x33 alpha, giving a faded version.
     */
    public static final int inactiveColor = Color.parseColor("#334286F5");
    /**
     * Dots are `2 * dotRadius` squares with corner radius `dotRadius`, which renders them as
     * circles.
     */
    public static final int dotRadius = DisplayUtils.dp2px(BaseApplication.instance, 3f);

    public ViewPager viewPager;
    public View activeDot;

    public ViewPagerDotIndicator(Context context) {
        super(context);
    }

    public ViewPagerDotIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public View createDot(int color) {
        PaintDrawable paintDrawable = new PaintDrawable(color);
        paintDrawable.setCornerRadius(dotRadius);
        View dotView = new View(getContext());
        dotView.setBackground(paintDrawable);
        return dotView;
    }

    public void updateDots() {
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        // Clearing first lets repeated calls replace the dots instead of stacking them.
        removeAllViews();
        int count = viewPager.getAdapter().getCount();
        // Zero or one page needs no indicator, so the view is hidden and no dots are built.
        if (count <= 1) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        for (int i = 0; i < count; i++) {
            View dot = createDot(inactiveColor);
            LayoutParams params = new LayoutParams(dotRadius * 2, dotRadius * 2);
            // Each dot is 2r wide followed by a 2r gap. Example: r = 9px places dots at 0, 36 and
            // 72.
            params.leftMargin = dotRadius * i * 4;
            dot.setLayoutParams(params);
            addView(dot);
        }
        // Added last with no margin, so it draws over the first dot's position.
        activeDot = createDot(activeColor);
        LayoutParams params = new LayoutParams(dotRadius * 2, dotRadius * 2);
        activeDot.setLayoutParams(params);
        addView(activeDot);
    }
}
