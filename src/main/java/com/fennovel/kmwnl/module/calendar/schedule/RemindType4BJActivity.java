/*
 * Edits the schedule entry whose id arrives as the RemindId extra: onCreate binds the views and
 * loads the entry through the API, handing the reply to RemindType4BJDataConsumer. Tapping the
 * time row or the remind row sets repeatMode, rebuilds pickerDialog with setupPicker and shows it.
 * On confirm the picker calls back into applySelectedDate, which writes the chosen date into
 * timeMillis or remindMillis depending on repeatMode at that moment. The type row picks repeatType
 * from a bottom list. Saving gathers the title, the chosen times and the repeat fields into one
 * request and hands a successful reply to RemindType4BJFinishConsumer.
 */
package com.fennovel.kmwnl.module.calendar.schedule;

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
import com.lxj.xpopup.XPopup;
import com.qiguan.handwnl.R;
import com.dorromex.baselib.base.BaseActivity;

import app.push.callback.PushManager;
import app.util.DateTextUtils;
import app.network2.ApiClient;
import app.network2.ApiService;
import app.remind.RemindType4BJDataConsumer;
import app.remind.RemindType4BJFinishConsumer;
import app.base.common.utils.DisplayUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.functions.Functions;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.configure.PickerOptions;
import io.reactivex.rxjava3.schedulers.Schedulers;
import com.bigkoo.pickerview.view.TimePickerView;

public class RemindType4BJActivity extends BaseActivity implements View.OnClickListener {
    /**
     * 返回，保存
     */
    public ImageView img_back, img_save;

    /**
     * 标题
     */
    public EditText rb4_edt;

    public CheckBox rb4_ck1;

    /**
     * 时间，类型，提醒时间
     */
    public LinearLayout rb4_ll_time, rb4_ll_type, rb4_ll_remind;

    /**
     * Rebuilt by every setupPicker call; the binder listeners read this field when clicked, so
     * confirm and cancel always act on the newest picker.
     */
    public TimePickerView pickerDialog;
    public String remindId; // 当前提醒的Id

    public TextView rb4_tv_time, rb4_tv_type, rb4_tv_remind; //  时间，重复，提醒文本

    /**
     * Read again when the picker's select callback runs, so it must not change between showing and
     * confirming the picker.
     */
    public String repeatMode = "1"; // "1": 选择时间，"2": 选择提醒时间

    // 当前添加的提醒时间/ms
    public long timeMillis = 0, remindMillis = 0;
    /**
     * 1 means never, 5 monthly and 6 yearly, as set by the type popup; 5 and 6 require a chosen
     * time on save.
     */
    public int repeatType = 1;

    public RemindDetilte remindDetail;
    public boolean isAltMode = false; // set by the calendar mode radio buttons of the picker

    /**
     * Any repeatMode other than "1" or "2" leaves both fields unchanged. The stored value is the
     * picked date's epoch milliseconds, which onClick may later send as begin_time or timestamp.
     */
    public static void applySelectedDate(RemindType4BJActivity activity, Date date) {
        if (activity.repeatMode.equals("1")) {
            activity.rb4_tv_time.setText(DateTextUtils.formatDateTime(date.getTime()));
            activity.timeMillis = date.getTime();
        }
        if (activity.repeatMode.equals("2")) {
            activity.rb4_tv_remind.setText(activity.formatDateText(date));
            activity.remindMillis = date.getTime();
        }
    }

    public static String getFormattedDate(RemindType4BJActivity activity, Date date) {
        return activity.formatDateText(date);
    }

    /**
     * Builds a new SimpleDateFormat on each call with the default locale and time zone, giving
     * year, month, day, hour and minute with Chinese unit characters and a hyphen before the time.
     */
    public final String formatDateText(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        String formatter = "yyyy年MM月dd日-HH时mm分";
        SimpleDateFormat format = new SimpleDateFormat(formatter);
        return format.format(date);
    }

    /**
     * Builds a fresh TimePickerView for the current repeatMode; any value other than "1" or "2"
     * leaves pickerDialog unchanged. Both branches share the range, text size, spacing and layout.
     * They differ in the starting selection, the toast text, the custom binder and the columns
     * shown.
     */
    public final void setupPicker() {
        if (repeatMode.equals("2")) {
            // 用于展示当前的日期
            Calendar selectedCal = Calendar.getInstance();
            Calendar startCal = Calendar.getInstance();
            // Calendar months count from 0, so month index 1 here is the second month and index 2
            // in the end date is the third; the time of day keeps the current clock time.
            startCal.set(1901, 1, 23);
            Calendar endCal = Calendar.getInstance();
            endCal.set(2100, 2, 28);

            // 0 means no remind time has been chosen yet, so the picker opens at the current
            // moment instead.
            if (remindMillis != 0) {
                selectedCal.setTimeInMillis(remindMillis);
            }
            int setTextSize = 18;
            int boundaryXfix = 2;

            // 时间选择
            OnTimeSelectListener listener = new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    Toast.makeText(RemindType4BJActivity.this, getFormattedDate(RemindType4BJActivity.this, date), Toast.LENGTH_SHORT).show();
                    applySelectedDate(RemindType4BJActivity.this, date);
                }
            };

            PickerOptions builder = new PickerOptions(boundaryXfix);
            builder.context = this;
            builder.timeSelectListener = listener;
            builder.dividerColor = -1;
            builder.textSizeContent = setTextSize;

            builder.lineSpacingMultiplier = 2.0f;

            builder.date = selectedCal;
            // The picker is placed inside the activity's content view.
            builder.decorView = getWindow().getDecorView().findViewById(android.R.id.content);
            builder.startDate = startCal;
            builder.endDate = endCal;
            // set Custom layout binder;
            RemindPickerBinder mTimePickerLayoutListener = new RemindPickerBinder(this);
            builder.layoutRes = R.layout.time_dialog;
            builder.customListener = mTimePickerLayoutListener;
            // Five of six flags are true, so the library's year, month, day, hour and minute
            // columns show and seconds stay hidden.
            boolean[] showWeight = {true, true, true, true, true, false};
            builder.type = showWeight;
            builder.isCenterLabel = false;
            pickerDialog = new TimePickerView(builder);


        } else if (repeatMode.equals("1")) {
            // 用于展示当前的日期
            Calendar selectedCal = Calendar.getInstance();
            // Without a saved timeMillis the picker opens at midnight of today, since all time
            // fields are zeroed.
            selectedCal.set(Calendar.HOUR_OF_DAY, 0);
            selectedCal.set(Calendar.MINUTE, 0);
            selectedCal.set(Calendar.SECOND, 0);
            selectedCal.set(Calendar.MILLISECOND, 0);
            Calendar startCal = Calendar.getInstance();
            startCal.set(1901, 1, 23);
            Calendar endCal = Calendar.getInstance();
            endCal.set(2100, 2, 28);

            if (timeMillis != 0) {
                selectedCal.setTimeInMillis(timeMillis);
            }
            int setTextSize = 18;
            int boundaryXfix = 2;

            // 时间选择
            OnTimeSelectListener listener = new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    // This branch toasts with DateTextUtils.formatDate rather than formatDateText.
                    Toast.makeText(RemindType4BJActivity.this, DateTextUtils.formatDate(date), Toast.LENGTH_SHORT).show();
                    applySelectedDate(RemindType4BJActivity.this, date);
                }
            };

            PickerOptions builder = new PickerOptions(boundaryXfix);
            builder.context = this;
            builder.timeSelectListener = listener;
            builder.dividerColor = -1;
            builder.textSizeContent = setTextSize;

            builder.lineSpacingMultiplier = 2.0f;
            builder.date = selectedCal;
            builder.decorView = getWindow().getDecorView().findViewById(android.R.id.content);
            builder.startDate = startCal;
            builder.endDate = endCal;
            // set Custom layout binder;
            TimePickerBinder mTimePickerLayoutListener = new TimePickerBinder(this);
            builder.layoutRes = R.layout.time_dialog;
            builder.customListener = mTimePickerLayoutListener;
            // Only the year, month and day columns are shown here.
            boolean[] showWeight = {true, true, true, false, false, false};
            builder.type = showWeight;
            builder.isCenterLabel = false;
            pickerDialog = new TimePickerView(builder);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remind_type4_b_j);

        // May be null if the extra is missing; the id goes into both the load request and the save
        // request.
        remindId = getIntent().getStringExtra("RemindId");
        img_back = findViewById(R.id.img_back);
        img_back.setOnClickListener(this::onClick);
        img_save = findViewById(R.id.img_save);
        img_save.setOnClickListener(this::onClick);

        rb4_edt = findViewById(R.id.rb4_edt);
        rb4_ck1 = findViewById(R.id.rb4_ck1);
        rb4_ll_time = findViewById(R.id.rb4_ll_time);
        rb4_ll_type = findViewById(R.id.rb4_ll_type);
        rb4_ll_remind = findViewById(R.id.rb4_ll_remind);
        rb4_tv_time = findViewById(R.id.rb4_tv_time);
        rb4_tv_type = findViewById(R.id.rb4_tv_type);
        rb4_tv_remind = findViewById(R.id.rb4_tv_remind);

        rb4_ck1.setOnClickListener(this::onClick);
        rb4_ll_time.setOnClickListener(this::onClick);
        rb4_ll_type.setOnClickListener(this::onClick);
        rb4_ll_remind.setOnClickListener(this::onClick);

        // Paints the status bar transparent with dark icons over the layout's status-bar
        // placeholder view.
        ImmersionBar.with(this)
                .statusBarView(findViewById(R.id.wnl_status_bar_view))
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true)
                .flymeOSStatusBarFontColor(R.color.base_black_1)
                .statusBarAlpha(0.f)
                .init();

        Map<String, String> scheduleRequest = new HashMap<>();
        scheduleRequest.put("id", remindId);
        // The request runs on the io scheduler and its result is handled on the main thread, so
        // the consumer may touch views.
        ApiService api = ApiClient.getInstance().getApi();
        // A failed load shows a message.
        api.getScheduleInfo(scheduleRequest, DisplayUtils.getCommonParams()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RemindType4BJDataConsumer(this), err -> Toast.makeText(this, "加载失败", Toast.LENGTH_SHORT).show(), Functions.EMPTY_ACTION);
    }

    /**
     * Reads the throwable's message and discards it; nothing is rethrown or logged.
     */
    public static void ignoreError(Throwable err) throws Throwable {
        err.getMessage();
    }


    @Override
    public void onClick(View v) {
        // Handles the back, save, time, type and remind views; a view with no matching id does
        // nothing.
        switch (v.getId()) {
            case R.id.img_back:
                DateTextUtils.hideKeyboard(this);
                finish();
                break;
            case R.id.img_save:
                DateTextUtils.hideKeyboard(this);
                ApiService api = ApiClient.getInstance().getApi();

                Map<String, String> scheduleSaveRequest = new HashMap<>();
                scheduleSaveRequest.put("reg_id", PushManager.getInstance().getRegistrationId());
                scheduleSaveRequest.put("type", "4");
                scheduleSaveRequest.put("id", remindId);
                CharSequence charSequence = rb4_edt.getText();
                String inputString = charSequence.toString();
                scheduleSaveRequest.put("title", inputString);
                String setTextTipHint = "请选择";
                // begin_time is sent only when the time label no longer shows the 请选择 placeholder;
                // the check reads the label, not timeMillis.
                if (!rb4_tv_time.getText().toString().equals(setTextTipHint)) {
                    scheduleSaveRequest.put("begin_time", timeMillis + "");
                }
                String setTextTipHint1 = "请选择";
                // The same placeholder test on the remind label decides whether timestamp is sent.
                if (!rb4_tv_remind.getText().toString().equals(setTextTipHint1)) {
                    scheduleSaveRequest.put("timestamp", remindMillis + "");
                }
                // Monthly and yearly repeats take their day and month from timeMillis, so save
                // stops here with a toast when no time is set, and the partly filled map is
                // discarded.
                if ((repeatType == 5 || repeatType == 6) && timeMillis == 0) {
                    Toast.makeText(this, "请选择时间", Toast.LENGTH_SHORT).show();
                    break;
                }
                // 当前类型是每月， 将当前时间中的取值“日”作为天数的值区取值。
                if (repeatType == 5) {
                    String dayStr = DateTextUtils.getDay(timeMillis);
                    scheduleSaveRequest.put("repeat_day", dayStr + "");
                }

                // Yearly repeats send both the month and the day of timeMillis, so a yearly entry
                // recurs on that calendar date.
                if (repeatType == 6) {
                    String monthStr = DateTextUtils.getMonth(timeMillis);
                    String dayStr = DateTextUtils.getDay(timeMillis);
                    scheduleSaveRequest.put("repeat_month", monthStr + "");
                    scheduleSaveRequest.put("repeat_day", dayStr + "");
                }

                // Always sent, including the default 1 when the type was never chosen.
                scheduleSaveRequest.put("repeat_type", repeatType + "");
                // Save errors show a message and keep the screen open. Only a successful save
                // reaches RemindType4BJFinishConsumer.
                api.editSchedule(scheduleSaveRequest, DisplayUtils.getCommonParams()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RemindType4BJFinishConsumer(this), err -> Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show(), Functions.EMPTY_ACTION);
                break;
            case R.id.rb4_ll_time:
                DateTextUtils.hideKeyboard(this);
                // Set before setupPicker so it builds the time variant and the select callback
                // later writes timeMillis.
                repeatMode = "1";
                setupPicker();
                pickerDialog.show();
                break;
            case R.id.rb4_ll_type:
                DateTextUtils.hideKeyboard(this);
                XPopup.Builder popup = new XPopup.Builder(this);
                // A new popup is built on each tap and destroyed when dismissed.
                popup.popupInfo.isDestroyOnDismiss = true;
                String[] uiStr = {"永不", "每月", "每年"};
                String title = null;
                // Passed as the checked position, so the first entry is marked regardless of the
                // current repeatType.
                int position = 0;
                popup.asBottomList(title, uiStr, null, position, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        rb4_tv_type.setText(text);
                        // Maps the shown text back to a code: 永不 gives 1, 每月 gives 5 and 每年 gives
                        // 6, the codes checked on save.
                        if (text.equals("永不")) {
                            repeatType = 1;
                        }
                        if (text.equals("每月")) {
                            repeatType = 5;
                        }
                        if (text.equals("每年")) {
                            repeatType = 6;
                        }
                    }
                }).show();
                break;
            case R.id.rb4_ll_remind:
                DateTextUtils.hideKeyboard(this);
                // Selects the remind variant, which adds hour and minute columns and writes
                // remindMillis.
                repeatMode = "2";
                setupPicker();
                pickerDialog.show();
                break;
        }
    }

    /**
     * An empty handler that ignores its argument.
     */
    public static void ignoreResult(Object result) throws Throwable {

    }


}
