/*
 * Supplies the custom controls for the date-only begin-time picker (mode "1") of
 * RemindType1BJActivity, mirroring RemindTimePickerLayout. Confirm pushes the wheel selection
 * through the activity's time listener into applyPickedDate and closes the picker; cancel just
 * closes it. The two radio buttons toggle lunar display on the activity's current timePicker,
 * store the choice in the shared choiceOn flag, and reweight the wheel columns.
 */
package com.fennovel.kmwnl.module.calendar.schedule;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.qiguan.handwnl.R;
import com.bigkoo.pickerview.listener.CustomListener;


public class StarTimePickerLayout implements CustomListener {
    /**
     * Holds timePicker and choiceOn, which the listeners read each time they are clicked.
     */
    private final RemindType1BJActivity activity;

    public StarTimePickerLayout(RemindType1BJActivity activity) {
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
        // applyWeights searches the captured root v for R.id.timepicker; the clicked radio button
        // would not contain it.
        rbGlZjl.setOnClickListener(new ChoiceOffClickListener(this, v));
        rbNlZjl.setOnClickListener(new ChoiceOnClickListener(this, v));
    }

    /**
     * Assumes the R.id.timepicker row has at least one child and that every child uses
     * LinearLayout.LayoutParams. Index 0 takes hourWeight, and indices 1 and up take minuteWeight.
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
        private final StarTimePickerLayout layout;

        public ConfirmClickListener(StarTimePickerLayout layout) {
            this.layout = layout;
        }

        @Override
        public void onClick(View v) {
            // returnData runs first, so the selection is written to beginMillis and the start
            // label before the picker closes.
            layout.activity.timePicker.returnData();
            layout.activity.timePicker.dismiss();
        }
    }

    private static final class CancelClickListener implements View.OnClickListener {
        private final StarTimePickerLayout layout;

        public CancelClickListener(StarTimePickerLayout layout) {
            this.layout = layout;
        }

        @Override
        public void onClick(View v) {
            // Skips returnData, so beginMillis and the label keep their old values.
            layout.activity.timePicker.dismiss();
        }
    }

    private static final class ChoiceOffClickListener implements View.OnClickListener {
        private final StarTimePickerLayout layout;
        private final View v;

        public ChoiceOffClickListener(StarTimePickerLayout layout, View v) {
            this.layout = layout;
            this.v = v;
        }

        @Override
        public void onClick(View v) {
            this.layout.activity.timePicker.setLunarCalendar(false);
            this.layout.activity.choiceOn = false;
            // choiceOn was just set to false, so the weights are always 1 for the first column and
            // 1.1 for the others.
            float hMin = this.layout.activity.choiceOn ? 0.8f : 1f;
            float sMin = !this.layout.activity.choiceOn ? 1.1f : 1f;
            this.layout.applyWeights(this.v, hMin, sMin);
        }
    }

    private static final class ChoiceOnClickListener implements View.OnClickListener {
        private final StarTimePickerLayout layout;
        private final View v;

        public ChoiceOnClickListener(StarTimePickerLayout layout, View v) {
            this.layout = layout;
            this.v = v;
        }

        @Override
        public void onClick(View v) {
            this.layout.activity.timePicker.setLunarCalendar(true);
            this.layout.activity.choiceOn = true;
            // choiceOn is now true, so the first column gets 0.8 and the others get 1.
            float hMin = this.layout.activity.choiceOn ? 0.8f : 1f;
            float sMin = !this.layout.activity.choiceOn ? 1.1f : 1f;
            this.layout.applyWeights(this.v, hMin, sMin);
        }
    }
}
