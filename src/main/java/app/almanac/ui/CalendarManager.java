/*
 * Holds one shared DateHelper whose calendar moves forward or back one day at a time. getHolder,
 * nextDay and previousDay each create the helper on first use, so any of them may be called first.
 */
package app.almanac.ui;

import app.date.DateHelper;

import java.util.Calendar;

public class CalendarManager {

    public static volatile CalendarManager instance;
    public DateHelper holder;

    public static CalendarManager getInstance() {
        if (instance == null) {
            synchronized (CalendarManager.class) {
                if (instance == null) {
                    instance = new CalendarManager();
                }
            }
        }
        return instance;
    }

    //后一天
    public void nextDay() {
        if (holder == null) {
            holder = new DateHelper();
        }
        if (holder.calendar != null) {
            // Calendar.add normalizes, so adding one day to December 31 gives January 1 of the
            // next year. If the helper has no calendar, the call does nothing.
            holder.calendar.add(Calendar.DAY_OF_YEAR, +1);
        }

    }

    public DateHelper getHolder() {
        if (holder == null) {
            holder = new DateHelper();
        }
        return holder;
    }

    //前一天
    public void previousDay() {
        if (holder == null) {
            holder = new DateHelper();
        }
        if (holder.calendar != null) {
            holder.calendar.add(Calendar.DAY_OF_YEAR, -1);
        }

    }

}
