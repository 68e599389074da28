package com.fennovel.kmwnl.module.calendar.schedule;

import android.view.View;

public class TimeDialogConfirmListener implements View.OnClickListener {
    public final TimeDialogLayoutListener layoutListener;

    public TimeDialogConfirmListener(TimeDialogLayoutListener layoutListener) {
        this.layoutListener = layoutListener;
    }

    public void onClick(View v) {

            // returnData() runs before dismiss(). The cancel button calls dismiss() alone.
            // timePicker must already be built by createTimePicker.
            this.layoutListener.activity.timePicker.returnData();
            this.layoutListener.activity.timePicker.dismiss();

    }
}
