/*
 * Moves a ViewPagerDotIndicator's active dot to the selected page. It replaces the dot's layout
 * params with a new square of the dot's diameter and a left margin that grows with the page index.
 * Scroll offsets and state changes are ignored, so the dot jumps to its new place rather than
 * sliding.
 */
package app.weather.pager;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.dorromex.weather.weight.ViewPagerDotIndicator;

public class DotPageChangeListener implements ViewPager.OnPageChangeListener {
    public final ViewPagerDotIndicator indicator;

    public DotPageChangeListener(ViewPagerDotIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        View activeDot = indicator.activeDot;
        // Nothing happens when the dot is missing or not attached to a parent.
        if (activeDot != null && activeDot.getParent() != null) {
            int dotRadius = ViewPagerDotIndicator.dotRadius;
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(dotRadius * 2, dotRadius * 2);
            // Each page step is four radii; with dotRadius 5, page 3 gives a 10 by 10 dot at
            // leftMargin 3*5*4 = 60. The new params replace any other layout rules the dot had.
            params.leftMargin = position * ViewPagerDotIndicator.dotRadius * 4;
            indicator.activeDot.setLayoutParams(params);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
