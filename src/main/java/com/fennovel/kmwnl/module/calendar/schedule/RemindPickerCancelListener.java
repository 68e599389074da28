package com.fennovel.kmwnl.module.calendar.schedule;

import android.view.View;

public class RemindPickerCancelListener implements View.OnClickListener {
    public final RemindPickerBinder controller;

    public RemindPickerCancelListener(RemindPickerBinder controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        // Calls only dismiss(), without the returnData() step that confirm runs first.
        controller.activity.pickerDialog.dismiss();
    }
}
