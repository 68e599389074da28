/*
 * Closes the activity's picker when its cancel button is tapped, reaching the activity through the
 * DatePickerLayoutListener that created this listener.
 */
package com.fennovel.kmwnl.module.calendar.schedule;

import android.view.View;

public class DateCancelClickListener implements View.OnClickListener {

    public final DatePickerLayoutListener pickerListener;

    public DateCancelClickListener(final DatePickerLayoutListener pickerListener) {
        super();
        this.pickerListener = pickerListener;
    }

    @Override
    public void onClick(View v) {
        pickerListener.editActivity.pvCustomLunar.dismiss();
    }
}
