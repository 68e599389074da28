/*
 * Supplies the custom controls for the date-time picker that RemindType1BJActivity builds for its
 * remind and end times (modes "2" and "3"). Each handler reaches the picker through the activity's
 * timePicker field when clicked, so it acts on whichever picker the latest showTimePicker call
 * created. Confirm hands the wheel selection to the activity's OnTimeSelectListener and then
 * closes the picker; cancel only closes it. The two radio buttons switch the picker between solar
 * and lunar display, record the choice in the activity's shared choiceOn flag, and reweight the
 * wheel columns.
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
 * Custom layout for the mode "2" (remind time) picker. customLayout(View) wires the confirm and
 * cancel buttons and the rb1_gl / rb2_nl radio pair inside the inflated picker view.
 */
public class RemindTimePickerLayout implements CustomListener {
    /**
     * Owner of the shared timePicker and choiceOn state that every listener below reads or writes.
     */
    private final RemindType1BJActivity activity;

    public RemindTimePickerLayout(RemindType1BJActivity activity) {
        this.activity = activity;
    }

    @Override
    public void customLayout(View v) {
        TextView tvSubmit = v.findViewById(R.id.popup_button_confirm);
        TextView ivCancel = v.findViewById(R.id.popup_button_cancel);
        RadioButton rbGlZjl = v.findViewById(R.id.rb1_gl);
        RadioButton rbNlZjl = v.findViewById(R.id.rb2_nl);
        tvSubmit.setOnClickListener(new ConfirmClickListener(this));
        ivCancel.setOnClickListener(new CancelClickListener(this));
        // Both radio listeners keep the picker root v, because the view their onClick receives is
        // the tapped button, which does not contain R.id.timepicker.
        rbGlZjl.setOnClickListener(new ChoiceOffClickListener(this, v));
        rbNlZjl.setOnClickListener(new ChoiceOnClickListener(this, v));
    }

    /**
     * Needs R.id.timepicker to have at least one child, and every child must use
     * LinearLayout.LayoutParams. Child 0 gets hourWeight and every later child gets minuteWeight.
     * The params are set back on each view so the layout applies the new weight.
     */
    private void applyWeights(View v, float hourWeight, float minuteWeight) {
        ViewGroup linearLayout = v.findViewById(R.id.timepicker);
        View hourView = linearLayout.getChildAt(0);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) hourView.getLayoutParams();
        layoutParams.weight = hourWeight;
        hourView.setLayoutParams(layoutParams);
        for (int i = 1; i < linearLayout.getChildCount(); i++) {
            View minuteView = linearLayout.getChildAt(i);
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) minuteView.getLayoutParams();
            layoutParams1.weight = minuteWeight;
            minuteView.setLayoutParams(layoutParams1);
        }
    }

    private static final class ConfirmClickListener implements View.OnClickListener {
        private final RemindTimePickerLayout layout;

        public ConfirmClickListener(RemindTimePickerLayout layout) {
            this.layout = layout;
        }

        /**
         * returnData runs before dismiss so the listener reads the wheels and applyPickedDate
         * updates the activity's time fields before the picker closes.
         */
        @Override
        public void onClick(View v) {
            layout.activity.timePicker.returnData();
            layout.activity.timePicker.dismiss();
        }
    }

    private static final class CancelClickListener implements View.OnClickListener {
        private final RemindTimePickerLayout layout;

        public CancelClickListener(RemindTimePickerLayout layout) {
            this.layout = layout;
        }

        @Override
        public void onClick(View v) {
            // Closes without calling returnData, so the stored millis and the labels stay as they
            // were.
            layout.activity.timePicker.dismiss();
        }
    }

    private static final class ChoiceOffClickListener implements View.OnClickListener {
        private final RemindTimePickerLayout layout;
        private final View v;

        public ChoiceOffClickListener(RemindTimePickerLayout layout, View v) {
            this.layout = layout;
            this.v = v;
        }

        @Override
        public void onClick(View v) {
            layout.activity.timePicker.setLunarCalendar(false);
            layout.activity.choiceOn = false;
            // choiceOn was just set to false, so this always yields 1 for the first column and 1.1
            // for the others.
            float hMin = layout.activity.choiceOn ? 0.8f : 1f;
            float sMin = !layout.activity.choiceOn ? 1.1f : 1f;
            layout.applyWeights(this.v, hMin, sMin);
        }
    }

    private static final class ChoiceOnClickListener implements View.OnClickListener {
        private final RemindTimePickerLayout layout;
        private final View v;

        public ChoiceOnClickListener(RemindTimePickerLayout layout, View v) {
            this.layout = layout;
            this.v = v;
        }

        @Override
        public void onClick(View v) {
            layout.activity.timePicker.setLunarCalendar(true);
            layout.activity.choiceOn = true;
            // With choiceOn true, the first column drops to 0.8 and the rest get 1.
            float hMin = layout.activity.choiceOn ? 0.8f : 1f;
            float sMin = !layout.activity.choiceOn ? 1.1f : 1f;
            layout.applyWeights(this.v, hMin, sMin);
        }
    }
}
