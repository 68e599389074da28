package com.fennovel.kmwnl.module.calendar.schedule;

import android.view.View;

public class DateSolarClickListener implements View.OnClickListener {

    public final DatePickerLayoutListener pickerListener;

    public final View pickerView;

    public DateSolarClickListener(final DatePickerLayoutListener pickerListener, final View pickerView) {
        super();
        this.pickerListener = pickerListener;
        this.pickerView = pickerView;
    }

    @Override
    public void onClick(View v) {
        pickerListener.editActivity.pvCustomLunar.setLunarCalendar(false);

        final boolean lunarSelected = false;

        // Written before the weights are computed, because otherColumnWeight reads this field back. Here
        // the weights come out as 1.0 for the first wheel and 1.1 for the rest.
        pickerListener.editActivity.IS_LUNNA = lunarSelected;

        // first wheel narrower in lunar mode, the other wheels wider in solar mode
        final float firstColumnWeight = lunarSelected ? 0.8f : 1.0f;
        final float otherColumnWeight = !pickerListener.editActivity.IS_LUNNA ? 1.1f : 1.0f;

        DatePickerLayoutListener.applyWeights(pickerListener, pickerView, firstColumnWeight, otherColumnWeight);
    }
}
