/*
 * Shows one reminder's details and lets the user edit or delete it. onCreate reads "RemindId" and
 * requests the schedule info at once, handing the result to RemindType1DataConsumer. It shows a
 * toast if the request fails and cancels it in onDestroy. Edit opens RemindType1BJActivity with
 * the same id and closes this screen. Delete asks for confirmation in a bottom dialog, then calls
 * deleteRemind, whose result goes to RemindType1FinishConsumer.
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

import app.network2.ApiClient;
import app.remind.RemindType1DataConsumer;
import app.remind.RemindType1FinishConsumer;

import lib.common.core.util.StringUtils;

import com.gyf.immersionbar.ImmersionBar;
import com.qiguan.handwnl.R;
import com.dorromex.baselib.base.BaseActivity;

import app.base.common.utils.DisplayUtils;


import java.util.HashMap;
import app.startup.BaseApplication;
import android.widget.Toast;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RemindType1Activity extends BaseActivity implements View.OnClickListener{


    public ImageView img_back,img_bg,img_detele;

    /**
     * One id drives all three requests or hand-offs: loading, editing and deleting.
     */
    public String RemindType1Id;
    public TextView tv_title,tv_time,tv_rebck;

    /**
     * Only the info request is kept here. The delete request from deleteRemind is not stored, so
     * onDestroy does not cancel it.
     */
    private Disposable mInfoDisposable;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remind_type3);

        img_back=findViewById(R.id.img_back);
        img_bg=findViewById(R.id.img_bg);
        img_detele=findViewById(R.id.img_detele);
        img_back.setOnClickListener(this);
        img_bg.setOnClickListener(this);
        img_detele.setOnClickListener(this);

        tv_title=findViewById(R.id.tv_title);
        tv_time=findViewById(R.id.tv_time);
        tv_rebck=findViewById(R.id.tv_rebck);

        RemindType1Id =getIntent().getStringExtra("RemindId");

        ImmersionBar.with(this)
                .statusBarView(findViewById(R.id.wnl_status_bar_view))
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true)                                            //状态栏字体和图标是否深色
                .flymeOSStatusBarFontColor(R.color.base_black_1)         //魅族状态栏字体和图标颜色
                .statusBarAlpha(0f)
                .init();

        HashMap<String,String> params = new HashMap<>();
        params.put("id",RemindType1Id);
        // Sent before the user can act, so the views show layout defaults until
        // RemindType1DataConsumer receives the data.
        mInfoDisposable = ApiClient.getInstance().getApi().getScheduleInfo(params, DisplayUtils.getCommonParams()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RemindType1DataConsumer(this), new Consumer<Throwable>() {
            @Override
            public void accept(Throwable th) {
                th.getMessage();
                Toast.makeText(RemindType1Activity.this, "加载失败", Toast.LENGTH_SHORT).show();
            }
        }, Functions.EMPTY_ACTION);
    }

    @Override
    public void onDestroy() {
        // Cancels a pending info request so its consumer is not called after the screen is gone.
        if (mInfoDisposable != null) {
            mInfoDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
       Intent intent =new Intent();
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_bg:
                // The editor receives the id under the same "RemindId" key. Calling finish leaves
                // this screen off the back stack, so returning from the editor does not show it
                // again.
                intent.putExtra("RemindId",RemindType1Id);
                intent.setClass(this,RemindType1BJActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.img_detele:
                // Bottom-anchored dialog as wide as the screen, with a fixed height of 300 pixels
                // and no vertical offset.
                final Dialog dialog = new Dialog(this, R.style.BottomDialogStyle);
                View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_redmind, null);
                dialog.setContentView(contentView);
                Window dialogWindow = dialog.getWindow();
                dialogWindow.setGravity(Gravity.BOTTOM);
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.width = DisplayUtils.getScreenWidth(BaseApplication.instance);
                lp.height = 300;
                lp.y = 0;
                dialogWindow.setAttributes(lp);
                dialog.show();
                TextView tv_clever=contentView.findViewById(R.id.tv_clever);
                TextView tv_seve=contentView.findViewById(R.id.tv_seve);
                // The first button only closes the dialog.
                tv_clever.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                tv_seve.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog closes right away without waiting for the delete, and the
                        // result is handled by the consumers in deleteRemind.
                        deleteRemind(RemindType1Activity.this);
                        dialog.dismiss();
                    }
                });
                break;
            default:
                break;
        }
    }


    /**
     * Static and given the activity. It sends the id, passes success to RemindType1FinishConsumer,
     * and on failure shows a toast on that activity.
     */
    public static  void  deleteRemind(RemindType1Activity activity){
     HashMap<String, String> params = new HashMap<>();
     params.put("id" ,activity.RemindType1Id);
     ApiClient.getInstance().getApi().deleteSchedule(params, DisplayUtils.getCommonParams()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RemindType1FinishConsumer(activity), new Consumer<Throwable>() {
         @Override
         public void accept(Throwable th)  {
             th.getMessage();
             Toast.makeText(activity, "删除失败", Toast.LENGTH_SHORT).show();
         }
     }, Functions.EMPTY_ACTION);

    }
}
