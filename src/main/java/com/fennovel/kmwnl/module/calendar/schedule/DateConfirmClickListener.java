/*
 * Handles the picker's confirm button: returnData is called first, so the chosen date reaches the
 * activity's time-select listener, and only then is the picker dismissed.
 */
package com.fennovel.kmwnl.module.calendar.schedule;

import android.view.View;

public class DateConfirmClickListener implements View.OnClickListener {

    public final DatePickerLayoutListener pickerListener;

    public DateConfirmClickListener(final DatePickerLayoutListener pickerListener) {
        super();
        this.pickerListener = pickerListener;
    }

    @Override
    public void onClick(View v) {
        pickerListener.editActivity.pvCustomLunar.returnData();
        pickerListener.editActivity.pvCustomLunar.dismiss();
    }
}
