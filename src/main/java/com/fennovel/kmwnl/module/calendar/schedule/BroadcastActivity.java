/*
 * Shows a schedule reminder on top of the lock screen, waking and unlocking the display first. The
 * launching intent (or a later one delivered to onNewIntent) supplies schedule_type and
 * schedule_id, and loadSchedule fetches that reminder to fill the date, lunar and note text views.
 * The open, close and delay buttons hand the activity to external listener classes. delaySchedule
 * reads the bean that loadSchedule stores, so it does nothing until a load has succeeded.
 */
package com.fennovel.kmwnl.module.calendar.schedule;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import app.network2.ApiClient;
import app.remind.BroadcastCloseClickListener;
import app.remind.BroadcastDelayClickListener;
import app.remind.BroadcastDelayConsumer;
import app.remind.BroadcastOpenClickListener;

import com.fennovel.kmwnl.module.calendar.bean.RemindViewBean;
import com.qiguan.handwnl.R;
import com.dorromex.baselib.base.BaseActivity;
import com.dorromex.baselib.base.http.BaseResponse;

import app.base.common.utils.DisplayUtils;


import java.util.HashMap;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class BroadcastActivity extends BaseActivity {
    public TextView tv_date,tv_viewdata,tv_nl_time,tv_bz,tv_delete,tv_ddtime;

    /**
     * Null until a load succeeds; each later load replaces it, and delaySchedule depends on it.
     */
    public RemindViewBean broadcastRemindViewBean;
    public String scheduleType;
    /**
     * Sent as "id" both when loading and when delaying, and replaced whenever a new intent
     * arrives.
     */
    public String scheduleId;



    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 点亮屏幕
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED + WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);

        setContentView(R.layout.activity_broadcast);

        tv_viewdata = findViewById(R.id.tv_view_data);
        tv_date = findViewById(R.id.tv_time);
        tv_nl_time =  findViewById(R.id.tv_nl_time);
        tv_bz =  findViewById(R.id.tv_bz);
        tv_delete =  findViewById(R.id.tv_detele);
        tv_ddtime =  findViewById(R.id.tv_dd_time);

        tv_viewdata.setOnClickListener(new BroadcastOpenClickListener(this));
        tv_delete.setOnClickListener(new BroadcastCloseClickListener(this));
        tv_ddtime.setOnClickListener(new BroadcastDelayClickListener(this));


        scheduleType = getIntent().getStringExtra("schedule_type");
        scheduleId = getIntent().getStringExtra("schedule_id");
        // Without a schedule_id no request is made, and the text views keep their layout values.
        if (scheduleId != null){
            loadSchedule();
        }
    }

    /**
     * Runs the request on the io scheduler and handles the result on the main thread. The success
     * consumer is raw, so it casts the emitted object to BaseResponse<RemindViewBean>.
     */
    public final void loadSchedule() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id",scheduleId);
        ApiClient.getInstance().getApi().getRemindView(params, DisplayUtils.getCommonParams()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public void accept(Object t) throws Throwable {
                BaseResponse<RemindViewBean> response = (BaseResponse<RemindViewBean>)t;
                // A null response is skipped, leaving both the bean and the views unchanged.
                if (response != null){
                    broadcastRemindViewBean = response.data ;
                    tv_date.setText(broadcastRemindViewBean.getDateText());
                    tv_nl_time.setText(broadcastRemindViewBean.getLunarText());
                    tv_bz.setText(broadcastRemindViewBean.getScheduleText());
                }

            }
        },  new Consumer<Throwable>() {
            @SuppressLint("RestrictedApi")
            @Override
            public void accept(Throwable th) throws Throwable {
                // Errors are swallowed: the message is read but not shown, and the views keep
                // their previous text.
                th.getMessage();
            }
        }, Functions.EMPTY_ACTION);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Re-reads both extras so a reused instance shows the newly delivered reminder, not the
        // old one.
        scheduleType = intent.getStringExtra("schedule_type");
        scheduleId = intent.getStringExtra("schedule_id");
        if (scheduleId != null){
            loadSchedule();
        }
    }

    /**
     * Static and given the activity, so the delay listener can call it. The "delay" value is
     * getDelay() turned into a string by concatenation with "".
     */
    public static void delaySchedule(BroadcastActivity activity) {
        if (activity.broadcastRemindViewBean == null) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("id",activity.scheduleId);
        params.put("delay",activity.broadcastRemindViewBean.getDelay()+"");
        // Success is handed to BroadcastDelayConsumer with the activity. Failures are ignored like
        // in loadSchedule.
        ApiClient.getInstance().getApi().delaySchedule(params, DisplayUtils.getCommonParams()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BroadcastDelayConsumer(activity), new Consumer<Throwable>() {
            @Override
            public void accept(Throwable th)  {
                th.getMessage();
            }
        }, Functions.EMPTY_ACTION);
    }
}
