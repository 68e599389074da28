package calendar;

import app.date.DateHelper;

/**
 * The day selected in the calendar tab (the almanac tab keeps its own in CalendarManager).
 */
public class AppCalendarManager {

    public static volatile AppCalendarManager instance;
    public DateHelper selectedDate;

    public static AppCalendarManager getInstance() {
        if (instance == null) {
            synchronized (AppCalendarManager.class) {
                if (instance == null) {
                    instance = new AppCalendarManager();
                }
            }
        }
        return instance;
    }

    /** The selected day, today until one is picked. */
    public DateHelper getSelectedDate() {
        if (selectedDate == null) {
            selectedDate = new DateHelper();
        }
        return selectedDate;
    }
}
