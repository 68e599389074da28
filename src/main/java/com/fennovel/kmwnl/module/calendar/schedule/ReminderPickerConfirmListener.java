/*
 * Confirm-button handler for the reminder picker: returnData() gives the wheels' date to the
 * listener from showTimePicker, which calls onDateSelected, and that stores timestamp while type_p
 * is "2".
 */
package com.fennovel.kmwnl.module.calendar.schedule;

import android.view.View;

public class ReminderPickerConfirmListener implements View.OnClickListener {
    public final ReminderPickerLayout layout;

    public ReminderPickerConfirmListener(ReminderPickerLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        // Confirm calls returnData() before dismiss(), while cancel calls only dismiss().
        layout.activity.pickerView.returnData();
        // Dismissing comes second, so the date is delivered before the picker closes.
        layout.activity.pickerView.dismiss();
    }
}
