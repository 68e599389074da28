/*
 * Shows a reminder read-only and lets the user edit or delete it. onCreate fetches the record for
 * the "RemindId" extra and hands it to RemindType2DataConsumer, keeping the subscription in
 * infoDisposable so that onDestroy can cancel it. The background image opens RemindType2BJActivity
 * for the same id and closes this screen. The delete image opens a bottom dialog whose confirm
 * button runs deleteRemind, and RemindType2FinishConsumer handles the reply. Load and delete
 * failures are logged and toasted through the application context.
 */
package com.fennovel.kmwnl.module.calendar.schedule;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.util.Log;

import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;
import com.qiguan.handwnl.R;
import com.dorromex.baselib.base.BaseActivity;

import app.base.common.utils.DisplayUtils;
import app.remind.RemindType2DataConsumer;
import app.remind.RemindType2FinishConsumer;
import app.network2.ApiClient;
import lib.common.core.util.StringUtils;

import java.util.HashMap;
import java.util.Map;
import app.startup.BaseApplication;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemindType2Activity extends BaseActivity implements View.OnClickListener {

    public ImageView deleteButton;
    public ImageView backgroundButton;
    public ImageView backButton;

    public TextView titleText;
    public TextView timeText;
    public TextView numberText;

    public String remindId;
    /**
     * Holds only the load subscription; disposing it in onDestroy stops a late reply from reaching
     * RemindType2DataConsumer after the activity is gone.
     */
    private Disposable infoDisposable;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remind_type2);

        titleText = findViewById(R.id.tv_title);
        timeText = findViewById(R.id.tv_time);
        numberText = findViewById(R.id.tv_number);
        backButton = findViewById(R.id.img_back);
        backgroundButton = findViewById(R.id.img_bg);
        backgroundButton.setOnClickListener(this::onClick);
        deleteButton = findViewById(R.id.img_detele);
        deleteButton.setOnClickListener(this::onClick);
        backButton.setOnClickListener(this::onClick);
        // Used as the "id" value for loading here and for deleting, and passed on unchanged to the
        // editor.
        remindId = getIntent().getStringExtra("RemindId");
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
        infoDisposable = ApiClient.getInstance().getApi().getScheduleInfo(map,DisplayUtils.getCommonParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RemindType2DataConsumer(this), RemindType2Activity::logLoadError, Functions.EMPTY_ACTION);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_bg:
                intent.putExtra("RemindId", remindId);
                intent.setClass(this, RemindType2BJActivity.class);
                startActivity(intent);
                // Calling finish after startActivity replaces this screen with the editor, so
                // backing out of the editor does not return here.
                finish();
                break;
            case R.id.img_detele:
                // Builds a fresh dialog on each tap. The layout is inflated with a null parent
                // because setContentView attaches it to the dialog.
                final Dialog dialog = new Dialog(this, R.style.BottomDialogStyle);
                View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_redmind, null);
                dialog.setContentView(inflate);

                Window window = dialog.getWindow();

                window.setGravity(Gravity.BOTTOM);
                WindowManager.LayoutParams params = window.getAttributes();
                // Full screen width and a fixed height of 300 pixels; with bottom gravity, y = 0
                // keeps the dialog flush with the bottom edge.
                params.width = DisplayUtils.getScreenWidth(BaseApplication.instance);
                params.height = 300;
                params.y = 0;

                window.setAttributes(params);
                dialog.show();
                // tv_clever only closes the dialog; tv_seve deletes and then closes it.
                TextView clever = inflate.findViewById(R.id.tv_clever);
                TextView seve = inflate.findViewById(R.id.tv_seve);
                clever.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                seve.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismisses right away without waiting for the delete reply, which arrives
                        // later on the main thread.
                        deleteRemind(RemindType2Activity.this);
                        dialog.dismiss();
                    }
                });
                break;
        }
    }

    /**
     * Static and given the activity explicitly so the anonymous dialog listener can call it; the
     * id comes from act.remindId and the reply goes to RemindType2FinishConsumer.
     */
    public static void deleteRemind(RemindType2Activity act) {
        Map<String, String> map = new HashMap<>();
        map.put("id", act.remindId);
        ApiClient.getInstance().getApi().deleteSchedule(map,DisplayUtils.getCommonParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RemindType2FinishConsumer(act), RemindType2Activity::logDeleteError, Functions.EMPTY_ACTION);
    }

    /**
     * Uses BaseApplication.instance for the toast, so this static method-reference handler needs
     * no activity reference.
     */
    public static void logLoadError(Throwable throwable) throws Throwable {
        Log.e("RemindType2Activity", "load reminder failed", throwable);
        Toast.makeText(BaseApplication.instance, "加载失败", Toast.LENGTH_SHORT).show();
    }

    public static void logDeleteError(Throwable throwable) throws Throwable {
        Log.e("RemindType2Activity", "delete reminder failed", throwable);
        Toast.makeText(BaseApplication.instance, "删除失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        if (infoDisposable != null) {
            infoDisposable.dispose();
        }
        super.onDestroy();
    }
}
