package com.fennovel.kmwnl.module.calendar.schedule;

import android.view.View;

public class RemindPickerConfirmListener implements View.OnClickListener {

    public final RemindPickerBinder binder;

    public RemindPickerConfirmListener(RemindPickerBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onClick(View v) {
        // Confirm calls f() and then a(). Cancel calls only a(), so f() is the only difference
        // between confirm and cancel.
        binder.activity.pickerDialog.returnData();
        binder.activity.pickerDialog.dismiss();
    }
}
