/*
 * Shows the "that year today" content. onCreate sets up a vertical list backed by
 * YearDetitleAdapter, then sends the current time to the API. The response is handed on the main
 * thread to YearDetailResponseConsumer together with this activity. The single subscription is
 * stored so onDestroy can cancel it, and failures are only logged.
 */
package com.fennovel.kmwnl.module.calendar.oneiromancy;

import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.fennovel.kmwnl.module.calendar.adapter.YearDetitleAdapter;
import com.fennovel.kmwnl.module.calendar.bean.ThatYearTodayBean;
import com.qiguan.handwnl.R;
import com.dorromex.baselib.base.BaseActivity;

import app.network2.ApiClient;
import app.calendar.oneiromancy.YearDetailBackClickListener;
import app.calendar.oneiromancy.YearDetailResponseConsumer;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class YearDetitleActivity extends BaseActivity {
    public ImageView            backButton;
    public RecyclerView         recyclerView;
    public YearDetitleAdapter   yearAdapter;
    public ImageView            yearImage;
    public TextView             titleText;
    public TextView             dataText;
    public LinearLayout         listContainer;
    public ThatYearTodayBean    yearBean;
    public LinearLayoutManager  layoutManager;
    /**
     * Set once in onCreate. It is null only if onCreate did not reach the request, which is why
     * onDestroy checks it.
     */
    private Disposable          requestDisposable;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_year_detitle);
        listContainer = findViewById(R.id.LLList);
        backButton = findViewById(R.id.img_back);
        recyclerView = findViewById(R.id.Rckview);
        yearImage = findViewById(R.id.tv_year_detitle_img);
        titleText = findViewById(R.id.tv_year_detitle_title);
        dataText = findViewById(R.id.tv_year_detitle_data);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        yearAdapter = new YearDetitleAdapter();
        recyclerView.setAdapter(yearAdapter);
        backButton.setOnClickListener(new YearDetailBackClickListener(this));
        ImmersionBar.with(this)
                .statusBarView(findViewById(R.id.wnl_status_bar_view))
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false)
                .statusBarAlpha(0.0f)
                .init();
        // The request key is the device clock in milliseconds since the Unix epoch, as a decimal
        // string; for example, 1234567890123 becomes "1234567890123". It is read once per
        // creation, so reopening the screen sends a new value.
        String time = System.currentTimeMillis() + "";
        // Runs on the IO scheduler and, via observeOn, delivers after onCreate returns, so the
        // title, text, image and adapter fields are set before the consumer can reach them.
        requestDisposable = ApiClient.getInstance()
                .getApi()
                .getThatYearToday(time)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YearDetailResponseConsumer(this), YearDetitleActivity::logError,
                        Functions.EMPTY_ACTION);
    }

    @Override
    protected void onDestroy() {
        if (requestDisposable != null) {
            requestDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Only logs the message with its stack trace. The list and text views are not updated on
     * failure.
     */
    public static void logError(Throwable e) throws Throwable {
        Log.e("YearDetitleActivity", "that year today request failed", e);
    }
}
