/*
 * Solar radio-button handler for the date-only picker: it switches the open picker's wheels out of
 * lunar mode, clears the activity flag, then gives the first column weight 1 and the rest 1.1.
 */
package com.fennovel.kmwnl.module.calendar.schedule;

import android.view.View;

public class DateTimePickerSolarListener implements View.OnClickListener {
    public final DateTimePickerLayout layout;
    public final View view;

    public DateTimePickerSolarListener(DateTimePickerLayout layout, View view) {
        this.layout = layout;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        layout.activity.pickerView.setLunarCalendar(false);
        // With the flag just cleared, the two checks below yield 1 and 1.1.
        layout.activity.isLunarCalendar = false;
        float changeWeight = layout.activity.isLunarCalendar ? 0.8f : 1f;
        float pedestalWeight = layout.activity.isLunarCalendar ? 1f : 1.1f;
        layout.adjustWeights(view, changeWeight, pedestalWeight);
    }
}
