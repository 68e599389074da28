/*
 * Lunar radio-button handler for the reminder picker: it switches the open picker to lunar wheels,
 * sets the activity flag, then gives the first column weight 0.8 and the rest 1.
 */
package com.fennovel.kmwnl.module.calendar.schedule;

import android.view.View;

public class ReminderPickerLunarListener implements View.OnClickListener {
    public final ReminderPickerLayout layout;
    public final View view;

    public ReminderPickerLunarListener(ReminderPickerLayout layout, View view) {
        this.layout = layout;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        layout.activity.pickerView.setLunarCalendar(true);
        // This is the same activity flag the date-only picker's listeners write.
        layout.activity.isLunarCalendar = true;
        float changeWeight = layout.activity.isLunarCalendar ? 0.8f : 1f;
        float pedestalWeight = layout.activity.isLunarCalendar ? 1f : 1.1f;
        layout.adjustWeights(view, changeWeight, pedestalWeight);
    }
}
