/*
 * Cancel-button handler for the date-and-time reminder picker: it dismisses the activity's current
 * pickerView without passing any date back.
 */
package com.fennovel.kmwnl.module.calendar.schedule;

import android.view.View;

public class ReminderPickerCancelListener implements View.OnClickListener {
    public final ReminderPickerLayout layout;

    public ReminderPickerCancelListener(ReminderPickerLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        layout.activity.pickerView.dismiss();
    }
}
