/*
 * Lunar button of the date-only picker on the add screen: switches the shared timePicker to lunar
 * mode, sets pickerExpanded and narrows the first column.
 */
package com.fennovel.kmwnl.module.calendar.schedule;

import android.view.View;

public class DatePickerLunarListener implements View.OnClickListener {
    public final DatePickerLayoutListener layoutListener;
    public final View view;

    public DatePickerLunarListener(DatePickerLayoutListener layoutListener, View view) {
        this.layoutListener = layoutListener;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        this.layoutListener.activity.timePicker.setLunarCalendar(true);
        this.layoutListener.activity.pickerExpanded = true;
        // true always yields 0.8 for column 0, and pickerExpanded was just set true, so the later
        // columns get 1.0.
        DatePickerLayoutListener.setChildWeights(this.layoutListener, this.view, true ? 0.8F : 1.0F, !this.layoutListener.activity.pickerExpanded ? 1.1F : 1.0F);
    }
}
