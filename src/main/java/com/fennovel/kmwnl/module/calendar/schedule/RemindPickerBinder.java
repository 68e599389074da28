/*
 * Wires the custom picker layout used for choosing a remind time: customLayout finds the confirm
 * button, the cancel button and two calendar-mode radio buttons in the inflated view, and attaches
 * one listener to each. The listeners hold this binder and reach the activity's pickerDialog
 * through it only when clicked, so they act on whichever picker is current. The mode listeners
 * also call applyWeights to resize the picker's columns.
 */
package com.fennovel.kmwnl.module.calendar.schedule;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.qiguan.handwnl.R;
import com.bigkoo.pickerview.listener.CustomListener;


/**
 * Custom Layout Screen: Remind Picker.
 */
public class RemindPickerBinder implements CustomListener {
    public final RemindType4BJActivity activity;

    public RemindPickerBinder(RemindType4BJActivity activity) {
        this.activity = activity;
    }

    /**
     * Sets the layout weight of the first picker column and of all remaining columns.
     */
    public static void applyWeights(RemindPickerBinder invoker, View defaultLayout, float pickerScale1, float pickerScale2) {
        // The timepicker children must carry LinearLayout.LayoutParams, or the casts below throw
        // ClassCastException.
        ViewGroup outerLayout = defaultLayout.findViewById(R.id.timepicker);
        View child = outerLayout.getChildAt(0);
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) child.getLayoutParams();
        params1.weight = pickerScale1;
        child.setLayoutParams(params1);

        // Starting at 1 skips the first column, so in lunar mode the first column gets 0.8 while
        // every later column gets 1.0.
        for (int i = 1; i < outerLayout.getChildCount(); i++) {
            View child2 = outerLayout.getChildAt(i);
            LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) child2.getLayoutParams();
            params2.weight = pickerScale2;
            child2.setLayoutParams(params2);
        }
    }

    @Override
    public void customLayout(View v) {

        TextView mConfirm = v.findViewById(R.id.popup_button_confirm);
        TextView mCancel = v.findViewById(R.id.popup_button_cancel);
        /* Calendar Mode Widget. */

        RadioButton ACTIVITY_CALENDAR_DISABLED_MOD = v.findViewById(R.id.rb1_gl);
        RadioButton ACTIVITY_CALENDAR_ENABLED_MOD = v.findViewById(R.id.rb2_nl);


        mConfirm.setOnClickListener(new RemindPickerConfirmListener(this));
        mCancel.setOnClickListener(new RemindPickerCancelListener(this));

        ACTIVITY_CALENDAR_DISABLED_MOD.setOnClickListener(new RemindPickerFalseModeListener(this, v));

        ACTIVITY_CALENDAR_ENABLED_MOD.setOnClickListener(new RemindPickerTrueModeListener(this, v));

    }
}
