package com.fennovel.kmwnl.module.calendar.schedule;

import android.view.View;

public class RemindPickerConfirmListener implements View.OnClickListener {

    public final RemindPickerBinder binder;

    public RemindPickerConfirmListener(RemindPickerBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onClick(View v) {
        // Confirm calls returnData() and then dismiss(). Cancel calls only dismiss(), so
        // returnData() is the only difference between confirm and cancel.
        binder.activity.pickerDialog.returnData();
        binder.activity.pickerDialog.dismiss();
    }
}
