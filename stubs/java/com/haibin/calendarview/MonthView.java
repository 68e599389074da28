// Stand-in for the haibin CalendarView library (not served): one page of days (a month of 6 weeks, or one week) that
// the app's subclass draws through the hooks onPreviewHook (before drawing), onDrawScheme (a marked day),
// onDrawSelected (the selected day) and onDrawText (the texts).
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;
import java.util.Map;

public abstract class MonthView extends View {
    /** Day text: this month, other months. */
    public Paint mCurMonthTextPaint = text(0xff333333, 16), mOtherMonthTextPaint = text(0xffe1e1e1, 16);
    /** Lunar text: this month, selected, other months, marked. */
    public Paint mCurMonthLunarTextPaint = text(0xffcfcfcf, 10), mSelectedLunarTextPaint = text(0xffffffff, 10), mOtherMonthLunarTextPaint = text(0xffe1e1e1, 10), mSchemeLunarTextPaint = text(0xffcfcfcf, 10);
    /** Selected day background. */
    public Paint mSelectedPaint = text(0xff489dff, 0);
    /** Day text: marked, selected, today; lunar text of today. */
    public Paint mSchemeTextPaint = text(0xff333333, 16), mSelectTextPaint = text(0xffffffff, 16), mCurDayTextPaint = text(0xff489dff, 16), mCurDayLunarTextPaint = text(0xff489dff, 10);
    /** Cell height and width, and the baseline that centres the day text in a cell. */
    public int mItemHeight, mItemWidth;
    public float mTextBaseLine;
    CalendarView calendarView;
    List<Calendar> days;

    public MonthView(Context context) {
        super(context);
    }

    Paint text(int color, int sp) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(sp * getContext().getResources().getDisplayMetrics().scaledDensity);
        return paint;
    }

    public abstract void onPreviewHook();

    public abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    public abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    public abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    /** Whether the day is the selected one. */
    public boolean isSelected(Calendar calendar) {
        return calendar.isSameDay(calendarView.mDelegate.selectedCalendar);
    }

    int rows() {
        return days.size() / 7;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mItemWidth = getWidth() / 7;
        mItemHeight = getHeight() / rows();
        mTextBaseLine = mItemHeight / 2f - (mCurMonthTextPaint.ascent() + mCurMonthTextPaint.descent()) / 2;
        onPreviewHook();
        Map<String, Calendar> marks = calendarView.mDelegate.schemeDatesMap;
        for (int i = 0; i < days.size(); i++) {
            Calendar day = days.get(i);
            Calendar mark = marks == null ? null : marks.get(day.toString());
            day.scheme = mark == null ? null : mark.scheme;
            day.schemeColor = mark == null ? 0 : mark.schemeColor;
            day.schemes = mark == null ? null : mark.schemes;
            int x = i % 7 * mItemWidth, y = i / 7 * mItemHeight;
            boolean hasScheme = day.hasScheme(), selected = isSelected(day);
            if (selected) {
                onDrawSelected(canvas, day, x, y, hasScheme);
            }
            if (hasScheme) {
                onDrawScheme(canvas, day, x, y);
            }
            onDrawText(canvas, day, x, y, hasScheme, selected);
        }
    }

    /** A tap selects the day under it. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getWidth() > 0 && getHeight() > 0) {
            int index = (int) (event.getY() * rows() / getHeight()) * 7 + (int) (event.getX() * 7 / getWidth());
            if (index >= 0 && index < days.size()) {
                calendarView.select(days.get(index), true);
            }
        }
        return true;
    }
}
