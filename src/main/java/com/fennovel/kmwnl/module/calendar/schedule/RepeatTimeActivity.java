/*
 * Lets the user pick one of six repeat types for a schedule and returns the choice to the caller.
 * onCreate labels the weekly, monthly and yearly options with the weekday, day and month-day of
 * the start time. It checks the option matching the incoming repeat_type, then routes every click
 * to onClick. Choosing an option puts its code and display text in a result Intent with result
 * code 1000 and finishes; back finishes without a result.
 */
package com.fennovel.kmwnl.module.calendar.schedule;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.qiguan.handwnl.R;
import com.dorromex.baselib.base.BaseActivity;

import app.util.DateTextUtils;

/**
 * Repeat type selection window.
 */
public class RepeatTimeActivity extends BaseActivity implements View.OnClickListener {
    public ImageView img_back; // back.
    public RadioButton rb_1, rb_2, rb_3, rb_4, rb_5, rb_6;
    /**
     * Defaults to the one-time option; onClick overwrites both with the chosen code and text.
     */
    public String type = "1", typeData = "一次性活动";

    public String weeklyText, monthText, yearText, startTime, repeatType; // 每周，每月，每年
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repeat_time);
        // rcStareTime must be a decimal millisecond string; Long.valueOf throws
        // NumberFormatException on a missing or non-numeric value, and onCreate fails.
        startTime = getIntent().getStringExtra("rcStareTime");
        // Must be present, because the equals calls below would throw NullPointerException on
        // null.
        repeatType = getIntent().getStringExtra("repeat_type");

        weeklyText = DateTextUtils.getWeekday(Long.valueOf(startTime));
        monthText = DateTextUtils.getDay(Long.valueOf(startTime));
        yearText = DateTextUtils.getMonthDay(Long.valueOf(startTime));

        img_back = findViewById(R.id.img_back);
        rb_1 = findViewById(R.id.rb_1);
        rb_2 = findViewById(R.id.rb_2);
        rb_3 = findViewById(R.id.rb_3);
        rb_4 = findViewById(R.id.rb_4);
        rb_5 = findViewById(R.id.rb_5);
        rb_6 = findViewById(R.id.rb_6);

        rb_4.setText("每周(每周的" + weeklyText + ")");
        rb_5.setText("每月(" + monthText + ")");
        rb_6.setText("每年(" + yearText + ")");

        // The codes are distinct, so at most one option starts checked; an unknown code leaves all
        // options unchecked.
        if (repeatType.equals("1")) {
            rb_1.setChecked(true);
        }
        if (repeatType.equals("2")) {
            rb_2.setChecked(true);
        }
        if (repeatType.equals("3")) {
            rb_3.setChecked(true);
        }
        if (repeatType.equals("4")) {
            rb_4.setChecked(true);
        }
        if (repeatType.equals("5")) {
            rb_5.setChecked(true);
        }
        if (repeatType.equals("6")) {
            rb_6.setChecked(true);
        }

        img_back.setOnClickListener(this::onClick);

        rb_1.setOnClickListener(this::onClick);
        rb_2.setOnClickListener(this::onClick);
        rb_3.setOnClickListener(this::onClick);
        rb_4.setOnClickListener(this::onClick);
        rb_5.setOnClickListener(this::onClick);
        rb_6.setOnClickListener(this::onClick);
    }

    @Override
    public void onClick(View v) {
        // Created on every click, though only the option cases attach it as the result.
        Intent i = new Intent();
        switch (v.getId()) {
            case R.id.img_back:
                // There is no setResult here, so the caller receives RESULT_CANCELED with no data.
                finish();
                break;
            case R.id.rb_1:
                // Codes run 1 to 6 in option order; 5 (monthly) and 6 (yearly) are the same codes
                // RemindType4BJActivity uses for its repeatType.
                type = "1";
                typeData = "一次性活动";
                i.putExtra("type", "1");
                i.putExtra("typeData", typeData);
                setResult(1000, i);
                finish();
                break;
            case R.id.rb_2:
                type = "2";
                typeData = "每天";
                i.putExtra("type", "2");
                i.putExtra("typeData", typeData);
                setResult(1000, i);
                finish();
                break;
            case R.id.rb_3:
                type = "3";
                typeData = "周一至周五";
                i.putExtra("type", "3");
                i.putExtra("typeData", typeData);
                setResult(1000, i);
                finish();
                break;
            case R.id.rb_4:
                type = "4";
                typeData = "每周";
                i.putExtra("type", "4");
                i.putExtra("typeData", typeData);
                setResult(1000, i);
                finish();
                break;
            case R.id.rb_5:
                type = "5";
                typeData = "每月";
                i.putExtra("type", "5");
                i.putExtra("typeData", typeData);
                setResult(1000, i);
                finish();
                break;
            case R.id.rb_6:
                type = "6";
                typeData = "每年";
                i.putExtra("type", "6");
                i.putExtra("typeData", typeData);
                setResult(1000, i);
                finish();
                break;
        }
    }

}
