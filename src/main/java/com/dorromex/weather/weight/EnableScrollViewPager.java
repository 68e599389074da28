/*
 * Both touch hooks check one flag first, so while it is off the pager neither takes touches from
 * its children nor drags itself.
 */
package com.dorromex.weather.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swiping can be switched off (setEnableScroller(false)); pages can still be
 * changed in code.
 */
public class EnableScrollViewPager extends ViewPager {
    public boolean enableScroller = true;

    public EnableScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEnableScroller(boolean enableScroller) {
        this.enableScroller = enableScroller;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When the flag is off, super is skipped, so no drag starts and the touches stay with the
        // child views.
        return enableScroller && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When the flag is off this returns false, so touches that reach the pager are left
        // unconsumed.
        return enableScroller && super.onTouchEvent(ev);
    }
}
