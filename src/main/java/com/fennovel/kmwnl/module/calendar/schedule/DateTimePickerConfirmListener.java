/*
 * Confirm-button handler for the date-only picker: returnData() passes the wheels' current date to
 * the time-select listener set in showTimePicker, which calls onDateSelected.
 */
package com.fennovel.kmwnl.module.calendar.schedule;

import android.view.View;

public class DateTimePickerConfirmListener implements View.OnClickListener {
    public final DateTimePickerLayout layout;

    public DateTimePickerConfirmListener(DateTimePickerLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        // Confirm calls returnData() before dismiss(), while cancel calls only dismiss().
        layout.activity.pickerView.returnData();
        // The picker closes only after the date has been handed over.
        layout.activity.pickerView.dismiss();
    }
}
