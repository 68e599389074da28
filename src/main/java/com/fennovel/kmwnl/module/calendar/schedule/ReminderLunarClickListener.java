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

        final boolean lunarSelected = true;

        // Written before the weights are computed, because otherColumnWeight reads this field back. Here
        // the weights come out as 0.8 for the first wheel and 1.0 for the rest.
        pickerListener.activity.IS_LUNNA = lunarSelected;

        // first wheel narrower in lunar mode, the other wheels wider in solar mode
        final float firstColumnWeight = lunarSelected ? 0.8f : 1.0f;
        final float otherColumnWeight = !pickerListener.activity.IS_LUNNA ? 1.1f : 1.0f;

        ReminderPickerLayoutListener.applyWeights(pickerListener, pickerView, firstColumnWeight, otherColumnWeight);
    }
}
