/*
 * Switches the picker to its lunar calendar, sets isAltMode and re-weights the columns of the
 * layout captured by the binder.
 */
package com.fennovel.kmwnl.module.calendar.schedule;

import android.view.View;

public class RemindPickerTrueModeListener implements View.OnClickListener {

    public final RemindPickerBinder controller;
    public final View parent;

    public RemindPickerTrueModeListener(RemindPickerBinder internalControl, View v) {
        this.controller = internalControl;
        this.parent = v;
    }

    @Override
    public void onClick(View v) {
        controller.activity.pickerDialog.setLunarCalendar(true);
        controller.activity.isAltMode = true;
        // isAltMode is now true, so the first column always gets 0.8 and each other column gets
        // 1.0.
        float pickerScale1 = controller.activity.isAltMode ? .8f : 1.0f;
        float pickerScale2 = !controller.activity.isAltMode ? 1.1f : 1.0f;
        RemindPickerBinder.applyWeights(controller, parent, pickerScale1, pickerScale2);
    }
}
