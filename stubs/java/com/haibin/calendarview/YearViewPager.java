// Stand-in for the haibin CalendarView library (not served): the year/month picker, a page per year with its 12 months;
// a tap on a month closes it and shows that month.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class YearViewPager extends ViewPager {
    final CalendarView calendarView;

    YearViewPager(CalendarView calendarView) {
        super(calendarView.getContext());
        this.calendarView = calendarView;
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // The year count comes from CalendarPager's fixed 1901–2099 constants, whereas the
                // library takes its range from the calendar's configurable minimum and maximum
                // year.
                return CalendarPager.MAX_YEAR - CalendarPager.MIN_YEAR + 1;
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                return POSITION_NONE;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = yearPage(CalendarPager.MIN_YEAR + position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (calendarView.mDelegate.yearChangeListener != null) {
                    calendarView.mDelegate.yearChangeListener.onYearChange(CalendarPager.MIN_YEAR + position);
                }
            }
        });
    }

    /**
     * Each month here is a plain text cell, with only the selected month's label in blue, unlike
     * the library's year view, which draws every month's day grid.
     */
    View yearPage(int year) {
        Context context = getContext();
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        page.addView(cell(year + "年", 0xff333333), new LinearLayout.LayoutParams(-1, 0, 1));
        Calendar selected = calendarView.mDelegate.selectedCalendar;
        for (int row = 0; row < 4; row++) {
            LinearLayout line = new LinearLayout(context);
            for (int column = 0; column < 3; column++) {
                int month = row * 3 + column + 1;
                boolean current = selected != null && selected.year == year && selected.month == month;
                TextView cell = cell(month + "月", current ? 0xff489dff : 0xff333333);
                cell.setOnClickListener(view -> calendarView.onMonthPicked(year, month));
                line.addView(cell, new LinearLayout.LayoutParams(0, -1, 1));
            }
            page.addView(line, new LinearLayout.LayoutParams(-1, 0, 1));
        }
        page.setBackgroundColor(Color.WHITE);
        return page;
    }

    TextView cell(String text, int color) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setTextColor(color);
        cell.setGravity(Gravity.CENTER);
        return cell;
    }

    public void scrollToYear(int year) {
        setCurrentItem(year - CalendarPager.MIN_YEAR, false);
    }

    /** Redraws the pages (the selected month changed). */
    public void update() {
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }
}
