/*
 * Wires the custom picker layout used for choosing the schedule time: customLayout attaches
 * confirm, cancel and two calendar-mode listeners to the inflated view. Each listener keeps this
 * binder and reads the activity's current pickerDialog only when clicked. The mode listeners call
 * applyWeights on the same view to resize the columns.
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
 * Custom Layout Listener.
 */
public class TimePickerBinder implements CustomListener {
    public final RemindType4BJActivity activity;

    public TimePickerBinder(RemindType4BJActivity activity) {
        this.activity = activity;
    }

    @Override
    public void customLayout(View v) {
        TextView mConfirm = v.findViewById(R.id.popup_button_confirm);
        TextView mCancel = v.findViewById(R.id.popup_button_cancel);
        /* calendar mode widget. */

        RadioButton ACTIVITY_CALENDAR_DISABLED_MOD = v.findViewById(R.id.rb1_gl);
        RadioButton ACTIVITY_CALENDAR_ENABLED_MOD = v.findViewById(R.id.rb2_nl);


        mConfirm.setOnClickListener(new TimePickerConfirmListener(this));
        mCancel.setOnClickListener(new TimePickerCancelListener(this));

        // v is the layout root, kept so applyWeights can later find the timepicker inside it.
        ACTIVITY_CALENDAR_DISABLED_MOD.setOnClickListener(new TimePickerFalseModeListener(this, v));

        ACTIVITY_CALENDAR_ENABLED_MOD.setOnClickListener(new TimePickerTrueModeListener(this, v));


    }

    /**
     * Sets the layout weight of the first picker column and of all remaining columns.
     */
    public static void applyWeights(TimePickerBinder invoker, View v, float pickerScale1, float pickerScale2) {
        // Every timepicker child must use LinearLayout.LayoutParams, or the casts throw
        // ClassCastException.
        ViewGroup timepicker = v.findViewById(R.id.timepicker);
        View child = timepicker.getChildAt(0);
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) child.getLayoutParams();
        params1.weight = pickerScale1;
        child.setLayoutParams(params1);
        // Index 0 is excluded, so in non-lunar mode the first column gets 1.0 and each later one
        // gets 1.1.
        for (int i = 1; i < timepicker.getChildCount(); i++) {
            View child2 = timepicker.getChildAt(i);
            LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) child2.getLayoutParams();
            params2.weight = pickerScale2;
            child2.setLayoutParams(params2);
        }
    }
}
