/*
 * Switches the time picker to its non-lunar calendar, clears isAltMode and re-weights the columns
 * of the stored layout view.
 */
package com.fennovel.kmwnl.module.calendar.schedule;

import android.view.View;

public class TimePickerFalseModeListener implements View.OnClickListener {
    public final TimePickerBinder controller;
    public final View v;

    public TimePickerFalseModeListener(TimePickerBinder controller, View v) {
        this.controller = controller;
        this.v = v;
    }

    @Override
    public void onClick(View v) {
        controller.activity.pickerDialog.setLunarCalendar(false);
        controller.activity.isAltMode = false;
        // With isAltMode just cleared, the first column always gets 1.0 and the rest get 1.1.
        float pickerScale1 = controller.activity.isAltMode ? .8f : 1.0f;
        float pickerScale2 = !controller.activity.isAltMode ? 1.1f : 1.0f;
        TimePickerBinder.applyWeights(controller, this.v, pickerScale1, pickerScale2);
    }
}
