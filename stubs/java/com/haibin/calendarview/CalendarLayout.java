// Stand-in for the haibin CalendarView library (not served): holds a CalendarView and the content below it; dragging
// the content up collapses the calendar to the week of the selected day, dragging it down expands the month again.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {
    public CalendarView mCalendarView;
    /** The view below the calendar. */
    public View mContentView;
    boolean expanded = true;
    float downY;

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof CalendarView) {
                mCalendarView = (CalendarView) getChildAt(i);
                mCalendarView.mParentLayout = this;
                // The content is simply the next child here; the haibin library finds it by the
                // calendar_content_view_id attribute.
                mContentView = i + 1 < getChildCount() ? getChildAt(i + 1) : null;
            }
        }
    }

    public boolean isExpand() {
        return expanded;
    }

    /**
     * The switch happens at once in this stub, whereas the library animates it.
     */
    public void expand() {
        expanded = true;
        mCalendarView.showWeek(false);
    }

    public void shrink() {
        expanded = false;
        mCalendarView.showWeek(true);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && mContentView != null && downY > mContentView.getTop()
                && !mCalendarView.mDelegate.isShowYearSelectedLayout) {
            float dy = event.getY() - downY;
            if (Math.abs(dy) > ViewConfiguration.get(getContext()).getScaledTouchSlop() * 2) {
                if (dy < 0 && expanded) {
                    shrink();
                    return true;
                }
                if (dy > 0 && !expanded && !mContentView.canScrollVertically(-1)) {
                    expand();
                    return true;
                }
            }
        }
        return super.onInterceptTouchEvent(event);
    }
}
