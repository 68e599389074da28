// Stand-in for the haibin CalendarView library (not served): one page of days (a month of 6 weeks, or one week) that
// the app's subclass draws through the hooks k (before drawing), l (a marked day), m (the selected day) and n (the texts).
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
    public Paint b = text(0xff333333, 16), c = text(0xffe1e1e1, 16);
    /** Lunar text: this month, selected, other months, marked. */
    public Paint d = text(0xffcfcfcf, 10), e_4 = text(0xffffffff, 10), f = text(0xffe1e1e1, 10), g = text(0xffcfcfcf, 10);
    /** Selected day background. */
    public Paint i_3 = text(0xff489dff, 0);
    /** Day text: marked, selected, today; lunar text of today. */
    public Paint j = text(0xff333333, 16), k = text(0xffffffff, 16), l = text(0xff489dff, 16), m_2 = text(0xff489dff, 10);
    /** Cell height and width, and the baseline that centres the day text in a cell. */
    public int p, q;
    public float r;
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

    public abstract void k();

    public abstract void l(Canvas canvas, Calendar calendar, int x, int y);

    public abstract boolean m(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    public abstract void n(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    /** Whether the day is the selected one. */
    public boolean c(Calendar calendar) {
        return calendar.isSameDay(calendarView.mDelegate.selectedCalendar);
    }

    int rows() {
        return days.size() / 7;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        q = getWidth() / 7;
        p = getHeight() / rows();
        r = p / 2f - (b.ascent() + b.descent()) / 2;
        k();
        Map<String, Calendar> marks = calendarView.mDelegate.schemeDatesMap;
        for (int i = 0; i < days.size(); i++) {
            Calendar day = days.get(i);
            Calendar mark = marks == null ? null : marks.get(day.toString());
            day.scheme = mark == null ? null : mark.scheme;
            day.schemeColor = mark == null ? 0 : mark.schemeColor;
            day.schemes = mark == null ? null : mark.schemes;
            int x = i % 7 * q, y = i / 7 * p;
            boolean hasScheme = day.hasScheme(), selected = c(day);
            if (selected) {
                m(canvas, day, x, y, hasScheme);
            }
            if (hasScheme) {
                l(canvas, day, x, y);
            }
            n(canvas, day, x, y, hasScheme, selected);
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
