package com.fennovel.kmwnl.module.calendar.schedule;

import android.view.View;

public class TimePickerCancelListener implements View.OnClickListener {
    public final TimePickerBinder controller;

    public TimePickerCancelListener(TimePickerBinder controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        // Calls only dismiss(), without the returnData() step that confirm runs first.
        controller.activity.pickerDialog.dismiss();
    }
}
