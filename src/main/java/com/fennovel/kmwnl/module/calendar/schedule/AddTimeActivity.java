/*
 * Lets the user create one calendar entry of four kinds (schedule, birthday, memorial day or
 * countdown). The radio buttons set panelType and show the matching panel. Each date or reminder
 * row sets pickerTarget and rebuilds timePicker through createTimePicker. When the user confirms a
 * picked date, applyPickedDate writes both the timestamp field and the row text for that target.
 * Save first checks or requests a permission through NotificationHelper's PermissionDispatcher;
 * the granted callback validates the active panel's texts, then submit builds a string map for
 * panelType and sends it through ApiService.addSchedule. The picker layout listeners share state
 * with this activity by reading and writing its public timePicker and pickerExpanded fields.
 */
package com.fennovel.kmwnl.module.calendar.schedule;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.qiguan.handwnl.R;
import com.dorromex.baselib.base.BaseActivity;

import app.base.common.utils.DisplayUtils;
import app.network2.ApiClient;
import app.network2.ApiService;
import app.remind.AddTimeFinishConsumer;
import app.push.callback.PushManager;
import app.platform.common.util.RomPermissionUtils;
import app.util.DateTextUtils;


import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import lib.notice.permission.overlay.core.LifecycleTracker;
import lib.notice.permission.overlay.core.callback.PermissionCallback;
import lib.notice.permission.overlay.core.check.PermissionChecker;
import lib.notice.permission.overlay.core.request.NotificationHelper;
import lib.notice.permission.overlay.core.request.PermissionDispatcher;
import lib.notice.permission.overlay.core.request.PermissionRequest;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.functions.Functions;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.configure.PickerOptions;
import io.reactivex.rxjava3.schedulers.Schedulers;
import com.bigkoo.pickerview.view.TimePickerView;

/**
 * 日历添加日程
 */
public class AddTimeActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These fields are bound by findViewById in onCreate. The rb1 widgets belong to the schedule
     * panel, rb2 to birthday, rb3 to memorial and rb4 to countdown, matching the panel ids LLrb1
     * to LLrb4.
     */
    public ImageView backButton, saveButton;
    public LinearLayout schedulePanel, birthdayPanel, memorialPanel, countdownPanel;
    public RadioButton scheduleRadio, birthdayRadio, memorialRadio, countdownRadio;
    public EditText scheduleTitleEdit, scheduleRemarkEdit, birthdayNameEdit, memorialEdit, countdownEdit;
    public CheckBox scheduleCheck1, scheduleCheck2, birthdayCheck, memorialCheck, countdownCheck;
    public LinearLayout scheduleStartLayout, scheduleEndLayout, scheduleNewLayout, scheduleRemindLayout, birthdayTimeLayout, birthdayRemindLayout, memorialTimeLayout, memorialRemindLayout;
    public LinearLayout countdownTimeLayout, countdownTypeLayout, countdownRemindLayout;
    public TextView scheduleStartText, scheduleEndText, scheduleTypeText, scheduleRemindText, birthdayTimeText, birthdayRemindText, memorialTimeText, memorialRemindText;
    public TextView countdownTimeText, countdownTypeText, countdownRemindText;

    /**
     * Decides which panel's fields save validation and submit read. onClick sets it together with
     * showPanel, so it stays in step with the visible panel.
     */
    public String panelType = "1"; //日程类型 //1：日程 2：生日 3：纪念日 4：倒数日
    /**
     * A value of 0 means no start has been picked. createTimePicker bounds the end-time picker by
     * this start only when it is non-zero.
     */
    public long scheduleStartTime = 0; //日程开始时间戳
    public long scheduleEndTime = 0; //日程结束时间戳
    /**
     * submit always sends this as timestamp. Save validation checks the reminder text instead, and
     * applyPickedDate sets the text and this field together.
     */
    public long scheduleRemindTime = 0; //日程提醒时间戳

    /**
     * Holds epoch milliseconds from Date.getTime(), set together with the matching row text in
     * applyPickedDate; it stays 0 until a date is picked.
     */
    public long birthdayTime = 0; //生日时间戳
    public long memorialTime = 0; //纪念日时间戳
    public long countdownTime = 0; //倒数日时间戳

    /**
     * Each of these holds the reminder picked for its panel and is sent as timestamp only once its
     * row text no longer reads '请选择'.
     */
    public long birthdayRemindTime = 0; //生日提醒时间戳
    public long memorialRemindTime = 0; //纪念日提醒时间戳
    public long countdownRemindTime = 0; //倒数日提醒时间戳

    /**
     * Written only by the countdown repeat popup in onClick. submit reads it only for the
     * countdown panel, where '5' adds repeat_day and '6' adds repeat_month and repeat_day.
     */
    public String repeatType = "1"; //1：永不 5：每月的哪一号 6每年的哪一天提醒
    /**
     * Passed to RepeatTimeActivity as repeat_type and replaced from the 'type' extra when a result
     * with code 1000 comes back.
     */
    public String scheduleRepeatType = "1"; //日程重复 1：一次性 2：每天 3：周一至周五 4：每周 5：每月 6：每年

    /**
     * Rebuilt from scratch by each createTimePicker call. The picker layout listeners reach it
     * through their activity field to return data, dismiss or switch to lunar mode. It is null
     * until the first picker is opened.
     */
    public TimePickerView timePicker;
    /**
     * Becomes true after the lunar button and false after the solar button in either picker. Those
     * listeners set it before reading it to choose column weights.
     */
    public boolean pickerExpanded = false;
    /**
     * onClick sets this just before createTimePicker, so it both chooses the picker kind and tells
     * applyPickedDate which field the picked date fills.
     */
    public String pickerTarget = "1"; //时间回调标示1：开始日期 2：结束日期 3：生日时间 4：生日提醒 5：纪念时间 6：纪念提醒 7：倒数时间 8：倒数提醒 BJTXtime：日程提醒时间


    /**
     * Sets up the full-screen window and status bar, prepares the shared permission tracker and
     * notification helper in the main process, then binds every view and routes its clicks to
     * onClick.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //隐藏虚拟导航键
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        setContentView(R.layout.activity_add_time);

        //动态设置状态栏颜色
        ImmersionBar.with(this)
                .statusBarView(findViewById(R.id.wnl_status_bar_view))
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true)
                .flymeOSStatusBarFontColor(R.color.base_black_1)
                .statusBarAlpha(0)//透明化
                .init();

        /**获取权限初始化**/
        if (LifecycleTracker.instance == null) {
            // Double-checked creation: the second null check inside the lock stops two threads
            // from each creating a tracker.
            synchronized (LifecycleTracker.class) {
                if (LifecycleTracker.instance == null) {
                    LifecycleTracker.instance = new LifecycleTracker();
                }
            }
        }
        LifecycleTracker lifecycleTracker = LifecycleTracker.instance;
        Application application = getApplication();
        // Both activity slots are cleared each time this screen is created, before the tracker is
        // registered again.
        lifecycleTracker.currentActivity = null;
        lifecycleTracker.previousActivity = null;
        if (application != null) {
            //只在主进程中初始化
            int myPid = android.os.Process.myPid();
            // Finds this process's own entry by pid; it counts as the main process only when the
            // process name equals the package name. If no entry matches, isMainProcess stays false
            // and the setup below is skipped.
            Iterator<ActivityManager.RunningAppProcessInfo> iterator = ((ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE))
                    .getRunningAppProcesses().iterator();
            boolean isMainProcess = false;
            while (iterator.hasNext()) {
                ActivityManager.RunningAppProcessInfo info = iterator.next();
                if (info.pid == myPid) {
                    isMainProcess = application.getApplicationInfo().packageName.equals(info.processName);
                    break;
                }
            }
            if (isMainProcess) {
                // Unregistering first keeps repeated onCreate calls from adding the same tracker
                // twice to the application's callbacks.
                application.unregisterActivityLifecycleCallbacks(lifecycleTracker);
                application.registerActivityLifecycleCallbacks(lifecycleTracker);
                NotificationHelper notificationHelper = NotificationHelper.instance;
                // The null check limits this block to the first pass in a process, so the channel
                // and the dispatcher are created only once.
                if (notificationHelper.notificationManager == null) {
                    notificationHelper.notificationManager = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
                    // Notification channels exist only from Android O on; older versions skip
                    // straight to the dispatcher setup.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        NotificationChannel channel = new NotificationChannel("12345", "app", NotificationManager.IMPORTANCE_HIGH);
                        channel.enableLights(true);
                        channel.enableVibration(true);
                        channel.setLightColor(Color.RED);
                        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                        notificationHelper.notificationManager.createNotificationChannel(channel);
                    }
                    // The save button later casts permissionHandler to PermissionDispatcher, and
                    // this line is where it receives one.
                    notificationHelper.permissionHandler = new PermissionDispatcher(null);
                }
            }
        }


        // The ids follow the panel prefixes rb1 to rb4. A missing id would leave its field null
        // and fail at the setOnClickListener calls below.
        backButton = findViewById(R.id.img_back);
        saveButton = findViewById(R.id.img_save);
        schedulePanel = findViewById(R.id.LLrb1);
        birthdayPanel = findViewById(R.id.LLrb2);
        memorialPanel = findViewById(R.id.LLrb3);
        countdownPanel = findViewById(R.id.LLrb4);
        scheduleRadio = findViewById(R.id.rb1);
        birthdayRadio = findViewById(R.id.rb2);
        memorialRadio = findViewById(R.id.rb3);
        countdownRadio = findViewById(R.id.rb4);
        scheduleTitleEdit = findViewById(R.id.rb1_edt_1);
        scheduleRemarkEdit = findViewById(R.id.rb1_edt_2);
        scheduleCheck1 = findViewById(R.id.rb1_ck1);
        scheduleCheck2 = findViewById(R.id.rb1_ck2);
        scheduleStartLayout = findViewById(R.id.rb1_ll_star_time);
        scheduleEndLayout = findViewById(R.id.rb1_ll_end_time);
        scheduleNewLayout = findViewById(R.id.rb1_ll_new);
        scheduleRemindLayout = findViewById(R.id.rb1_ll_remind_time);
        scheduleStartText = findViewById(R.id.rb1_tv_star_time);
        scheduleEndText = findViewById(R.id.rb1_tv_end_time);
        scheduleTypeText = findViewById(R.id.rb1_tv_type);
        scheduleRemindText = findViewById(R.id.rb1_tv_now_time);
        birthdayNameEdit = findViewById(R.id.rb2_edt);
        birthdayCheck = findViewById(R.id.rb2_ck1);
        birthdayTimeLayout = findViewById(R.id.rb2_ll_time);
        birthdayRemindLayout = findViewById(R.id.rb2_ll_remind);
        birthdayTimeText = findViewById(R.id.rb2_tv_time);
        birthdayRemindText = findViewById(R.id.rb2_tv_remind);
        memorialEdit = findViewById(R.id.rb3_edt1);
        memorialCheck = findViewById(R.id.rb3_ck1);
        memorialTimeLayout = findViewById(R.id.rb3_ll_time);
        memorialRemindLayout = findViewById(R.id.rb3_ll_remind);
        memorialTimeText = findViewById(R.id.rb3_tv_time);
        memorialRemindText = findViewById(R.id.rb3_tv_remind);
        countdownEdit = findViewById(R.id.rb4_edt);
        countdownCheck = findViewById(R.id.rb4_ck1);
        countdownTimeLayout = findViewById(R.id.rb4_ll_time);
        countdownTypeLayout = findViewById(R.id.rb4_ll_type);
        countdownRemindLayout = findViewById(R.id.rb4_ll_remind);
        countdownTimeText = findViewById(R.id.rb4_tv_time);
        countdownTypeText = findViewById(R.id.rb4_tv_type);
        countdownRemindText = findViewById(R.id.rb4_tv_remind);
        // All clickable views share this activity as their listener, so onClick dispatches by view
        // id.
        backButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        scheduleRadio.setOnClickListener(this);
        birthdayRadio.setOnClickListener(this);
        memorialRadio.setOnClickListener(this);
        countdownRadio.setOnClickListener(this);
        scheduleCheck1.setOnClickListener(this);
        scheduleCheck2.setOnClickListener(this);
        scheduleStartLayout.setOnClickListener(this);
        scheduleEndLayout.setOnClickListener(this);
        scheduleNewLayout.setOnClickListener(this);
        scheduleRemindLayout.setOnClickListener(this);
        birthdayCheck.setOnClickListener(this);
        birthdayTimeLayout.setOnClickListener(this);
        birthdayRemindLayout.setOnClickListener(this);
        memorialCheck.setOnClickListener(this);
        memorialTimeLayout.setOnClickListener(this);
        memorialRemindLayout.setOnClickListener(this);
        countdownCheck.setOnClickListener(this);
        countdownTimeLayout.setOnClickListener(this);
        countdownTypeLayout.setOnClickListener(this);
        countdownRemindLayout.setOnClickListener(this);
    }

    /**
     * Dispatches each registered click by view id. Ids with no case here, such as rb1_ck1 and the
     * rb2, rb3 and rb4 checkboxes, change nothing.
     */
    @Override
    public void onClick(View view) {
        // Only the repeat-row case uses this intent.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            // Save hides the keyboard, then builds a callback whose onGranted holds all validation
            // and the submit call. onDenied and cancel only log, so nothing is saved without the
            // permission.
            case R.id.img_save: {
                DateTextUtils.hideKeyboard(this);
                NotificationHelper notificationHelper = NotificationHelper.instance;
                PermissionCallback permissionCallback = new PermissionCallback() {
                    @Override
                    public void onDenied() {
                        Log.e("TAG", "onDenied");
                    }

                    @Override
                    public void cancel() {
                        Log.e("TAG", "cancel");
                    }

                    @Override
                    public void onGranted() {
                        Log.e("TAG", "onGranted");
                        // Each panel checks three things in order and stops at the first failure
                        // with a toast: the text must not be blank, then the date row and the
                        // reminder row must not still read '请选择'. submit runs only when all three
                        // pass.
                        if (panelType.equals("1")) {
                            if (scheduleTitleEdit.getText().toString().trim().equals("")) {
                                Toast.makeText(AddTimeActivity.this, "请输入日程标题", Toast.LENGTH_SHORT).show();
                            } else if (scheduleStartText.getText().toString().trim().equals("请选择")) {
                                Toast.makeText(AddTimeActivity.this, "请选择日程开始时间", Toast.LENGTH_SHORT).show();
                            } else if (scheduleRemindText.getText().toString().trim().equals("请选择")) {
                                Toast.makeText(AddTimeActivity.this, "请选择提醒时间", Toast.LENGTH_SHORT).show();
                            } else {
                                submit(AddTimeActivity.this);
                            }
                        }

                        if (panelType.equals("2")) {
                            if (birthdayNameEdit.getText().toString().trim().equals("")) {
                                Toast.makeText(AddTimeActivity.this, "请输入寿星名称", Toast.LENGTH_SHORT).show();
                            } else if (birthdayTimeText.getText().toString().trim().equals("请选择")) {
                                Toast.makeText(AddTimeActivity.this, "请选择生日开始时间", Toast.LENGTH_SHORT).show();
                            } else if (birthdayRemindText.getText().toString().trim().equals("请选择")) {
                                Toast.makeText(AddTimeActivity.this, "请选择生日提醒时间", Toast.LENGTH_SHORT).show();
                            } else {
                                submit(AddTimeActivity.this);
                            }
                        }

                        if (panelType.equals("3")) {
                            if (memorialEdit.getText().toString().trim().equals("")) {
                                Toast.makeText(AddTimeActivity.this, "请输入纪念内容", Toast.LENGTH_SHORT).show();
                            } else if (memorialTimeText.getText().toString().trim().equals("请选择")) {
                                Toast.makeText(AddTimeActivity.this, "请选择纪念开始时间", Toast.LENGTH_SHORT).show();
                            } else if (memorialRemindText.getText().toString().trim().equals("请选择")) {
                                Toast.makeText(AddTimeActivity.this, "请选择纪念提醒时间", Toast.LENGTH_SHORT).show();
                            } else {
                                submit(AddTimeActivity.this);
                            }
                        }

                        if (panelType.equals("4")) {
                            //重复类型：repeat_type：1：永不 5：每月的哪一号 6每年的哪一天提醒
                            if (countdownEdit.getText().toString().trim().equals("")) {
                                Toast.makeText(AddTimeActivity.this, "请输入倒数内容", Toast.LENGTH_SHORT).show();
                            } else if (countdownTimeText.getText().toString().trim().equals("请选择")) {
                                Toast.makeText(AddTimeActivity.this, "请选择倒数日开始时间", Toast.LENGTH_SHORT).show();
                            } else if (countdownRemindText.getText().toString().trim().equals("请选择")) {
                                Toast.makeText(AddTimeActivity.this, "请选择倒数日提醒时间", Toast.LENGTH_SHORT).show();
                            } else {
                                submit(AddTimeActivity.this);
                            }
                        }
                    }
                };
                String[] roms = {"huawei", "oppo", "vivo", "meizu"};
                PermissionRequest permissionRequest = new PermissionRequest(notificationHelper, this, permissionCallback);
                //如果手机有权限
                if (PermissionChecker.isSpecialRom()) {
                    // On a special ROM the check uses PermissionChecker.hasPermission, and the
                    // break skips the generic check below.
                    if (PermissionChecker.hasPermission(this)) {
                        permissionCallback.onGranted();
                    } else {
                        ((PermissionDispatcher) notificationHelper.permissionHandler).requestPermission(this, permissionRequest, roms);
                    }
                    break;
                }
                // Outside the special-ROM path, Android M and later ask Settings.canDrawOverlays
                // and older versions use RomPermissionUtils. Without the permission, the
                // dispatcher is asked to obtain it and the callback decides what follows.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? Settings.canDrawOverlays(this) : RomPermissionUtils.canDrawOverlays(this)) {
                    permissionCallback.onGranted();
                } else {
                    ((PermissionDispatcher) notificationHelper.permissionHandler).requestPermission(this, permissionRequest, roms);
                }
                break;
            }
            case R.id.rb1: //日程
                DateTextUtils.hideKeyboard(this);
                // panelType is set before showPanel so that save validation and submit read the
                // same panel that becomes visible.
                panelType = "1";
                showPanel("rb1");
                break;
            case R.id.rb2: //生日
                DateTextUtils.hideKeyboard(this);
                panelType = "2";
                showPanel("rb2");
                break;
            case R.id.rb3: //纪念日
                DateTextUtils.hideKeyboard(this);
                panelType = "3";
                showPanel("rb3");
                break;
            case R.id.rb4: //倒数日
                DateTextUtils.hideKeyboard(this);
                panelType = "4";
                showPanel("rb4");
                break;
            // Only hides the keyboard; no field here tracks this checkbox's checked state.
            case R.id.rb1_ck2:
                DateTextUtils.hideKeyboard(this);

                break;
            case R.id.rb1_ll_end_time: //结束时间
                DateTextUtils.hideKeyboard(this);
                // Each picker row sets pickerTarget first, because createTimePicker reads it to
                // choose the picker kind and applyPickedDate reads it again when a date is
                // confirmed.
                pickerTarget = "2";
                createTimePicker();
                timePicker.show();
                break;
            case R.id.rb1_ll_new: //重复
                DateTextUtils.hideKeyboard(this);
                // The repeat screen needs a start time, so this row does not open it until the
                // start text has been replaced.
                if (scheduleStartText.getText().toString().trim().equals("请选择")) {
                    Toast.makeText(this, "请选择开始时间", Toast.LENGTH_SHORT).show();
                } else {
                    // Both extras are strings; the start time is the epoch-millisecond value set
                    // by applyPickedDate.
                    intent.putExtra("rcStareTime", scheduleStartTime + "");
                    intent.putExtra("repeat_type", scheduleRepeatType);
                    intent.setClass(this, RepeatTimeActivity.class);
                    // This uses request code 2000, but onActivityResult ignores the request code
                    // and acts on the result code, so the repeat is stored only when
                    // RepeatTimeActivity returns 1000.
                    startActivityForResult(intent, 2000);
                }

                break;
            case R.id.rb1_ll_remind_time: //提醒时间
                DateTextUtils.hideKeyboard(this);
                // 'BJTXtime' marks the schedule reminder, which createTimePicker gives the
                // year-to-minute picker.
                pickerTarget = "BJTXtime";
                createTimePicker();
                timePicker.show();
                break;
            case R.id.rb1_ll_star_time: //开始时间
                DateTextUtils.hideKeyboard(this);
                pickerTarget = "1";
                createTimePicker();
                timePicker.show();
                break;
            case R.id.rb2_ll_time: //生日时间
                DateTextUtils.hideKeyboard(this);
                pickerTarget = "3";
                createTimePicker();
                timePicker.show();
                break;
            case R.id.rb2_ll_remind: //生日提醒
                DateTextUtils.hideKeyboard(this);
                pickerTarget = "4";
                createTimePicker();
                timePicker.show();
                break;
            case R.id.rb3_ll_time: //纪念时间
                DateTextUtils.hideKeyboard(this);
                pickerTarget = "5";
                createTimePicker();
                timePicker.show();
                break;
            case R.id.rb3_ll_remind: //纪念提醒
                DateTextUtils.hideKeyboard(this);
                pickerTarget = "6";
                createTimePicker();
                timePicker.show();
                break;
            case R.id.rb4_ll_time: //倒数时间
                DateTextUtils.hideKeyboard(this);
                pickerTarget = "7";
                createTimePicker();
                timePicker.show();
                break;
            case R.id.rb4_ll_type: //重复类型
                DateTextUtils.hideKeyboard(this);
                //重复类型：repeat_type：1：永不 5：每月的哪一号 6每年的哪一天提醒
                String[] dataList = {"永不", "每月", "每年"};
                XPopup.Builder builder = new XPopup.Builder(this);
                // The popup is destroyed when it is dismissed, so each tap builds a fresh list.
                builder.popupInfo.isDestroyOnDismiss = true;
                // The choice is matched by its text, not its position. Once the text is shown,
                // submit includes repeat_type, which it leaves out while the row still reads
                // '请选择'.
                builder.asBottomList(null, dataList, null, 0, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        countdownTypeText.setText(text);
                        if (text.equals("永不")) {
                            repeatType = "1";
                        }
                        if (text.equals("每月")) {
                            repeatType = "5";
                        }
                        if (text.equals("每年")) {
                            repeatType = "6";
                        }
                    }
                }).show();
                break;
            case R.id.rb4_ll_remind: //倒数提醒
                DateTextUtils.hideKeyboard(this);
                pickerTarget = "8";
                createTimePicker();
                timePicker.show();
                break;
        }
    }

    /**
     * Branches on resultCode alone. 1000 sets the schedule repeat (its type from "type"), 2000 the
     * reminder text, and 3000 the countdown type text; the texts are read from typeData.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is read without a null check, so each of these result codes needs a returned
        // Intent.
        if (resultCode == 1000) {
            String typeData = data.getStringExtra("typeData");
            scheduleTypeText.setText(typeData);
            scheduleRepeatType = data.getStringExtra("type");
        }

        if (resultCode == 2000) {
            String rcRemindTime = data.getStringExtra("typeData");
            scheduleRemindText.setText(rcRemindTime);
        }

        if (resultCode == 3000) {
            String cownDownType = data.getStringExtra("typeData");
            countdownTypeText.setText(cownDownType);
        }
    }

    /**
     * Shows one of the schedule, birthday, memorial and countdown panels by radio id.
     */
    public final void showPanel(String targetId) {

        // Each branch sets all four panels, so exactly one stays visible. An id other than rb1 to
        // rb4 leaves visibility unchanged.
        if (targetId.equals("rb1")) {
            schedulePanel.setVisibility(View.VISIBLE);
            birthdayPanel.setVisibility(View.GONE);
            memorialPanel.setVisibility(View.GONE);
            countdownPanel.setVisibility(View.GONE);
        }
        if (targetId.equals("rb2")) {
            schedulePanel.setVisibility(View.GONE);
            birthdayPanel.setVisibility(View.VISIBLE);
            memorialPanel.setVisibility(View.GONE);
            countdownPanel.setVisibility(View.GONE);
        }
        if (targetId.equals("rb3")) {
            schedulePanel.setVisibility(View.GONE);
            birthdayPanel.setVisibility(View.GONE);
            memorialPanel.setVisibility(View.VISIBLE);
            countdownPanel.setVisibility(View.GONE);
        }
        if (targetId.equals("rb4")) {
            schedulePanel.setVisibility(View.GONE);
            birthdayPanel.setVisibility(View.GONE);
            memorialPanel.setVisibility(View.GONE);
            countdownPanel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 创建时间选择器表执行选择回调
     **/
    public final void createTimePicker() {
        // Clearing first means the previous picker is dropped even if neither branch below
        // matches.
        timePicker = null;

        // Targets 2, 4, 6, 8 and BJTXtime get the year-to-minute picker. The date targets 1, 3, 5
        // and 7, reached from their own panels, fall to the date-only branch below.
        if (pickerTarget.equals("2") || pickerTarget.equals("4") || pickerTarget.equals("BJTXtime") || pickerTarget.equals("6") || pickerTarget.equals("8")) {
            //正常日期选择器

            //设置选中时间
            Calendar selectedDate = Calendar.getInstance();//系统当前时间
            //设置选择开始时间
            Calendar startDate = Calendar.getInstance();
            //判断是否已选择时间
            if (panelType.equals("1") && pickerTarget.equals("2")) {
                // Only the schedule end picker is bounded by a picked start. Calendar months count
                // from 0, hence the −1 on the parsed month, and startDate keeps the current time
                // of day.
                if (scheduleStartTime != 0) {
                    startDate.set(Integer.parseInt(DateTextUtils.getYear(scheduleStartTime)), Integer.parseInt(DateTextUtils.getMonth(scheduleStartTime)) - 1, Integer.parseInt(DateTextUtils.getDay(scheduleStartTime)));
                } else {
                    // Month 1 here is the second month, since Calendar months count from 0; the
                    // same counting applies to month 2 in endDate.
                    startDate.set(1901, 1, 23);
                }
            } else {
                startDate.set(1901, 1, 23);
            }
            //设置选择结束时间
            Calendar endDate = Calendar.getInstance();
            endDate.set(2100, 2, 28);
            //正常日期选择器
            OnTimeSelectListener timeSelectListener = new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // Shows the picked value in a toast, then stores it for whatever pickerTarget
                    // names.
                    Toast.makeText(AddTimeActivity.this, DateTextUtils.formatDateTime(date), Toast.LENGTH_SHORT).show();
                    applyPickedDate(AddTimeActivity.this, date);
                }
            };

            PickerOptions pickerBuilder = new PickerOptions(2);
            pickerBuilder.date = selectedDate;
            pickerBuilder.startDate = startDate;
            pickerBuilder.endDate = endDate;
            // This listener wires the confirm, cancel, solar and lunar buttons of time_dialog to
            // this activity's timePicker, so the field must be assigned below before any of them
            // is tapped.
            TimeDialogLayoutListener customLayoutListener = new TimeDialogLayoutListener(this);
            pickerBuilder.layoutRes = R.layout.time_dialog;
            pickerBuilder.customListener = customLayoutListener;
            // In the picker library the flags run year, month, day, hour, minute, second, so this
            // picker hides only seconds.
            pickerBuilder.type = new boolean[]{true, true, true, true, true, false};
            pickerBuilder.lineSpacingMultiplier = 2.0F;
            pickerBuilder.textSizeContent = 18;
            // -1 is the ARGB int for opaque white.
            pickerBuilder.dividerColor = -1;
            pickerBuilder.context = this;
            pickerBuilder.timeSelectListener = timeSelectListener;
            // The picker attaches inside the activity's content view.
            pickerBuilder.decorView = this.getWindow().getDecorView().findViewById(android.R.id.content);
            pickerBuilder.isCenterLabel = false;
            TimePickerView pickerView = new TimePickerView(pickerBuilder);
            // Stored in the field because the layout listeners and onClick's show() call reach the
            // picker through it.
            this.timePicker = pickerView;
        } else if (panelType.equals("2") || pickerTarget.equals("1") || panelType.equals("3") || panelType.equals("4") || pickerTarget.equals("6")) {
            //单独年月日选择器
            //设置选中时间
            Calendar selectedDate = Calendar.getInstance();//系统当前时间
            // The date-only picker opens on today at midnight, with every time field zeroed.
            selectedDate.set(Calendar.HOUR_OF_DAY, 0);
            selectedDate.set(Calendar.MINUTE, 0);
            selectedDate.set(Calendar.SECOND, 0);
            selectedDate.set(Calendar.MILLISECOND, 0);

            //设置选择开始时间
            Calendar startDate = Calendar.getInstance();
            startDate.set(1901, 1, 23);
            //设置选择结束时间
            Calendar endDate = Calendar.getInstance();
            endDate.set(2100, 2, 28);

            //特殊年月日时间选择其
            OnTimeSelectListener timeSelectListener = new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    Toast.makeText(AddTimeActivity.this, DateTextUtils.formatDate(date), Toast.LENGTH_SHORT).show();
                    applyPickedDate(AddTimeActivity.this, date);
                }
            };

            PickerOptions pickerBuilder = new PickerOptions(2);
            pickerBuilder.date = selectedDate;
            pickerBuilder.startDate = startDate;
            pickerBuilder.endDate = endDate;
            // Uses the same layout as the time picker but wires it through
            // DatePickerLayoutListener.
            DatePickerLayoutListener customLayoutListener = new DatePickerLayoutListener(this);
            pickerBuilder.layoutRes = R.layout.time_dialog;
            pickerBuilder.customListener = customLayoutListener;
            // Shows only the year, month and day columns.
            pickerBuilder.type = new boolean[]{true, true, true, false, false, false};
            pickerBuilder.lineSpacingMultiplier = 2.0F;
            pickerBuilder.textSizeContent = 18;
            pickerBuilder.dividerColor = -1;
            pickerBuilder.context = this;
            pickerBuilder.timeSelectListener = timeSelectListener;
            pickerBuilder.decorView = this.getWindow().getDecorView().findViewById(android.R.id.content);
            pickerBuilder.isCenterLabel = false;
            TimePickerView pickerView = new TimePickerView(pickerBuilder);
            this.timePicker = pickerView;
        }

    }


    /**
     * 将时间选择器选择的时间显示在界面上
     **/
    public static void applyPickedDate(AddTimeActivity activity, Date pickedDate) {
        // Exactly one branch matches the pickerTarget set before the picker opened. Each stores
        // Date.getTime() in epoch milliseconds and writes the row text that save validation later
        // compares with '请选择'.
        if (activity.pickerTarget.equals("1")) {
            //日程开始时间
            activity.scheduleStartTime = pickedDate.getTime();
            activity.scheduleStartText.setText(DateTextUtils.formatDateTime(pickedDate.getTime()));
        }

        if (activity.pickerTarget.equals("2")) {
            //日程结束时间
            activity.scheduleEndTime = pickedDate.getTime();
            activity.scheduleEndText.setText(DateTextUtils.formatDateTime(pickedDate));
        }

        if (activity.pickerTarget.equals("BJTXtime")) {
            //日程提醒时间
            Log.e("tb1RemindTime1", pickedDate.getTime() + "");
            activity.scheduleRemindTime = pickedDate.getTime();
            activity.scheduleRemindText.setText(DateTextUtils.formatDateTime(pickedDate));

        }

        // The date targets 3, 5 and 7 show only the date via formatDate; the reminder targets show
        // both date and time.
        if (activity.pickerTarget.equals("3")) {
            //生日时间
            activity.birthdayTimeText.setText(DateTextUtils.formatDate(pickedDate));
            activity.birthdayTime = pickedDate.getTime();
        }

        if (activity.pickerTarget.equals("4")) {
            //生日提醒
            activity.birthdayRemindText.setText(DateTextUtils.formatDateTime(pickedDate));
            activity.birthdayRemindTime = pickedDate.getTime();
        }

        if (activity.pickerTarget.equals("5")) {
            //纪念时间
            activity.memorialTimeText.setText(DateTextUtils.formatDate(pickedDate));
            activity.memorialTime = pickedDate.getTime();
        }

        if (activity.pickerTarget.equals("6")) {
            //纪念提醒
            activity.memorialRemindText.setText(DateTextUtils.formatDateTime(pickedDate));
            activity.memorialRemindTime = pickedDate.getTime();
        }

        if (activity.pickerTarget.equals("7")) {
            //倒数时间
            activity.countdownTimeText.setText(DateTextUtils.formatDate(pickedDate));
            activity.countdownTime = pickedDate.getTime();
        }

        if (activity.pickerTarget.equals("8")) {
            //倒数提醒
            activity.countdownRemindText.setText(DateTextUtils.formatDateTime(pickedDate));
            activity.countdownRemindTime = pickedDate.getTime();
        }
    }

    /**
     * 提交日程
     **/
    public static void  submit(AddTimeActivity activity) {

        ApiService getCodeInterface = ApiClient.getInstance().getApi();
        Log.e("setHideVirtualKey", PushManager.getInstance().getRegistrationId());
        // Every panel sends reg_id, type and title. begin_time and timestamp are added only when
        // their row text has changed from '请选择', except for the schedule reminder timestamp, which
        // is always sent.
        HashMap<String, String> date = new HashMap<>();
        if (activity.panelType.equals("1")) {
            date.put("reg_id", PushManager.getInstance().getRegistrationId());
            date.put("type", activity.panelType);
            date.put("title", activity.scheduleTitleEdit.getText().toString());
            date.put("remark", activity.scheduleRemarkEdit.getText().toString());
            if (!activity.scheduleStartText.getText().toString().trim().equals("请选择")) {
                date.put("begin_time", activity.scheduleStartTime + "");
            }
            // This is sent even if it is zero. Save validation has already required the reminder
            // text, which applyPickedDate sets together with this field.
            date.put("timestamp", activity.scheduleRemindTime + "");
            // end_time is 0 while no end is picked; repeat_type is "1" (一次性活动) until one is chosen.
            date.put("end_time", activity.scheduleEndTime + "");
            date.put("repeat_type", activity.scheduleRepeatType);
        } else if (activity.panelType.equals("2")) {
            date.put("reg_id", PushManager.getInstance().getRegistrationId());
            date.put("type", activity.panelType);

            date.put("title", activity.birthdayNameEdit.getText().toString());
            try {
                //生日时间
                if (!activity.birthdayTimeText.getText().toString().trim().equals("请选择")) {
                    date.put("begin_time", activity.birthdayTime + "");
                }
                //生日提醒时间
                if (!activity.birthdayRemindText.getText().toString().trim().equals("请选择")) {
                    date.put("timestamp", activity.birthdayRemindTime + "");
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (activity.panelType.equals("3")) {
            date.put("reg_id", PushManager.getInstance().getRegistrationId());
            date.put("type", activity.panelType);
            date.put("title", activity.memorialEdit.getText().toString());
            if (!activity.memorialTimeText.getText().toString().trim().equals("请选择")) {
                date.put("begin_time", activity.memorialTime + "");
            }
            if (!activity.memorialRemindText.getText().toString().trim().equals("请选择")) {
                date.put("timestamp", activity.memorialRemindTime + "");
            }
        } else if (activity.panelType.equals("4")) {
            date.put("reg_id", PushManager.getInstance().getRegistrationId());
            date.put("type", activity.panelType);
            date.put("title", activity.countdownEdit.getText().toString());

            if (!activity.countdownTimeText.getText().toString().trim().equals("请选择")) {
                date.put("begin_time", activity.countdownTime + "");
            }
            // repeat_type is sent only once the countdown type row shows a chosen option. Before
            // that, repeatType keeps its default '1' and the key is left out.
            if (!activity.countdownTypeText.getText().toString().trim().equals("请选择")) {
                date.put("repeat_type", activity.repeatType + "");

            }
            if (!activity.countdownRemindText.getText().toString().trim().equals("请选择")) {
                date.put("timestamp", activity.countdownRemindTime + "");
            }
            // For example, monthly ('5') adds repeat_day taken from countdownTime, yearly ('6')
            // also adds repeat_month, and '1' adds neither.
            if (activity.repeatType.equals("5")) {
                date.put("repeat_day", DateTextUtils.getDay(activity.countdownTime) + "");
            }
            if (activity.repeatType.equals("6")) {
                date.put("repeat_month", DateTextUtils.getMonth(activity.countdownTime) + "");
                date.put("repeat_day", DateTextUtils.getDay(activity.countdownTime) + "");
            }
        }

        // Success is handled by AddTimeFinishConsumer. A failed request shows a toast.
        getCodeInterface.addSchedule(date, DisplayUtils.getCommonParams())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AddTimeFinishConsumer(activity), throwable -> {
            // observeOn puts this handler on the main thread, which the toast needs; the request
            // itself runs on an io thread.
            Log.e("TAG", "addSchedule failed", throwable);
            Toast.makeText(activity, "保存失败", Toast.LENGTH_SHORT).show();
        }, Functions.EMPTY_ACTION);
    }
}
