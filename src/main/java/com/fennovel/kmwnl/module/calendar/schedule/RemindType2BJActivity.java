/*
 * Edit screen for a type-2 schedule item. onCreate fetches the item by the "RemindId" extra and
 * hands the result to RemindType2BJDataConsumer; the save button posts an edit with the title and
 * the chosen times. Tapping a time row sets type_p, rebuilds pickerView through showTimePicker,
 * then shows it, and the picker's layout listeners read pickerView and isLunarCalendar from this
 * activity. A confirmed choice comes back through onDateSelected, which uses type_p to decide
 * whether begin_time or timestamp is written.
 */
package com.fennovel.kmwnl.module.calendar.schedule;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gyf.immersionbar.ImmersionBar;
import com.fennovel.kmwnl.module.calendar.bean.RemindDetilte;
import com.qiguan.handwnl.R;
import com.dorromex.baselib.base.BaseActivity;

import app.remind.RemindFinishConsumer;
import app.remind.RemindType2BJDataConsumer;
import app.network2.ApiClient;
import app.network2.ApiService;
import app.base.common.utils.DisplayUtils;
import app.util.DateTextUtils;
import app.push.callback.PushManager;
import shared.ui.helper.inflate.StringBuilderFactory;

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

public class RemindType2BJActivity extends BaseActivity implements View.OnClickListener {
    public EditText editText_1;
    public CheckBox checkBox;
    public LinearLayout layout_S1;
    public LinearLayout layout_S2;
    public TextView tv_time;
    public TextView tv_remind;
    public ImageView img_back;
    public ImageView img_save;
    /**
     * Rebuilt on every row tap; the layout listeners act on whatever instance is here, so it is
     * null until the first tap.
     */
    public TimePickerView pickerView;
    /**
     * "1" ties the open picker to tv_time and begin_time, "2" to tv_remind and timestamp; it must
     * be set before showTimePicker, which builds a different picker for each value.
     */
    public String type_p = "1";
    /**
     * Set by the solar and lunar radio listeners of both picker layouts.
     */
    public boolean isLunarCalendar = false;
    public String id;
    public RemindDetilte remindDetilte;
    /**
     * Milliseconds of the chosen day; 0 means none chosen, and the day picker then opens on today.
     */
    public long begin_time = 0;
    /**
     * Milliseconds of the chosen reminder time; 0 means none chosen, and the reminder picker then
     * opens at the current time.
     */
    public long timestamp = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remind_type2_b_j);
        id = getIntent().getStringExtra("RemindId");
        img_back = findViewById(R.id.img_back);
        img_back.setOnClickListener(this);
        img_save = findViewById(R.id.img_save);
        editText_1 = findViewById(R.id.rb2_edt);
        checkBox = findViewById(R.id.rb2_ck1);
        layout_S1 = findViewById(R.id.rb2_ll_time);
        layout_S2 = findViewById(R.id.rb2_ll_remind);
        tv_time = findViewById(R.id.rb2_tv_time);
        tv_remind = findViewById(R.id.rb2_tv_remind);
        img_save.setOnClickListener(this);
        checkBox.setOnClickListener(this);
        layout_S1.setOnClickListener(this);
        layout_S2.setOnClickListener(this);
        ImmersionBar.with(this)
                .statusBarView(findViewById(R.id.wnl_status_bar_view))
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true)
                .flymeOSStatusBarFontColor(R.color.base_black_1)
                .statusBarAlpha(0)
                .init();
        // The item id is the only request field; a missing extra is stored as a null value.
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        // The request runs on the io scheduler and results return on the main thread, so the
        // consumer and the toast run on the UI thread.
        ApiClient.getInstance()
                .getApi()
                .getScheduleInfo(map, DisplayUtils.getCommonParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RemindType2BJDataConsumer(RemindType2BJActivity.this), throwable -> {
                    handleError(throwable);
                    Toast.makeText(RemindType2BJActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                }, Functions.EMPTY_ACTION);
    }

    public static void handleError(Throwable throwable) throws Throwable {
        throwable.getMessage();
    }

    @SuppressLint("CheckResult")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                DateTextUtils.hideKeyboard(this);
                finish();
                break;
            case R.id.img_save:
                DateTextUtils.hideKeyboard(this);
                ApiService apiService = ApiClient.getInstance().getApi();
                Map<String, String> map = new HashMap<>();
                // The request carries the push registration id, type "2", the item id and the
                // title; times are added only when their labels no longer read 请选择.
                map.put("reg_id", PushManager.getInstance().getRegistrationId());
                map.put("type", "2");
                map.put("id", id);
                StringBuilderFactory.putText(editText_1, map, "title");
                try {
                    if (!tv_time.getText().toString().trim().equals("请选择")) {
                        // Concatenation sends the long in decimal, so 86400000 becomes the text
                        // "86400000".
                        map.put("begin_time", begin_time + "");
                    }
                    if (!tv_remind.getText().toString().trim().equals("请选择")) {
                        map.put("timestamp", timestamp + "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // On success RemindFinishConsumer receives this activity; on failure
                // handleSaveError runs, then a toast is shown.
                apiService.editSchedule(map, DisplayUtils.getCommonParams())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RemindFinishConsumer(this), error -> {
                            handleSaveError(error);
                            Toast.makeText(RemindType2BJActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                        }, Functions.EMPTY_ACTION);
                break;
            case R.id.rb2_ll_remind:
                DateTextUtils.hideKeyboard(this);
                // Set before showTimePicker so it builds the date-and-time picker with
                // ReminderPickerLayout.
                type_p = "2";
                showTimePicker();
                // show() must follow showTimePicker, which assigns pickerView; before the first
                // tap the field is null.
                pickerView.show();
                break;
            case R.id.rb2_ll_time:
                DateTextUtils.hideKeyboard(this);
                // Set before showTimePicker so it builds the date-only picker with
                // DateTimePickerLayout.
                type_p = "1";
                showTimePicker();
                pickerView.show();
                break;

        }
    }

    // The caller shows a message when saving fails.
    public static void handleSaveError(Object error) throws Throwable {

    }

    /**
     * Routes a confirmed date by type_p: "1" stores begin_time and shows it through
     * DateTextUtils.formatDateTime, "2" stores timestamp and shows it with the pattern below. Any
     * other value changes nothing.
     */
    public static void onDateSelected(RemindType2BJActivity activity, Date date) {
        if (activity.type_p.equals("1")) {
            activity.begin_time = date.getTime();
            activity.tv_time.setText(DateTextUtils.formatDateTime(date.getTime()));
        }
        if (activity.type_p.equals("2")) {
            activity.timestamp = date.getTime();
            Log.d("getTime()", "choice date millis: " + date.getTime());
            // The pattern prints the year, two-digit month and day, the hour from 0 to 23 and the
            // minute, with Chinese unit marks between them.
            activity.tv_remind.setText(new SimpleDateFormat("yyyy年MM月dd日-HH时mm分").format(date));
        }
    }

    /**
     * Builds a new TimePickerView into pickerView for the current type_p without showing it; for a
     * value other than "1" or "2" the old instance stays. Both branches share the range, layout
     * file and styling, and differ in start value, visible wheels, labels and custom layout.
     */
    public final void showTimePicker() {

        if (type_p.equals("2")) {
            Calendar selectedDate = Calendar.getInstance();
            Calendar startDate = Calendar.getInstance();
            // Calendar months count from 0, so month 1 here is February and month 2 in endDate is
            // March; both bounds keep the current time of day.
            startDate.set(1901, 1, 23);
            Calendar endDate = Calendar.getInstance();
            endDate.set(2100, 2, 28);
            // A chosen reminder time reopens the wheels on it; otherwise they start at now.
            if (timestamp != 0) {
                selectedDate.setTimeInMillis(timestamp);
            }
            OnTimeSelectListener listener = new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    onDateSelected(RemindType2BJActivity.this, date);
                }
            };

            PickerOptions builder = new PickerOptions(2);
            builder.context = this;
            builder.timeSelectListener = listener;
            // As an ARGB int, -1 is 0xFFFFFFFF, opaque white.
            builder.dividerColor = -1;
            builder.textSizeContent = 18;
            builder.lineSpacingMultiplier = 2.0f;
            builder.date = selectedDate;
            builder.decorView = getWindow().getDecorView().findViewById(android.R.id.content);
            builder.startDate = startDate;
            builder.endDate = endDate;
            builder.customListener = new ReminderPickerLayout(this);
            builder.layoutRes = R.layout.time_dialog; // 自定义布局
            // 年月日时分秒 的显示与否
            builder.type = new boolean[]{true, true, true, true, true, false};
            builder.isCenterLabel = false;
            pickerView = new TimePickerView(builder);

        } else if (type_p.equals("1")) {
            // 时间选择器
            Calendar selectedDate = Calendar.getInstance();
            if (begin_time != 0) {
                selectedDate.setTimeInMillis(begin_time);
            }
            // The start value is cut to midnight, taken from begin_time if set and from today
            // otherwise, since this picker shows only days.
            selectedDate.set(Calendar.HOUR_OF_DAY, 0);
            selectedDate.set(Calendar.MINUTE, 0);
            selectedDate.set(Calendar.SECOND, 0);
            selectedDate.set(Calendar.MILLISECOND, 0);
            Calendar startDate = Calendar.getInstance();
            startDate.set(1901, 1, 23);
            Calendar endDate = Calendar.getInstance();
            endDate.set(2100, 2, 28);
            OnTimeSelectListener listener = new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // Unlike the reminder branch, this one also toasts the picked day.
                    Toast.makeText(RemindType2BJActivity.this, DateTextUtils.formatDate(date), Toast.LENGTH_SHORT).show();
                    onDateSelected(RemindType2BJActivity.this, date);
                }
            };
            PickerOptions builder = new PickerOptions(2);
            builder.context = this;
            builder.timeSelectListener = listener;
            builder.dividerColor = -1;
            builder.textSizeContent = 18;
            builder.lineSpacingMultiplier = 2.0f;
            builder.date = selectedDate;
            builder.decorView = getWindow().getDecorView().findViewById(android.R.id.content);
            builder.startDate = startDate;
            builder.endDate = endDate;
            builder.customListener = new DateTimePickerLayout(this);
            builder.layoutRes = R.layout.time_dialog; // 自定义布局
            builder.label_year = "年";
            builder.label_month = "月";
            builder.label_day = "日";
            // The hour, minute and second labels are null, to match the wheels hidden by type
            // below.
            builder.label_hours = null;
            builder.label_minutes = null;
            builder.label_seconds = null;
            // 年月日时分秒 的显示与否
            builder.type = new boolean[]{true, true, true, false, false, false};
            builder.isCenterLabel = false;
            pickerView = new TimePickerView(builder);
        }
    }

}
