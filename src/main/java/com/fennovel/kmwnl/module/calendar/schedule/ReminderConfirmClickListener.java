/*
 * Handles the reminder picker's confirm button: returnData is called first so the chosen time
 * reaches the activity's select listener, and then the picker is dismissed.
 */
package com.fennovel.kmwnl.module.calendar.schedule;

import android.view.View;

public class ReminderConfirmClickListener implements View.OnClickListener {

    public final ReminderPickerLayoutListener pickerListener;

    public ReminderConfirmClickListener(final ReminderPickerLayoutListener pickerListener) {
        super();
        this.pickerListener = pickerListener;
    }

    @Override
    public void onClick(View v) {
        pickerListener.activity.pvCustomLunar.returnData();
        pickerListener.activity.pvCustomLunar.dismiss();
    }
}
