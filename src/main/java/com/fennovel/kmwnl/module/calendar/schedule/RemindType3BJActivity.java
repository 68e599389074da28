/*
 * Edits a type 3 schedule entry. onCreate fetches the entry by the "RemindId" extra and hands the
 * result to RemindType3BJDataConsumer. The date and remind rows each rebuild the shared
 * pvCustomLunar picker through showPicker and then show it. TIME_MODE must be set before
 * showPicker, since it decides which picker is built and which stamp onDateSelected writes when a
 * date comes back. Saving sends the title and any chosen stamps to editSchedule, and
 * RemindType3BJFinishConsumer handles the reply.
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
import com.qiguan.handwnl.R;
import com.dorromex.baselib.base.BaseActivity;

import app.util.DateTextUtils;
import app.base.common.utils.DisplayUtils;
import app.network2.ApiClient;
import app.network2.ApiService;
import app.remind.RemindType3BJDataConsumer;
import app.remind.RemindType3BJFinishConsumer;
import app.push.callback.PushManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.functions.Functions;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.configure.PickerOptions;
import io.reactivex.rxjava3.schedulers.Schedulers;
import com.bigkoo.pickerview.view.TimePickerView;

/**
 * Edits a type 3 reminder: title, date and remind time.
 */
public class RemindType3BJActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Schedule id from the "RemindId" intent extra, sent as "id" both when loading and when
     * saving.
     */
    public String remindId;
    public EditText title;
    public TextView time,remind;//时间 提醒
    public LinearLayout ll_time,ll_remind;
    public ImageView back,save;
    public RemindDetilte remindDetailBean;
    /**
     * Written by the picker's solar and lunar radio listeners, which read it back to choose column
     * weights.
     */
    public boolean IS_LUNNA = false;
    /**
     * Replaced by a new picker on every showPicker call. The confirm and cancel listeners read it
     * at click time, so they act on the latest picker.
     */
    public TimePickerView pvCustomLunar; //时间选择器
    /**
     * Only "1" and "2" are handled. With any other value, showPicker builds nothing and
     * onDateSelected writes nothing.
     */
    public String TIME_MODE = "1"; //1：时间 2：提醒
    public CheckBox ck_L;
    /**
     * Milliseconds from Date.getTime. A value of 0 means nothing is chosen yet, so showPicker
     * starts from the current time; REMIND_TIME_STAMP follows the same rule.
     */
    public long TIME_STAMP = 0; //时间戳
    public long REMIND_TIME_STAMP = 0; // 提醒时间戳

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remind_type3_b_j);
        remindId = getIntent().getStringExtra("RemindId");
        back = findViewById(R.id.img_back);
        back.setOnClickListener(this);

        save = findViewById(R.id.img_save);
        save.setOnClickListener(this);

        title = findViewById(R.id.rb3_edt1);
        ck_L = findViewById(R.id.rb3_ck1);
        ll_time = findViewById(R.id.rb3_ll_time);
        ll_remind = findViewById(R.id.rb3_ll_remind);
        time = findViewById(R.id.rb3_tv_time);
        remind = findViewById(R.id.rb3_tv_remind);
        ck_L.setOnClickListener(this);
        ll_time.setOnClickListener(this);
        ll_remind.setOnClickListener(this);

        // Makes the status bar transparent with dark icons and sizes wnl_status_bar_view to the
        // status bar's height.
        ImmersionBar.with(this)
            .statusBarView(findViewById(R.id.wnl_status_bar_view))
            .statusBarColor(R.color.transparent)
            .statusBarDarkFont(true)
                .flymeOSStatusBarFontColor(R.color.base_black_1)
                .statusBarAlpha(0.0f)
            .init();

        // The request runs on the io scheduler and its result is delivered on the main thread, so
        // the consumer and the error lambda may touch views.
        HashMap<String, String> params = new HashMap<>();
        params.put("id", remindId);
        ApiClient.getInstance().getApi().getScheduleInfo(params, DisplayUtils.getCommonParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RemindType3BJDataConsumer(this),
                         throwable -> {
                             handleLoadError(throwable);
                             Toast.makeText(RemindType3BJActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                         }, Functions.EMPTY_ACTION);


    }



    /**
     * Load failures pass through here. The caller shows a message.
     */
    public static void handleLoadError(Throwable throwable) throws Throwable{
        throwable.getMessage();
    }

    /**
     * Static so the picker callbacks can pass the activity in. TIME_MODE holds a single value, so
     * at most one branch runs. Date mode fills TIME_STAMP and the time label using formatDateTime.
     * Remind mode fills REMIND_TIME_STAMP and the remind label using formatDate.
     */
    public static void onDateSelected(RemindType3BJActivity activity, Date date) {
        if (activity.TIME_MODE.equals("1")) {
            activity.TIME_STAMP = date.getTime();
            activity.time.setText(DateTextUtils.formatDateTime(date.getTime()));
        }
        if (activity.TIME_MODE.equals("2")) {
            activity.REMIND_TIME_STAMP = date.getTime();
            activity.remind.setText(activity.formatDate(date));
        }
    }



    /**
     * Builds the picker into pvCustomLunar but does not show it, so callers call show afterwards.
     * Remind mode gets year-to-minute wheels and ReminderPickerLayoutListener. Date mode gets
     * year-to-day wheels and DatePickerLayoutListener.
     */
    public final void  showPicker(){

        if (TIME_MODE.equals("2")){ //提醒
            Calendar selectedDate = Calendar.getInstance();
            Calendar startDate = Calendar.getInstance();
            // Calendar months count from 0, so month 1 here is February and month 2 in the end
            // date is March. Hour and minute stay at the current time.
            startDate.set(1901, 1,23);
            Calendar endDate = Calendar.getInstance();
            endDate.set(2100, 2, 28);

            if(REMIND_TIME_STAMP != 0){
                //设置选中时间
                selectedDate.setTimeInMillis(REMIND_TIME_STAMP);
            }

            OnTimeSelectListener selectListener = new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // Runs when the confirm button calls returnData: it toasts the chosen instant,
                    // then stores it through onDateSelected.
                    Toast.makeText(RemindType3BJActivity.this, formatDate(date), Toast.LENGTH_SHORT).show();
                    onDateSelected(RemindType3BJActivity.this, date);
                }
            };
            PickerOptions options = new PickerOptions(2);
            options.context = this;
            options.timeSelectListener = selectListener;
            // -1 is the ARGB int 0xFFFFFFFF, opaque white.
            options.dividerColor = -1;
            options.textSizeContent = 18;
            options.lineSpacingMultiplier = 2.0F;
            options.date = selectedDate;
            options.decorView = getWindow().getDecorView().findViewById(android.R.id.content);
            //起始终止年月日设定
            options.startDate = startDate;
            options.endDate = endDate;
            ReminderPickerLayoutListener layoutListener = new ReminderPickerLayoutListener(RemindType3BJActivity.this);
            options.layoutRes = R.layout.time_dialog;
            options.customListener = layoutListener;
            // Flags for the year, month, day, hour, minute and second wheels, with seconds turned
            // off.
            options.type = new boolean[]{true, true, true, true, true, false};
            options.isCenterLabel = false;
            pvCustomLunar = new TimePickerView(options);

        }else if (TIME_MODE.equals("1")){//时间
            final Calendar selectedDate = Calendar.getInstance();
            if(TIME_STAMP != 0){
                //设置选中时间
                selectedDate.setTimeInMillis(TIME_STAMP);
            }
            // Clears the time of day so the picker opens at midnight of the stored or current day.
            // For example, a stamp at 14:30 opens at 00:00 of that day.
            selectedDate.set(Calendar.HOUR_OF_DAY, 0);
            selectedDate.set(Calendar.MINUTE, 0);
            selectedDate.set(Calendar.SECOND, 0);
            selectedDate.set(Calendar.MILLISECOND, 0);

            Calendar startDate = Calendar.getInstance();
            startDate.set(1901, 1,23);
            Calendar endDate = Calendar.getInstance();
            endDate.set(2100, 2, 28);

            OnTimeSelectListener selectListener = new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // This toast uses DateTextUtils.formatDate, not the activity's own formatDate
                    // with hours and minutes.
                    Toast.makeText(RemindType3BJActivity.this, DateTextUtils.formatDate(date), Toast.LENGTH_SHORT).show();
                    onDateSelected(RemindType3BJActivity.this, date);
                }

            };
            PickerOptions options = new PickerOptions(2);
            options.context = this;
            options.timeSelectListener = selectListener;
            options.dividerColor = -1;
            options.textSizeContent = 18;
            options.lineSpacingMultiplier = 2.0F;
            options.date = selectedDate;
            options.decorView = getWindow().getDecorView().findViewById(android.R.id.content);
            //起始终止年月日设定
            options.startDate = startDate;
            options.endDate = endDate;
            DatePickerLayoutListener layoutListener = new DatePickerLayoutListener(RemindType3BJActivity.this);
            options.layoutRes = R.layout.time_dialog;
            options.customListener = layoutListener;
            options.type = new boolean[]{true, true, true, false, false, false};
            options.isCenterLabel = false;
            pvCustomLunar = new TimePickerView(options);
        }

    }

    /**
     * Logs the millisecond value, then formats with a new SimpleDateFormat in the default locale
     * and time zone. The output has a four-digit year, then two-digit month, day, 24-hour hour and
     * minute, each followed by its Chinese unit character.
     */
    public final String formatDate(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日-HH时mm分");
        return format.format(date);
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                DateTextUtils.hideKeyboard(this);
                this.finish();
                break;

            case R.id.img_save:
                DateTextUtils.hideKeyboard(this);
                ApiService api = ApiClient.getInstance().getApi();
                HashMap<String, String> params = new HashMap<String, String>();
                // reg_id carries the push registration id and type is fixed at "3". The title is
                // sent as typed, even when empty.
                params.put("reg_id", PushManager.getInstance().getRegistrationId());
                params.put("type", "3");
                params.put("id", remindId);
                params.put("title", title.getText().toString());
                // A stamp is sent only when its label no longer reads "请选择", and it goes as
                // decimal milliseconds, so 1000 becomes "1000".
                if (!time.getText().toString().equals("请选择")) {
                    params.put("begin_time", TIME_STAMP + "");
                }
                if (!remind.getText().toString().equals("请选择")) {
                    params.put("timestamp", REMIND_TIME_STAMP + "");
                }
                // RemindType3BJFinishConsumer handles the result, and errors are shown to the
                // user.
                api.editSchedule(params, DisplayUtils.getCommonParams())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RemindType3BJFinishConsumer(this),
                                throwable -> Toast.makeText(RemindType3BJActivity.this, "保存失败", Toast.LENGTH_SHORT).show(),
                                Functions.EMPTY_ACTION);
                break;

            case R.id.rb3_ll_remind:
                DateTextUtils.hideKeyboard(this);
                // TIME_MODE is set before showPicker because showPicker branches on it. show comes
                // after, because showPicker only builds the picker.
                TIME_MODE="2";
                showPicker();
                pvCustomLunar.show();
                break;

            case R.id.rb3_ll_time:
                DateTextUtils.hideKeyboard(this);
                TIME_MODE="1";
                showPicker();
                pvCustomLunar.show();
                break;


            default:

                break;
        }
    }

    public static void ignoreResult(Object object) throws Throwable {

    }
}
