package com.fennovel.kmwnl.module.calendar.schedule;

import android.view.View;

public class TimePickerConfirmListener implements View.OnClickListener {
    public final TimePickerBinder invoker;

    public TimePickerConfirmListener(TimePickerBinder invoker) {
        this.invoker = invoker;
    }

    @Override
    public void onClick(View v) {
        // Confirm calls returnData() and then dismiss(). Cancel calls only dismiss(), so
        // returnData() is the only difference between them.
        invoker.activity.pickerDialog.returnData();
        invoker.activity.pickerDialog.dismiss();
    }
}
