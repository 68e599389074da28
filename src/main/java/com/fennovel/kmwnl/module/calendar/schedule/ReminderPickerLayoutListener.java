package com.fennovel.kmwnl.module.calendar.schedule;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.qiguan.handwnl.R;
import com.bigkoo.pickerview.listener.CustomListener;


/**
 * Wires confirm, cancel and the solar and lunar radio buttons in the reminder picker view passed
 * to customLayout(View). Each listener keeps this object so it can reach the activity.
 */
public class ReminderPickerLayoutListener implements CustomListener {

    public final RemindType3BJActivity activity;

    public ReminderPickerLayoutListener(final RemindType3BJActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Gives child 0 of R.id.timepicker the weight firstColumnWeight and every later child
     * otherColumnWeight. The timepicker needs at least one child, and its children must carry
     * LinearLayout.LayoutParams or the casts fail. setLayoutParams makes the new weight take effect.
     */
    public static void applyWeights(
            final ReminderPickerLayoutListener inst,
            final View pickerView,
            final float firstColumnWeight,
            final float otherColumnWeight) {
        final ViewGroup timePicker = pickerView.findViewById(R.id.timepicker);

        View firstColumn = timePicker.getChildAt(0);
        LinearLayout.LayoutParams firstColumnParams = (LinearLayout.LayoutParams) firstColumn.getLayoutParams();
        firstColumnParams.weight = firstColumnWeight;
        firstColumn.setLayoutParams(firstColumnParams);

        for (int i = 1; i < timePicker.getChildCount(); i++) {

            final View column = timePicker.getChildAt(i);
            final LinearLayout.LayoutParams columnParams = (LinearLayout.LayoutParams) column.getLayoutParams();
            columnParams.weight = otherColumnWeight;
            column.setLayoutParams(columnParams);
        }

    }

    @Override
    public void customLayout(View v) {
        //自定义控件逻辑

        final TextView submit = v.findViewById(R.id.popup_button_confirm);
        final TextView cancel = v.findViewById(R.id.popup_button_cancel);
        final RadioButton radio1 = v.findViewById(R.id.rb1_gl);
        final RadioButton radio2 = v.findViewById(R.id.rb2_nl);

        submit.setOnClickListener(new ReminderConfirmClickListener(this));
        cancel.setOnClickListener(new ReminderCancelClickListener(this));
        // The radio listeners keep v, so the weights change inside this picker's own view.
        radio1.setOnClickListener(new ReminderSolarClickListener(this, v));
        radio2.setOnClickListener(new ReminderLunarClickListener(this, v));
    }
}
