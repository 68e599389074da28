/*
 * Shows the detail of one dream entry. The entry name arrives as the "name" intent extra and is
 * sent to the detail API on the IO scheduler. The response is delivered on the main thread to
 * DreamDetailResponseConsumer, which receives this activity. Failures are only logged through
 * logError, and the single subscription is kept so onDestroy can cancel it.
 */
package com.fennovel.kmwnl.module.calendar.oneiromancy;

import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.qiguan.handwnl.R;
import com.dorromex.baselib.base.BaseActivity;

import app.network2.ApiClient;
import app.calendar.oneiromancy.DreamDetailResponseConsumer;
import app.calendar.oneiromancy.DreamDetailBackClickListener;

import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class OneiromancyDetitleActivity extends BaseActivity {
    public ImageView backButton;
    public TextView  dataText;
    public TextView  nameText;
    private Disposable requestDisposable;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oneiromancy_detitle);
        String name = getIntent().getStringExtra("name");
        backButton = findViewById(R.id.img_back);
        dataText = findViewById(R.id.txt_data);
        nameText = findViewById(R.id.tv_name);
        backButton.setOnClickListener(new DreamDetailBackClickListener(this));
        ImmersionBar.with(this)
                .statusBarView(findViewById(R.id.wnl_status_bar_view))
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false)
                .statusBarAlpha(0.0f)
                .init();
        Log.e("getStringExtra1",name);
        // Because observeOn posts to the main thread, the consumer runs only after onCreate
        // returns, when every view field is already assigned.
        requestDisposable = ApiClient.getInstance()
                .getApi()
                .getOneiromancyDetail(name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DreamDetailResponseConsumer(this), OneiromancyDetitleActivity::logError, Functions.EMPTY_ACTION);
    }

    public static void logError(Throwable e) throws Throwable {
        Log.e("OneiromancyDetitle", "detail request failed: " + e.getMessage(), e);
    }

    @Override
    public void onDestroy() {
        // The field stays null if onCreate did not reach the subscription. Disposing stops a late
        // response from reaching a destroyed activity.
        if (requestDisposable != null) {
            requestDisposable.dispose();
        }
        super.onDestroy();
    }
}
