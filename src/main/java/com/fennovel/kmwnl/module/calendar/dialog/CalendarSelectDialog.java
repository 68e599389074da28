/*
 * Shows a full-screen dialog for picking a calendar type. Tapping either image closes the dialog
 * and stores 1 or 2 in the CalendarTypeManager singleton, while tapping anywhere else on the root
 * layout only closes it.
 */
package com.fennovel.kmwnl.module.calendar.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.qiguan.handwnl.R;

import calendar.CalendarTypeManager;

/**
 * 类说明：日历类型选择
 */
public class CalendarSelectDialog extends Dialog {
    public RelativeLayout rootLayout;
    public ImageView     almanacButton;
    public ImageView     weatherButton;


    /**
     * Uses the calendar_module_dialog style. The views are looked up only in onCreate, so the
     * public view fields stay null until the dialog is first shown.
     */
    public CalendarSelectDialog(@NonNull Context context) {
        super(context, R.style.calendar_module_dialog);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_calendar_module);
        rootLayout = findViewById(R.id.rel_root);
        almanacButton = findViewById(R.id.img_almanac);
        weatherButton = findViewById(R.id.img_weather);
        rootLayout.setOnClickListener((v) -> dismiss());
        weatherButton.setOnClickListener((v) -> {
            dismiss();
            CalendarTypeManager.getInstance().setCalendarType(2);
        });
        almanacButton.setOnClickListener((v) -> {
            dismiss();
            CalendarTypeManager.getInstance().setCalendarType(1);
        });
        // getAttributes returns the window's own params object, and both sizes are set to
        // MATCH_PARENT so the root layout, whose click dismisses, can cover the screen.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
    }
}
