/*
 * Lunar button of the year-to-minute picker: switches the shared timePicker to lunar mode, sets
 * pickerExpanded and narrows the first column.
 */
package com.fennovel.kmwnl.module.calendar.schedule;

import android.view.View;

public class TimeDialogLunarListener implements View.OnClickListener {
    public final TimeDialogLayoutListener layoutListener;
    public final View view;

    public TimeDialogLunarListener(TimeDialogLayoutListener layoutListener, View view) {
        this.layoutListener = layoutListener;
        this.view = view;
    }

    public void onClick(View v) {

            this.layoutListener.activity.timePicker.setLunarCalendar(true);
            this.layoutListener.activity.pickerExpanded = true;
            // Column 0 gets 0.8; pickerExpanded was set true just above, so the later columns get
            // 1.0.
            TimeDialogLayoutListener.setChildWeights(this.layoutListener, this.view, true ? 0.8F : 1.0F, !this.layoutListener.activity.pickerExpanded ? 1.1F : 1.0F);

    }
}
