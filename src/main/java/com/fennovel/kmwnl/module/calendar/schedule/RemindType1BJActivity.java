/*
 * Edits a type "1" reminder. onCreate loads the record for the "RemindId" extra and hands it to
 * RemindType1BJDataConsumer, and every tappable view routes to onClick. Tapping a time row sets
 * timeMode, rebuilds timePicker through showTimePicker and shows it; a confirmed selection reaches
 * applyPickedDate, which writes the matching millis field and label. The repeat row opens
 * RepeatTimeActivity, whose answer arrives in onActivityResult. Saving sends the title, remark,
 * collected millis and repeatType through editSchedule, and RemindType1BJFinishConsumer handles
 * the reply.
 */
package com.fennovel.kmwnl.module.calendar.schedule;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;
import com.fennovel.kmwnl.module.calendar.bean.RemindDetilte;
import com.qiguan.handwnl.R;
import com.dorromex.baselib.base.BaseActivity;

import app.base.common.utils.DisplayUtils;
import app.remind.RemindType1BJDataConsumer;
import app.remind.RemindType1BJFinishConsumer;
import app.network2.ApiClient;
import app.network2.ApiService;
import app.push.callback.PushManager;
import app.util.DateTextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.functions.Functions;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.configure.PickerOptions;
import io.reactivex.rxjava3.schedulers.Schedulers;
import com.bigkoo.pickerview.view.TimePickerView;

public class RemindType1BJActivity extends BaseActivity implements View.OnClickListener {
    public LinearLayout startTimeLayout;
    public LinearLayout endTimeLayout;
    public LinearLayout newRepeatLayout;
    public LinearLayout remindTimeLayout;

    public TextView startTimeText;
    public TextView endTimeText;
    public TextView typeText;
    public TextView nowTimeText;


    public ImageView backButton;
    public ImageView saveButton;

    public EditText titleEdit;
    public EditText remarkEdit;

    public CheckBox firstCheckBox;
    public CheckBox secondCheckBox;

    /**
     * Rebuilt on every time-row tap; the picker layouts read it when their buttons are clicked.
     */
    public TimePickerView timePicker;
    /**
     * Solar/lunar flag written only by the picker layouts' radio listeners. showTimePicker never
     * resets it, so its value carries over between picker openings.
     */
    public boolean choiceOn = false;
    /**
     * Selects both which picker showTimePicker builds and which field applyPickedDate writes. "1"
     * is the begin date, "2" the remind date-time and "3" the end date-time. Any other value builds
     * no picker, which leaves timePicker null.
     */
    public String timeMode = "1";

    /**
     * Sent as "id" both when loading and when saving.
     */
    public String remindId;
    /**
     * The repeat row does nothing while this is null.
     */
    public RemindDetilte remindDetail;

    /**
     * Epoch millis of the picked begin, remind and end times; 0 means the value has not been
     * picked yet.
     */
    public long beginMillis=0;
    public long timestampMillis=0;
    public long endMillis=0;
    public int repeatType=1; // 重复类型，见 RepeatTimeActivity

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remind_type1_b_j);
        remindId = getIntent().getStringExtra("RemindId");

        backButton = findViewById(R.id.img_back);
        // Every clickable here uses this::onClick, so all clicks land in the single switch below.
        backButton.setOnClickListener(this::onClick);
        saveButton = findViewById(R.id.img_save);
        saveButton.setOnClickListener(this::onClick);
        titleEdit = findViewById(R.id.rb1_edt_1);
        remarkEdit = findViewById(R.id.rb1_edt_2);
        firstCheckBox = findViewById(R.id.rb1_ck1);
        secondCheckBox = findViewById(R.id.rb1_ck2);

        startTimeLayout = findViewById(R.id.rb1_ll_star_time);
        endTimeLayout = findViewById(R.id.rb1_ll_end_time);
        newRepeatLayout = findViewById(R.id.rb1_ll_new);
        remindTimeLayout = findViewById(R.id.rb1_ll_remind_time);

        startTimeText = findViewById(R.id.rb1_tv_star_time);
        endTimeText = findViewById(R.id.rb1_tv_end_time);
        typeText = findViewById(R.id.rb1_tv_type);
        nowTimeText = findViewById(R.id.rb1_tv_now_time);

        firstCheckBox.setOnClickListener(this::onClick);
        secondCheckBox.setOnClickListener(this::onClick);
        startTimeLayout.setOnClickListener(this::onClick);
        endTimeLayout.setOnClickListener(this::onClick);
        newRepeatLayout.setOnClickListener(this::onClick);
        remindTimeLayout.setOnClickListener(this::onClick);
        ImmersionBar.with(this)
                .statusBarView(findViewById(R.id.wnl_status_bar_view))
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true)
                .flymeOSStatusBarFontColor(R.color.base_black_1)
                .statusBarAlpha(0)
                .init();


        // 加载提醒详情
        Map<String, String> map = new HashMap<>();
        map.put("id", remindId);
        // The request runs on the IO scheduler and its result is delivered on the main thread,
        // where RemindType1BJDataConsumer can touch views. A failure only shows a toast.
        ApiClient.getInstance().getApi().getScheduleInfo(map, DisplayUtils.getCommonParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RemindType1BJDataConsumer(this), throwable -> {
                    logError(throwable);
                    Toast.makeText(this, "加载失败", Toast.LENGTH_SHORT).show();
                }, Functions.EMPTY_ACTION);



    }

    /**
     * Branches on resultCode, not requestCode, so any child that finishes with 1000 or 2000 is
     * handled here. data must be non-null for those codes, and "type" must parse as an integer or
     * parseInt throws.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==1000) {
            typeText.setText(data.getStringExtra("typeData"));
            repeatType = Integer.parseInt(data.getStringExtra("type"));
        }
        // Code 2000 writes its text into the remind-time label, the same view that mode "2" of
        // applyPickedDate fills.
        if(resultCode==2000) {
            nowTimeText.setText(data.getStringExtra("typeData"));
        }
    }

    @Override
    public void onClick(View v) {
        // Only the repeat-row branch fills this intent.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.img_back:
                DateTextUtils.hideKeyboard(this);
                finish();
                break;
            case R.id.img_save:
                DateTextUtils.hideKeyboard(this);
                ApiService api=ApiClient.getInstance().getApi();
                Map<String, String> birthdayParams = new HashMap<>();
                birthdayParams.put("reg_id", PushManager.getInstance().getRegistrationId());
                birthdayParams.put("type", "1");
                birthdayParams.put("id", remindId);
                birthdayParams.put("title", titleEdit.getText().toString());
                birthdayParams.put("remark", remarkEdit.getText().toString());
                // begin_time is sent only once the start label has left its placeholder text.
                // timestamp and end_time are always sent and become "0" when never picked; for
                // example, with no end chosen, end_time is "0".
                if (!startTimeText.getText().toString().equals("请选择")) {
                    birthdayParams.put("begin_time", beginMillis + "");
                }
                birthdayParams.put("timestamp", timestampMillis + "");
                birthdayParams.put("end_time", endMillis + "");
                birthdayParams.put("repeat_type", repeatType + "");
                // 保存提醒
                api.editSchedule(birthdayParams,DisplayUtils.getCommonParams())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RemindType1BJFinishConsumer(this), throwable -> {
                            consumeResult(throwable);
                            Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
                        }, Functions.EMPTY_ACTION);
                break;
            case R.id.rb1_ll_star_time:
                DateTextUtils.hideKeyboard(this);
                // timeMode must be set before showTimePicker, which reads it to choose the picker.
                // applyPickedDate reads it again later to choose which field to write.
                timeMode="1";
                showTimePicker();
                timePicker.show();
                break;
            case R.id.rb1_ll_end_time:
                DateTextUtils.hideKeyboard(this);
                timeMode="3";
                showTimePicker();
                timePicker.show();
                break;
            case R.id.rb1_ll_new:
                DateTextUtils.hideKeyboard(this);
                // The repeat screen needs the loaded begin time, so nothing opens before the
                // details arrive.
                if (remindDetail == null) {
                    break;
                }
                // Passes the begin time from the loaded record, not beginMillis, together with the
                // current repeatType.
                intent.putExtra("rcStareTime",remindDetail.getBeginTime()+"");
                intent.putExtra("repeat_type",repeatType+"");
                intent.setClass(this,RepeatTimeActivity.class);
                startActivityForResult(intent,2000);
                break;
            case R.id.rb1_ll_remind_time:
                DateTextUtils.hideKeyboard(this);
                timeMode="2";
                showTimePicker();
                timePicker.show();
                break;
        }
    }

    /**
     * Clears timePicker first, so a timeMode other than "1", "2" or "3" leaves it null instead of
     * reusing the previous picker. Modes "2" and "3" share a year-to-minute picker driven by
     * RemindTimePickerLayout; mode "1" builds a date-only picker driven by StarTimePickerLayout.
     */
    public final void showTimePicker() {
        timePicker = null;
        // 时间选择器
        if (timeMode.equals("2") || timeMode.equals("3")) {
            Calendar selectedDate = Calendar.getInstance();// 系统当前时间
            // Opens on the stored value for this mode, or on the current time while that value is
            // still 0.
            long picked = timeMode.equals("2") ? timestampMillis : endMillis;
            if (picked != 0) {
                selectedDate.setTimeInMillis(picked);
            }
            Calendar startDate = Calendar.getInstance();
            if (beginMillis != 0) {
                // The month text is treated as 1-based, hence the -1 for Calendar's 0-based
                // months. set(year, month, day) keeps the hour and minute from getInstance, so the
                // lower bound is the begin day at the present time of day.
                startDate.set(Integer.parseInt(DateTextUtils.getYear(beginMillis)), Integer.parseInt(DateTextUtils.getMonth(beginMillis)) -1, Integer.parseInt(DateTextUtils.getDay(beginMillis)));
            } else {
                // Without a begin date the lower bound is fixed. Here, as in endDate below, the
                // month argument counts from 0, so 1 means the second month.
                startDate.set(1901, 1, 23);
            }
            Calendar endDate = Calendar.getInstance();
            endDate.set(2100, 2, 28);
            //时间选择监听
            OnTimeSelectListener listener = new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    Toast.makeText(RemindType1BJActivity.this, DateTextUtils.formatDateTime(date), Toast.LENGTH_SHORT).show();
                    // The listener delegates to applyPickedDate, so the field written depends on
                    // timeMode at the moment the selection is confirmed.
                    applyPickedDate(RemindType1BJActivity.this, date);
                }
            };

            PickerOptions options = new PickerOptions(2);
            options.context = this;
            options.timeSelectListener = listener;
            options.dividerColor = Color.WHITE;
            options.textSizeContent = 18;
            options.lineSpacingMultiplier = 2.0f;
            options.date = selectedDate;
            options.decorView = getWindow().getDecorView().findViewById(android.R.id.content);
            options.startDate = startDate;
            options.endDate = endDate;
            options.layoutRes = R.layout.time_dialog;
            options.customListener = new RemindTimePickerLayout(this);
            // Wheels in order: year, month, day, hour, minute, second; only the seconds wheel is
            // hidden.
            options.type = new boolean[]{true, true, true, true, true, false};
            options.isCenterLabel = false;
            timePicker = new TimePickerView(options);
        } else if (timeMode.equals("1")) {
            Calendar selectedDate = Calendar.getInstance();
            // Unlike modes "2" and "3", a 0 beginMillis is used as is, so the picker opens on the
            // epoch day. The time is cleared to midnight because only the date wheels are shown.
            selectedDate.setTimeInMillis(beginMillis);
            selectedDate.set(Calendar.HOUR_OF_DAY, 0);
            selectedDate.set(Calendar.MINUTE, 0);
            selectedDate.set(Calendar.SECOND, 0);
            selectedDate.set(Calendar.MILLISECOND, 0);
            Calendar startDate = Calendar.getInstance();
            startDate.set(1901, 1, 23);
            Calendar endDate = Calendar.getInstance();
            endDate.set(2100, 2, 28);
            //时间选择监听
            OnTimeSelectListener listener = new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    Toast.makeText(RemindType1BJActivity.this, DateTextUtils.formatDate(date), Toast.LENGTH_SHORT).show();
                    applyPickedDate(RemindType1BJActivity.this, date);
                }
            };

            PickerOptions options = new PickerOptions(2);
            options.context = this;
            options.timeSelectListener = listener;
            options.dividerColor = Color.WHITE;
            options.textSizeContent = 18;
            options.lineSpacingMultiplier = 2.0f;
            options.date = selectedDate;
            options.decorView = getWindow().getDecorView().findViewById(android.R.id.content);
            options.startDate = startDate;
            options.endDate = endDate;
            options.layoutRes = R.layout.time_dialog;
            options.customListener = new StarTimePickerLayout(this);
            // Only the year, month and day wheels are shown.
            options.type = new boolean[]{true, true, true, false, false, false};
            options.isCenterLabel = false;
            timePicker = new TimePickerView(options);
        }
    }

    /**
     * Static helper invoked from the picker listeners. Each timeMode value matches at most one
     * branch, and any other value writes nothing.
     */
    public static void applyPickedDate(RemindType1BJActivity act, Date date) {
        if (act.timeMode.equals("1")) {
            act.beginMillis = date.getTime();
            // Stores the full picked millis; the label text comes from
            // DateTextUtils.formatDateTime.
            act.startTimeText.setText(DateTextUtils.formatDateTime(date.getTime()));
        }
        if (act.timeMode.equals("2")) {
            act.timestampMillis = date.getTime();
            Log.d("getTime()", new StringBuilder("choice date millis: ").append(date.getTime()).toString());
            // Formats in the default time zone; the CJK characters in the pattern are literal text
            // between the date fields.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日-HH时mm分");
            String format = sdf.format(date);
            act.nowTimeText.setText(format);
        }
        if (act.timeMode.equals("3")) {
            act.endMillis = date.getTime();
            // The end label uses the short format, unlike the begin label.
            act.endTimeText.setText(DateTextUtils.formatDateTimeShort(date.getTime()));
        }
    }

    public static void consumeResult(Object o) throws Throwable {
        o.toString();
    }

    public static void logError(Throwable throwable) throws Throwable {
        throwable.getMessage();
    }
}
