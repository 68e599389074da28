/*
 * Switches the time picker to its lunar calendar, sets isAltMode and re-weights the columns of
 * hostView, the layout root captured at wiring.
 */
package com.fennovel.kmwnl.module.calendar.schedule;

import android.view.View;

public class TimePickerTrueModeListener implements View.OnClickListener {


    public final TimePickerBinder controller;
    public final View hostView;

    public TimePickerTrueModeListener(TimePickerBinder controller, View v) {
        this.controller = controller;
        this.hostView = v;
    }

    @Override
    public void onClick(View v) {
        controller.activity.pickerDialog.setLunarCalendar(true);
        controller.activity.isAltMode = true;

        // isAltMode was just set true, so the first column always gets 0.8 and each later one gets
        // 1.0.
        float pickerScale1 = controller.activity.isAltMode ? .8f : 1.0f;
        float pickerScale2 = !controller.activity.isAltMode ? 1.1f : 1.0f;
        TimePickerBinder.applyWeights(controller, hostView, pickerScale1, pickerScale2);
    }
}
