/*
 * Turns the year, month and day from a DatePickerDialog into a new DateHelper and hands it to the
 * picker's datePickerListener. It does nothing when no listener is set.
 */
package app.picker;

import app.almanac.core.widget.picker.AlmanacDayPicker;
import app.date.DateHelper;
import app.picker.dialog.DatePickerDialog;

/**
 * Passes the day picked in a DatePickerDialog to the AlmanacDayPicker's listener.
 */
public class DatePickerCallback implements DatePickerDialog.Listener {
    public final AlmanacDayPicker picker;

    public DatePickerCallback(AlmanacDayPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onDatePicked(int year, int month, int day) {
        DateHelper dateHelper = new DateHelper();
        dateHelper.setDate(year, month, day);
        // The listener is read at each pick, so a listener set after this callback was made still
        // receives the day.
        if (picker.datePickerListener != null) {
            picker.datePickerListener.onDateSelected(dateHelper);
        }
    }
}
