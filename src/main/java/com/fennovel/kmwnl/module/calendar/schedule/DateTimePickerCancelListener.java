/*
 * Cancel-button handler for the date-only picker: it dismisses whatever picker the activity's
 * pickerView field holds at click time, and passes no date back.
 */
package com.fennovel.kmwnl.module.calendar.schedule;

import android.view.View;

public class DateTimePickerCancelListener implements View.OnClickListener {
    public final DateTimePickerLayout layout;

    public DateTimePickerCancelListener(DateTimePickerLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        layout.activity.pickerView.dismiss();
    }
}
