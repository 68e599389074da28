/*
 * Closes the reminder picker when its cancel button is tapped, reaching the activity's
 * pvCustomLunar through the ReminderPickerLayoutListener that created this listener.
 */
package com.fennovel.kmwnl.module.calendar.schedule;

import android.view.View;

public class ReminderCancelClickListener implements View.OnClickListener {

    public final ReminderPickerLayoutListener pickerListener;

    public ReminderCancelClickListener(final ReminderPickerLayoutListener pickerListener) {
        super();
        this.pickerListener = pickerListener;
    }

    @Override
    public void onClick(View v) {
        pickerListener.activity.pvCustomLunar.dismiss();
    }
}
