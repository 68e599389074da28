package app.almanac.core.widget.picker;

import android.app.Activity;

import app.date.DateHelper;
import app.picker.DatePickerCallback;
import app.picker.dialog.DatePickerDialog;

/**
 * Picks a day in a year/month/day dialog and hands it to datePickerListener as a new DateHelper.
 */
public class AlmanacDayPicker {
    public DatePickerListener datePickerListener;

    public interface DatePickerListener {
        void onDateSelected(DateHelper dateHelper);
    }

    /** Opens the dialog preset to current (today when null). */
    public void show(Activity activity, DateHelper current) {
        DatePickerDialog picker = new DatePickerDialog(activity, DatePickerDialog.Type.YEAR_MONTH_DAY);
        picker.listener = new DatePickerCallback(this);
        picker.setDate(current == null ? null : current.calendar);
        picker.dialog.show();
    }
}
