package com.fennovel.kmwnl.module.calendar.schedule;

import android.view.View;

public class ReminderLunarClickListener implements View.OnClickListener {

    public final ReminderPickerLayoutListener pickerListener;

    public final View pickerView;

    public ReminderLunarClickListener(final ReminderPickerLayoutListener pickerListener, final View pickerView) {
        super();
        this.pickerListener = pickerListener;
        this.pickerView = pickerView;
    }

    @Override
    public void onClick(View v) {
        pickerListener.activity.pvCustomLunar.setLunarCalendar(true);

        final boolean time0Selected = true;

        // Written before the weights are computed, because wypTime1 reads this field back. Here
        // the weights come out as 0.8 for the first wheel and 1.0 for the rest.
        pickerListener.activity.IS_LUNNA = time0Selected;

        // first wheel narrower in lunar mode, the other wheels wider in solar mode
        final float wypTime0 = time0Selected ? 0.8f : 1.0f;
        final float wypTime1 = !pickerListener.activity.IS_LUNNA ? 1.1f : 1.0f;

        ReminderPickerLayoutListener.applyWeights(pickerListener, pickerView, wypTime0, wypTime1);
    }
}
