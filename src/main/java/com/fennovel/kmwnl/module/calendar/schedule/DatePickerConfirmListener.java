package com.fennovel.kmwnl.module.calendar.schedule;

import android.view.View;

public class DatePickerConfirmListener implements View.OnClickListener {
    public final DatePickerLayoutListener layoutListener;

    public DatePickerConfirmListener(DatePickerLayoutListener layoutListener) {
        this.layoutListener = layoutListener;
    }

    @Override
    public void onClick(View v) {
        // returnData() runs before dismiss(). The cancel button calls dismiss() alone. timePicker
        // must already be built by createTimePicker.
        this.layoutListener.activity.timePicker.returnData();
        this.layoutListener.activity.timePicker.dismiss();
    }
}
