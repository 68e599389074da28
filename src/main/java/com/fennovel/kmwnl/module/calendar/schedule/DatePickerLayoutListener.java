/*
 * Wires the custom time_dialog layout of the date-only picker: customLayout finds the confirm,
 * cancel, solar and lunar buttons and attaches listeners that act on the owning screen. Each
 * constructor sets one of activity and editActivity and leaves the other null. customLayout
 * chooses the listener family by checking editActivity, so the DatePicker* listeners only ever see
 * a non-null activity. The static weight helpers resize the columns of R.id.timepicker, giving the
 * first column one weight and every later column another.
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
 * 年月日选择器的自定义布局
 */
public class DatePickerLayoutListener implements CustomListener {

    /**
     * Set only by the AddTimeActivity constructor. The DatePicker* listeners read its timePicker
     * and pickerExpanded.
     */
    public final AddTimeActivity activity;
    /**
     * Set instead of activity when the picker belongs to the memorial edit screen; its buttons then
     * get the Date*ClickListener family.
     */
    public final RemindType3BJActivity editActivity;

    public DatePickerLayoutListener(AddTimeActivity activity) {
        this.activity = activity;
        this.editActivity = null;
    }

    /**
     * Leaves activity null, so customLayout routes every button to the Date*ClickListener family
     * instead.
     */
    public DatePickerLayoutListener(final RemindType3BJActivity activity) {
        super();
        this.activity = null;
        this.editActivity = activity;
    }

    /**
     * Gives child 0 of R.id.timepicker the weight firstColumnWeight and every later child
     * otherColumnWeight. The timepicker needs at least one child, and its children must carry
     * LinearLayout.LayoutParams or the casts fail. setLayoutParams makes the new weight take effect.
     */
    public static void applyWeights(
            final DatePickerLayoutListener inst,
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

    /**
     * The picker library calls this with the inflated layout. v is also handed to the solar and
     * lunar listeners so they can find R.id.timepicker later.
     */
    @Override
    public void customLayout(View v) {
        TextView confirm = v.findViewById(R.id.popup_button_confirm);
        TextView cancel = v.findViewById(R.id.popup_button_cancel);
        RadioButton rb_1 = v.findViewById(R.id.rb1_gl);
        RadioButton rb_2 = v.findViewById(R.id.rb2_nl);
        // The early return keeps the AddTimeActivity listeners, which dereference activity, from
        // being attached in edit mode.
        if (editActivity != null) {
            confirm.setOnClickListener(new DateConfirmClickListener(this));
            cancel.setOnClickListener(new DateCancelClickListener(this));
            rb_1.setOnClickListener(new DateSolarClickListener(this, v));
            rb_2.setOnClickListener(new DateLunarClickListener(this, v));
            return;
        }
        confirm.setOnClickListener(new DatePickerConfirmListener(this));
        cancel.setOnClickListener(new DatePickerCancelListener(this));
        rb_1.setOnClickListener(new DatePickerSolarListener(this, v));
        rb_2.setOnClickListener(new DatePickerLunarListener(this, v));
    }

    /**
     * Same effect as applyWeights: orig_weight goes to child 0 and first_weight to every later
     * child, whatever the names suggest. For example, (0.8, 1.0) gives column 0 a weight of 0.8
     * and the rest 1.0. It needs at least one child carrying LinearLayout.LayoutParams.
     */
    public static void setChildWeights(DatePickerLayoutListener listener, View view, float orig_weight, float first_weight) {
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
