package app.picker.dialog;

import android.content.Context;

import java.util.Calendar;

/**
 * A date dialog; listener gets the picked year, 0-based month and day.
 */
public class DatePickerDialog {
    public enum Type {
        YEAR_MONTH_DAY
    }

    public interface Listener {
        void onDatePicked(int year, int month, int day);
    }

    public Listener listener;
    public final android.app.DatePickerDialog dialog;

    public DatePickerDialog(Context context, Type type) {
        dialog = new android.app.DatePickerDialog(context, (view, year, month, day) -> {
            if (listener != null) {
                listener.onDatePicked(year, month, day);
            }
        }, 2000, 0, 1);
        setDate(null);
    }

    /** Presets the dialog to the day of calendar, today when null. */
    public void setDate(Calendar calendar) {
        Calendar day = calendar == null ? Calendar.getInstance() : calendar;
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
    }
}
