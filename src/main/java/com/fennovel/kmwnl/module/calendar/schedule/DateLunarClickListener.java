package com.fennovel.kmwnl.module.calendar.schedule;

import android.view.View;

public class DateLunarClickListener implements View.OnClickListener {

    public final DatePickerLayoutListener pickerListener;

    public final View pickerView;

    public DateLunarClickListener(final DatePickerLayoutListener pickerListener, final View pickerView) {
        super();
        this.pickerListener = pickerListener;
        this.pickerView = pickerView;
    }

    @Override
    public void onClick(View v) {
        pickerListener.editActivity.pvCustomLunar.setLunarCalendar(true);

        final boolean lunarSelected = true;

        // Written before the weights are computed, because otherColumnWeight reads this field back. Here
        // the weights come out as 0.8 for the first wheel and 1.0 for the rest.
        pickerListener.editActivity.IS_LUNNA = lunarSelected;

        // first wheel narrower in lunar mode, the other wheels wider in solar mode
        final float firstColumnWeight = lunarSelected ? 0.8f : 1.0f;
        final float otherColumnWeight = !pickerListener.editActivity.IS_LUNNA ? 1.1f : 1.0f;

        DatePickerLayoutListener.applyWeights(pickerListener, pickerView, firstColumnWeight, otherColumnWeight);
    }
}
