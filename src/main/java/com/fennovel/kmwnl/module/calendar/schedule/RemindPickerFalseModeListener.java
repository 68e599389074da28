/*
 * Switches the picker to its non-lunar calendar, clears isAltMode and re-weights the columns of
 * the captured layout.
 */
package com.fennovel.kmwnl.module.calendar.schedule;

import android.view.View;

public class RemindPickerFalseModeListener implements View.OnClickListener {
    public final RemindPickerBinder internalControl;
    public final View parent;

    public RemindPickerFalseModeListener(RemindPickerBinder controller, View v) {
        this.internalControl = controller;
        this.parent = v;
    }

    @Override
    public void onClick(View v) {
        internalControl.activity.pickerDialog.setLunarCalendar(false);
        internalControl.activity.isAltMode = false;

        // isAltMode was just set false, so this always gives 1.0 for the first column and 1.1 for
        // the rest.
        float pickerScale1 = internalControl.activity.isAltMode ? 0.8f : 1.0f;
        float pickerScale2 = !internalControl.activity.isAltMode ? 1.1f : 1.0f;
        RemindPickerBinder.applyWeights(internalControl, parent, pickerScale1, pickerScale2);
    }
}
