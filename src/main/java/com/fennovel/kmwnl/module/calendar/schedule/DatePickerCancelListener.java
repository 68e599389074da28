package com.fennovel.kmwnl.module.calendar.schedule;

import android.view.View;

public class DatePickerCancelListener implements View.OnClickListener {
    public final DatePickerLayoutListener layoutListener;

    public DatePickerCancelListener(DatePickerLayoutListener layoutListener) {
        this.layoutListener = layoutListener;
    }

    @Override
    public void onClick(View v) {
        // Calls dismiss() alone, without the returnData() step that the confirm button runs first.
        this.layoutListener.activity.timePicker.dismiss();
    }
}
