/*
 * Opens a year-month-day picker dialog preset to the date currently shown in the fragment's date
 * field, but only once the fragment has its day picker helper. The picker's result is routed
 * through a DatePickerCallback that wraps that helper.
 */
package app.constellation;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.fennovel.kmwnl.module.constellation.ConstellationTabFragment;

import app.almanac.core.widget.picker.AlmanacDayPicker;
import app.picker.DatePickerCallback;
import app.picker.dialog.DatePickerDialog;

import java.util.Calendar;

public class ConstellationDateClick implements View.OnClickListener {
    public final ConstellationTabFragment fragment;

    public ConstellationDateClick(ConstellationTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.eventHelper != null) {
            // The text is trimmed before parsing, so surrounding spaces never reach parseDate.
            String curDateStr = fragment.dateSelectView.getText().toString().trim();
            Calendar curCalendar = fragment.parseDate(curDateStr);
            AlmanacDayPicker helper = fragment.eventHelper;
            FragmentActivity activity = fragment.getActivity();
            DatePickerDialog picker = new DatePickerDialog(activity, DatePickerDialog.Type.YEAR_MONTH_DAY);
            picker.listener = new DatePickerCallback(helper);
            picker.setDate(curCalendar);
            // A dialog that failed to build is simply not shown, and any exception from showing it
            // is printed rather than propagated out of the click.
            try {
                if (picker.dialog != null) {
                    picker.dialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
