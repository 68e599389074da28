// Stand-in for the Android-PickerView library (not served): the settings of a picker, filled in by its caller.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public static final int TYPE_PICKER_TIME = 2;

    public final int pickerType;
    public OnTimeSelectListener timeSelectListener;
    /** Called with the inflated layoutRes, to wire its buttons. */
    public CustomListener customListener;
    /** Which columns show: year, month, day, hours, minutes, seconds. */
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar date, startDate, endDate;
    public String label_year, label_month, label_day, label_hours, label_minutes, label_seconds;
    /** The picker's layout; it holds a LinearLayout with the id "timepicker" that gets the columns. */
    public int layoutRes;
    /** The view the picker shows over. */
    public ViewGroup decorView;
    public Context context;
    public int textSizeContent = 18;
    public int dividerColor;
    public float lineSpacingMultiplier = 1.6f;
    public boolean isCenterLabel = true;

    public PickerOptions(int pickerType) {
        this.pickerType = pickerType;
    }
}
