package com.fennovel.kmwnl.module.calendar.schedule;

import android.view.View;

public class TimeDialogCancelListener implements View.OnClickListener {
    public final TimeDialogLayoutListener layoutListener;

    public TimeDialogCancelListener(TimeDialogLayoutListener layoutListener) {
        this.layoutListener = layoutListener;
    }

    public void onClick(View v) {

            // Calls dismiss() alone, without the returnData() step that the confirm button runs first.
            this.layoutListener.activity.timePicker.dismiss();

    }
}
