/*
 * Solar button of the date-only picker: turns lunar mode off on the shared timePicker, clears
 * pickerExpanded and resets the column weights.
 */
package com.fennovel.kmwnl.module.calendar.schedule;

import android.view.View;

public class DatePickerSolarListener implements View.OnClickListener {
    public final DatePickerLayoutListener layoutListener;
    public final View view;

    public DatePickerSolarListener(DatePickerLayoutListener layoutListener, View view) {
        this.layoutListener = layoutListener;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        this.layoutListener.activity.timePicker.setLunarCalendar(false);
        this.layoutListener.activity.pickerExpanded = false;
        // false yields 1.0 for column 0, and with pickerExpanded just cleared the later columns
        // get 1.1.
        DatePickerLayoutListener.setChildWeights(this.layoutListener, this.view, false ? 0.8F : 1.0F, !this.layoutListener.activity.pickerExpanded ? 1.1F : 1.0F);
    }
}
