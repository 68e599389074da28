/*
 * Wires the custom time_dialog layout of the year-to-minute picker on the add screen. customLayout
 * attaches the TimeDialog* confirm, cancel, solar and lunar listeners, and each one holds this
 * object to reach activity.timePicker. setChildWeights gives column 0 of R.id.timepicker one
 * weight and every later column another.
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
 * 日历：时间选择器的自定义布局
 */
public class TimeDialogLayoutListener implements CustomListener {
    /**
     * Its timePicker must already be built before any button here is tapped.
     */
    public final AddTimeActivity activity;

    public TimeDialogLayoutListener(AddTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void customLayout(View v) {
        TextView confirm = v.findViewById(R.id.popup_button_confirm);
        TextView cancel = v.findViewById(R.id.popup_button_cancel);
        RadioButton rb_1 = v.findViewById(R.id.rb1_gl);
        RadioButton rb_2 = v.findViewById(R.id.rb2_nl);
        confirm.setOnClickListener(new TimeDialogConfirmListener(this));
        cancel.setOnClickListener(new TimeDialogCancelListener(this));
        rb_1.setOnClickListener(new TimeDialogSolarListener(this, v));
        rb_2.setOnClickListener(new TimeDialogLunarListener(this, v));
    }

    /**
     * orig_weight goes to child 0 and first_weight to each later child. The lunar button passes
     * (0.8, 1.0) and the solar button (1.0, 1.1). It needs at least one child carrying
     * LinearLayout.LayoutParams.
     */
    public static void setChildWeights(TimeDialogLayoutListener listener, View view, float orig_weight, float first_weight) {
        float group_weight = orig_weight;
        float item_weight = first_weight;
        ViewGroup timePickerView = view.findViewById(R.id.timepicker);
        View yearView = timePickerView.getChildAt(0);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) yearView.getLayoutParams();
        lp.weight = group_weight;
        yearView.setLayoutParams(lp);
        int childViewSize = timePickerView.getChildCount();

        for (int i = 1; i < childViewSize; ++i) {
            View childView = timePickerView.getChildAt(i);
            LinearLayout.LayoutParams childLayoutParams = (LinearLayout.LayoutParams) childView.getLayoutParams();
            childLayoutParams.weight = item_weight;
            childView.setLayoutParams(childLayoutParams);
        }

    }
}
