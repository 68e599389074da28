/*
 * Detail screen for one schedule item, keyed by the "RemindId" extra. onCreate fades in
 * ImgAnmoxin, styles the status bar and loads the item into RemindDetailConsumer, keeping the
 * Disposable so onDestroy can stop delivery. img_bg hands the same id to RemindType3BJActivity and
 * closes this screen; img_detele opens a bottom dialog whose tv_seve button calls deleteRemind,
 * and the result goes to RemindType3FinishConsumer. Load and delete failures each show a toast
 * through the application instance.
 */
package com.fennovel.kmwnl.module.calendar.schedule;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.gyf.immersionbar.ImmersionBar;
import com.qiguan.handwnl.R;
import com.dorromex.baselib.base.BaseActivity;

import app.remind.RemindDetailConsumer;
import app.remind.RemindType3FinishConsumer;
import app.network2.ApiClient;
import app.base.common.utils.DisplayUtils;
import lib.common.core.util.StringUtils;


import java.util.HashMap;
import java.util.Map;
import app.startup.BaseApplication;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemindType3Activity extends BaseActivity implements View.OnClickListener {
    public ImageView img_back;
    public TextView tv_time_vit;
    public TextView tv_time;
    public TextView tv_remark;
    public TextView tv_number;
    public ImageView img_bg;
    public ImageView img_detele;
    public ImageView ImgAnmoxin;
    public String id;
    /**
     * Only the detail request is kept; disposing it in onDestroy stops a late response from
     * reaching RemindDetailConsumer.
     */
    private Disposable infoDisposable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remind_type1);
        img_back = findViewById(R.id.img_back);
        tv_time_vit = findViewById(R.id.tv_time_vit);
        img_back.setOnClickListener(this);
        tv_time = findViewById(R.id.tv_time);
        tv_remark = findViewById(R.id.tv_remark);
        tv_number = findViewById(R.id.tv_number);
        img_bg = findViewById(R.id.img_bg);
        img_detele = findViewById(R.id.img_detele);
        img_bg.setOnClickListener(this);
        img_detele.setOnClickListener(this);

        ImgAnmoxin = findViewById(R.id.ImgAnmoxin);
        // Alpha rises from 0.1 to 1.0 over 5000 ms.
        AlphaAnimation mAnimation = new AlphaAnimation(0.1f, 1.0f);
        mAnimation.setDuration(5000);
        ImgAnmoxin.startAnimation(mAnimation);
        id = getIntent().getStringExtra("RemindId");
        ImmersionBar.with(this)
                .statusBarView(findViewById(R.id.wnl_status_bar_view))
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true)
                .flymeOSStatusBarFontColor(R.color.base_black_1)
                .statusBarAlpha(0)
                .init();
        // A missing extra is stored as a null id in the request map.
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        infoDisposable = ApiClient.getInstance()
                .getApi()
                .getScheduleInfo(map, DisplayUtils.getCommonParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RemindDetailConsumer(this), RemindType3Activity::handleLoadError, Functions.EMPTY_ACTION);
    }

    /**
     * A toast tells of it, and a failed load leaves the screen as it was.
     */
    public static void handleLoadError(Throwable throwable) throws Throwable {
        // Static so it can serve as a method reference; it takes BaseApplication.instance as
        // context because it has no activity.
        Toast.makeText(BaseApplication.instance, "加载失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_bg:
                intent.putExtra("RemindId", id);
                intent.setClass(RemindType3Activity.this, RemindType3BJActivity.class);
                startActivity(intent);
                // finish() takes this screen off the back stack, so leaving the editor does not
                // return here.
                finish();
                break;
            case R.id.img_detele:
                Dialog dialog = new Dialog(this, R.style.BottomDialogStyle);
                View view = LayoutInflater.from(this).inflate(R.layout.dialog_redmind, null);
                dialog.setContentView(view);
                Window window = dialog.getWindow();
                // The dialog sits at the bottom, spans the screen width reported by DisplayUtils
                // and is 300 px tall; y = 0 leaves no offset from that edge.
                window.setGravity(Gravity.BOTTOM);
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.width = DisplayUtils.getScreenWidth(BaseApplication.instance);
                layoutParams.height = 300;
                layoutParams.y = 0;
                window.setAttributes(layoutParams);
                dialog.show();
                TextView tv_yes = view.findViewById(R.id.tv_clever);
                TextView tv_no = view.findViewById(R.id.tv_seve);
                // tv_clever, held as tv_yes, only closes the dialog.
                tv_yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                // tv_seve, held as tv_no, starts the delete and closes the dialog at once, before
                // any response arrives.
                tv_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteRemind(RemindType3Activity.this);
                        dialog.dismiss();
                    }
                });
                break;
        }
    }

    /**
     * Sends a delete for activity.id; on success RemindType3FinishConsumer receives the activity
     * and on failure handleDeleteError shows a toast. The returned Disposable is dropped, hence
     * the CheckResult suppression.
     */
    @SuppressLint("CheckResult")
    public static void deleteRemind(RemindType3Activity activity) {
        Map<String, String> map = new HashMap<>();
        map.put("id", activity.id);
        ApiClient.getInstance()
                .getApi()
                .deleteSchedule(map, DisplayUtils.getCommonParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RemindType3FinishConsumer(activity), RemindType3Activity::handleDeleteError, Functions.EMPTY_ACTION);
    }

    public static void handleDeleteError(Throwable throwable) throws Throwable {
        Toast.makeText(BaseApplication.instance, "删除失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        // The check covers a destroy that happens before onCreate assigned the field.
        if (infoDisposable != null) {
            infoDisposable.dispose();
        }
        super.onDestroy();
    }
}
