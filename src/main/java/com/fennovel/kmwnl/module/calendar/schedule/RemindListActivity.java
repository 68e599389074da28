/*
 * Shows a month calendar above the user's reminder list. onCreate binds the views, installs the
 * external month, add, expand and reset listeners, and fills the header with today's date. Each
 * onResume re-requests the list and hands the result to RemindListDataConsumer, and onPause
 * cancels that request. Selecting a day rewrites the header and stores its year in mYear.
 * createSchemeCalendar builds a marked Calendar entry for a given day.
 */
package com.fennovel.kmwnl.module.calendar.schedule;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network2.ApiClient;
import app.remind.RemindListAddClickListener;
import app.remind.RemindListDataConsumer;
import app.remind.RemindListExpandClickListener;
import app.remind.RemindListMonthClickListener;
import app.remind.RemindListMonthResetClickListener;

import com.gyf.immersionbar.ImmersionBar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.fennovel.kmwnl.module.calendar.adapter.RemindAdapter;
import com.qiguan.handwnl.R;
import com.dorromex.baselib.base.BaseActivity;

import com.haibin.calendarview.Calendar;
import app.base.common.utils.DisplayUtils;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Calendar header above the user's reminder list. onCalendarSelect, onYearChange and
 * onCalendarOutOfRange are the calendar callbacks attached below.
 */
public class RemindListActivity extends BaseActivity implements  CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener,View.OnClickListener {
    public TextView  tv_lunar,tv_year,tv_month_day,tv_curent_Day;
    public CalendarLayout mCalendarLayout;
    public CalendarView mCalendarView;
    public RemindAdapter remindAdapter;
    public RecyclerView mRecyclerView;
    public RelativeLayout mRelativeTool;
    public ImageView Imgday,img_back,ImgAdd;
    /**
     * Starts as the calendar's current year and follows each selected day.
     */
    public int mYear;
    /**
     * onYearChange only changes the header when this is "2"; the default "1" leaves it alone.
     */
    public String viewType ="1";
    /**
     * Holds the single list request in flight. onResume replaces it and onPause cancels it.
     */
    private Disposable remindListDisposable;

    @SuppressLint({"ResourceAsColor", "ResourceType"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remind_list);

        Imgday=findViewById(R.id.ImgDay);
        ImgAdd=findViewById(R.id.ImgAdd);
        mRecyclerView=findViewById(R.id.rv_redmind);
        img_back=findViewById(R.id.img_back);
        img_back.setOnClickListener(this);
        tv_month_day=findViewById(R.id.tv_month_day);
        tv_year=findViewById(R.id.tv_year);
        tv_lunar=findViewById(R.id.tv_lunar);
        mRelativeTool=findViewById(R.id.rl_tool);
        mCalendarView=findViewById(R.id.calendarView);
        tv_curent_Day=findViewById(R.id.tv_current_day);

        // The list starts empty and is filled only once the request made in onResume delivers its
        // data.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        remindAdapter = new RemindAdapter();
        mRecyclerView.setAdapter(remindAdapter);

        Imgday.setOnClickListener(new RemindListMonthClickListener(this));
        ImgAdd.setOnClickListener(new RemindListAddClickListener(this));
        tv_month_day.setOnClickListener(new RemindListExpandClickListener(this));
        findViewById(R.id.fl_current).setOnClickListener(new RemindListMonthResetClickListener(this));
        mCalendarLayout=findViewById(R.id.calendarLayout);
        // Initial header for today. For example, day 8 of month 3 gives "3月8日", with the lunar
        // label set to "今日" (today).
        tv_year.setText(String.valueOf(mCalendarView.getCurYear()));
        mYear=mCalendarView.getCurYear();
        tv_month_day.setText(mCalendarView.getCurMonth() + "月" + mCalendarView.getCurDay() + "日");
        tv_lunar.setText("今日");
        tv_curent_Day.setText(String.valueOf(mCalendarView.getCurDay()));
        mCalendarView = findViewById(R.id.calendarView);
        // Attached after the header is filled, so later selections overwrite the initial text.
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnYearChangeListener(this);

        // Draws the status bar fully transparent over a placeholder view, with dark icons and
        // text.
        ImmersionBar.with(this)
                .statusBarView(findViewById(R.id.wnl_status_bar_view))
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true)                                            //状态栏字体和图标是否深色
                .flymeOSStatusBarFontColor(R.color.base_black_1)         //魅族状态栏字体和图标颜色
                .statusBarAlpha(0f)
                .init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cancels any earlier request so that at most one subscription feeds the adapter.
        if (remindListDisposable != null) {
            remindListDisposable.dispose();
        }
        // Reloading on every resume makes changes made in screens opened from here show up when
        // the user returns.
        remindListDisposable = ApiClient.getInstance().getApi().getRemindList(DisplayUtils.getCommonParams()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RemindListDataConsumer(this), new Consumer<Throwable>() {
            @Override
            public void accept(Throwable th) {
                th.getMessage();
            }
        }, Functions.EMPTY_ACTION);
    }

    @Override
    public void onPause() {
        // A response that arrives after the pause is dropped, and the next onResume requests the
        // list again.
        if (remindListDisposable != null) {
            remindListDisposable.dispose();
            remindListDisposable = null;
        }
        super.onPause();
    }


    public void onYearChange(int year) {
        // Only in mode "2" does the year number replace the month-day text. In the default mode
        // "1" year changes leave the header alone.
        if(viewType.equals("2")){
            tv_month_day.setText(String.valueOf(year));
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        tv_lunar.setVisibility(View.VISIBLE);
        tv_year.setVisibility(View.VISIBLE);
        // For example, month 10 day 1 shows "10月1日", while the year and lunar labels take the
        // selected day's values.
        tv_month_day.setText(calendar.month + "月" + calendar.day + "日");
        tv_year.setText(String.valueOf(calendar.year));
        tv_lunar.setText(calendar.lunar);
        mYear = calendar.year;
        Log.e("onDateSelected", "  -- " + calendar.year + "  --  " + calendar.month + "  -- " + calendar.day + "  --  " + isClick + "  --   " + calendar.scheme+calendar.hasScheme());

    }

    /**
     * Out-of-range picks are ignored, and the header keeps its last value.
     */
    @Override
    public void onCalendarOutOfRange(Calendar calendar) {}

    @Override
    public void onClick(View v) {
        // Only the back button goes through here, since the other controls have their own listener
        // classes.
        switch (v.getId()){
            case R.id.img_back:
                finish();
                break;
                default:break;
        }
    }

    // 生成带“假”“节”标记的日历数据
    public static Calendar createSchemeCalendar(RemindListActivity activity, int year, int month, int day, int color, String text) {
        // The color parameter only goes into schemeColor. Both "假" and "节" marks always use the fixed value
        // -16742400.
        Calendar calendar = new Calendar();
        calendar.year = year;
        calendar.month = month;
        calendar.day = day;
        calendar.schemeColor = color;
        calendar.scheme = text;
        // An empty Scheme is added ahead of the two labeled color schemes.
        calendar.addScheme(new Calendar.Scheme());
        calendar.addColorScheme(-16742400, "假");
        calendar.addColorScheme(-16742400, "节");
        return calendar;
    }

}
