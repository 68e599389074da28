/*
 * Receives the date chosen in the day picker and writes its formatted text into the fragment's
 * date field, which the click and save handlers later read back.
 */
package app.constellation;

import com.fennovel.kmwnl.module.constellation.ConstellationTabFragment;

import app.date.DateHelper;
import app.almanac.core.widget.picker.AlmanacDayPicker;

public class ConstellationDateCallback implements AlmanacDayPicker.DatePickerListener {
    public final ConstellationTabFragment fragment;

    public ConstellationDateCallback(ConstellationTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSelected(DateHelper dateHelper) {
        fragment.dateSelectView.setText(dateHelper.formatDate());
    }
}
