/*
 * Shows one schedule entry, loaded by the "RemindId" extra, and offers editing or deletion.
 * onCreate requests the entry and keeps the subscription in infoDisposable, which onDestroy
 * disposes. The bg image opens RemindType4BJActivity with the same id and closes this screen. The
 * delete image opens a bottom dialog, and its confirm button calls deleteRemind, whose reply goes
 * to RemindType4FinishConsumer.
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

import lib.common.core.util.StringUtils;

import com.gyf.immersionbar.ImmersionBar;
import com.qiguan.handwnl.R;
import com.dorromex.baselib.base.BaseActivity;

import app.network2.ApiClient;
import app.remind.RemindType4DataConsumer;
import app.remind.RemindType4FinishConsumer;
import app.base.common.utils.DisplayUtils;

import java.util.HashMap;
import app.startup.BaseApplication;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Shows a reminder and lets it be edited or deleted.
 */
public class RemindType4Activity extends BaseActivity implements View.OnClickListener {

    public String remindId;
    /**
     * Kept so onDestroy can dispose the load, which stops RemindType4DataConsumer from being
     * called after the activity is gone.
     */
    private Disposable infoDisposable;
    public ImageView back,bg,deLete;

    public TextView time,number,remark;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remind_type4);
        remindId = getIntent().getStringExtra("RemindId");
        time = findViewById(R.id.tv_time);
        number = findViewById(R.id.tv_number);
        remark = findViewById(R.id.tv_remark);


        back = findViewById(R.id.img_back);
        back.setOnClickListener(this);

        bg = findViewById(R.id.img_bg);
        deLete = findViewById(R.id.img_detele);
        bg.setOnClickListener(this);
        deLete.setOnClickListener(this);
        ImmersionBar.with(this)
            .statusBarView(findViewById(R.id.wnl_status_bar_view))
            .statusBarColor(R.color.transparent)
            .statusBarDarkFont(true)
                .flymeOSStatusBarFontColor(R.color.base_black_1)
                .statusBarAlpha(0.0f)
            .init();

        // Loads the schedule by id. RemindType4DataConsumer receives the result, and failures go
        // to onLoadError, which shows a message.
        HashMap<String, String> params = new HashMap<>();
        params.put("id", remindId);
        infoDisposable = ApiClient.getInstance().getApi().getScheduleInfo(params, DisplayUtils.getCommonParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RemindType4DataConsumer(this),
                        RemindType4Activity::onLoadError, Functions.EMPTY_ACTION);


    }


    /**
     * Static, so it toasts through the application context instead of the activity.
     */
    public static void onLoadError(Throwable throwable) throws Throwable{
        Toast.makeText(BaseApplication.instance, "加载失败", Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onClick(View v) {
        // Built on every click, but only the img_bg branch uses it.
        final Intent intent = new Intent();

        switch (v.getId()) {
            case R.id.img_back:
                this.finish();
                // Runs right after finish so these animations replace the default exit transition.
                RemindType4Activity.this.overridePendingTransition(R.anim.bottom_silent, R.anim.from_top_to_bottom);
                break;


            case R.id.img_bg:
                intent.putExtra("RemindId",remindId);
                intent.setClass(this, RemindType4BJActivity.class);
                startActivity(intent);
                // This screen finishes, so backing out of the editor does not return to it.
                finish();
                break;


            case R.id.img_detele:
                // Bottom-anchored dialog as wide as the screen and 300 tall.
                // WindowManager.LayoutParams sizes are in pixels.
                final Dialog dialog = new Dialog(this, R.style.BottomDialogStyle);
                View v1 = LayoutInflater.from(this).inflate(R.layout.dialog_redmind, null);
                dialog.setContentView(v1);
                Window window = dialog.getWindow();
                window.setGravity(Gravity.BOTTOM);
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = DisplayUtils.getScreenWidth(BaseApplication.instance);
                params.height = 300;
                params.y = 0;
                window.setAttributes(params);

                // The buttons are looked up in v1, the inflated content, so wiring them after show
                // still works.
                dialog.show();
                TextView clever = v1.findViewById(R.id.tv_clever);
                TextView seve = v1.findViewById(R.id.tv_seve);
                clever.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                seve.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Dismisses at once without waiting for the delete reply, which later
                        // reaches RemindType4FinishConsumer or onDeleteError.
                        deleteRemind(RemindType4Activity.this);
                        dialog.dismiss();
                    }
                });
                break;

            default:
                break;
        }

    }

    /**
     * Sends the delete for inst.remindId. Success goes to RemindType4FinishConsumer, and errors go
     * to onDeleteError, which shows a message.
     */
    public static void deleteRemind(RemindType4Activity inst) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", inst.remindId);
        ApiClient.getInstance().getApi().deleteSchedule(params, DisplayUtils.getCommonParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RemindType4FinishConsumer(inst),
                        RemindType4Activity::onDeleteError, Functions.EMPTY_ACTION);
    }

    /**
     * Like onLoadError, it toasts via the application context because it is static.
     */
    public static void onDeleteError(Throwable throwable) throws Throwable {
        Toast.makeText(BaseApplication.instance, "删除失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        // The null check covers a destroy that happens before onCreate assigned the subscription.
        if (infoDisposable != null) {
            infoDisposable.dispose();
        }
        super.onDestroy();
    }
}
