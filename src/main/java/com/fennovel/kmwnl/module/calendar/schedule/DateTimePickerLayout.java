/*
 * Wires the custom time_dialog layout of the date-only picker (type_p "1"). The picker library
 * calls customLayout with the inflated view, and each button gets a listener that holds this
 * object. The solar and lunar listeners also keep that view and call adjustWeights on it, so
 * column widths change while the picker stays open.
 */
package com.fennovel.kmwnl.module.calendar.schedule;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.qiguan.handwnl.R;
import com.bigkoo.pickerview.listener.CustomListener;


public class DateTimePickerLayout implements CustomListener {
    public final RemindType2BJActivity activity;

    public DateTimePickerLayout(RemindType2BJActivity activity) {
        this.activity = activity;
    }

    /**
     * Gives the first child of R.id.timepicker changeWeight and every later child pedestalWeight;
     * LinearLayout splits spare width by weight. With three children, lunar values 0.8, 1, 1 give
     * the first 0.8/2.8, about 29%, and solar values 1, 1.1, 1.1 give it 1/3.2, about 31%. Each
     * child needs LinearLayout.LayoutParams or the cast fails.
     */
    public void adjustWeights(View customView, float changeWeight, float pedestalWeight) {
        ViewGroup timePickers = customView.findViewById(R.id.timepicker);
        LinearLayout.LayoutParams paramsFirst = (LinearLayout.LayoutParams) timePickers.getChildAt(0).getLayoutParams();
        paramsFirst.weight = changeWeight;
        // Setting the params again requests a new layout; changing the weight field alone does
        // not.
        timePickers.getChildAt(0).setLayoutParams(paramsFirst);
        for (int i = 1; i < timePickers.getChildCount(); i++) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) timePickers.getChildAt(i).getLayoutParams();
            params.weight = pedestalWeight;
            timePickers.getChildAt(i).setLayoutParams(params);
        }
    }

    @Override
    public void customLayout(View customView) {
        // The radio buttons get the same customView so their weight changes reach these columns.
        TextView confirm = customView.findViewById(R.id.popup_button_confirm);
        TextView cancel = customView.findViewById(R.id.popup_button_cancel);
        RadioButton radioButton_sun = customView.findViewById(R.id.rb1_gl);
        RadioButton radioButton_month = customView.findViewById(R.id.rb2_nl);
        confirm.setOnClickListener(new DateTimePickerConfirmListener(this));
        cancel.setOnClickListener(new DateTimePickerCancelListener(this));
        radioButton_sun.setOnClickListener(new DateTimePickerSolarListener(this, customView));
        radioButton_month.setOnClickListener(new DateTimePickerLunarListener(this, customView));
    }
}
