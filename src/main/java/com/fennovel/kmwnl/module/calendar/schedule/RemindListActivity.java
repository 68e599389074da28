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

import e.n.a.b;
import app.base.common.utils.DisplayUtils;

/**
 * Calendar header above the user's reminder list. h, B and m are the calendar callbacks attached
 * below.
 */
public class RemindListActivity extends BaseActivity implements  CalendarView.e_2, CalendarView.j_2,View.OnClickListener {
    public TextView  tv_lunar,tv_year,tv_month_day,tv_curent_Day;
    public CalendarLayout mCalendarLayout;
    public CalendarView mCalendarView;
    public RemindAdapter remindAdapter;
    public RecyclerView mRecyclerView;
    public RelativeLayout mRelativeTool;
    public ImageView Imgday,img_back,ImgAdd;
    public int mYear;
    /**
     * B only changes the header when this is "2"; the default "1" leaves it alone.
     */
    public String viewType ="1";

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
        mRelativeTool=(RelativeLayout)findViewById(R.id.rl_tool);
        mCalendarView=findViewById(R.id.calendarView);
        tv_curent_Day=findViewById(R.id.tv_current_day);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        remindAdapter = new RemindAdapter();
        mRecyclerView.setAdapter(remindAdapter);

        Imgday.setOnClickListener(new RemindListMonthClickListener(this));
        ImgAdd.setOnClickListener(new RemindListAddClickListener(this));
        tv_month_day.setOnClickListener(new RemindListExpandClickListener(this));
        findViewById(R.id.fl_current).setOnClickListener(new RemindListMonthResetClickListener(this));
        mCalendarLayout=(CalendarLayout)findViewById(R.id.calendarLayout);
        // The header starts on today's date with "今日" and is replaced once a date is selected.
        tv_year.setText(String.valueOf(mCalendarView.getCurYear()));
        mYear=mCalendarView.getCurYear();
        tv_month_day.setText(mCalendarView.getCurMonth() + "月" + mCalendarView.getCurDay() + "日");
        tv_lunar.setText("今日");
        tv_curent_Day.setText(String.valueOf(mCalendarView.getCurDay()));
        mCalendarView = (CalendarView)findViewById(R.id.calendarView);
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnYearChangeListener(this);

        // Transparent status bar with dark icons, so the layout's status-bar view shows through.
        ImmersionBar.with(this)
                .statusBarView(findViewById(R.id.wnl_status_bar_view))
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true)                                            //状态栏字体和图标是否深色
                .flymeOSStatusBarFontColor(R.color.base_black_1)         //魅族状态栏字体和图标颜色
                .statusBarAlpha(0f)
                .init();
    }

    /**
     * Requested on every resume, not once in onCreate, so the list also refreshes after coming
     * back from another screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        ApiClient.getInstance().getApi().getRemindList(DisplayUtils.getCommonParams()).j(f.a.a.h.a.a_4).g(f.a.a.a.a.a.b()).h(new RemindListDataConsumer(this), new f.a.a.e.b<Throwable>() {
            @Override
            public void accept(Throwable th) {
                th.getMessage();
            }
        }, f.a.a.f.b.a.c);
    }


    public void B(int year) {
        if(viewType.equals("2")){
            tv_month_day.setText(String.valueOf(year));
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void h(b calendar, boolean isClick) {
        tv_lunar.setVisibility(View.VISIBLE);
        tv_year.setVisibility(View.VISIBLE);
        tv_month_day.setText(calendar.b + "月" + calendar.c + "日");
        tv_year.setText(String.valueOf(calendar.a_4));
        tv_lunar.setText(calendar.f);
        mYear = calendar.a_4;
        Log.e("onDateSelected", "  -- " + calendar.a_4 + "  --  " + calendar.b + "  -- " + calendar.c + "  --  " + isClick + "  --   " + calendar.h+calendar.d());

    }

    @Override
    public void m(b calendar) {}

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_back:
                finish();
                break;
                default:break;
        }
    }

    // 生成带“假”“节”标记的日历数据
    public static b createSchemeCalendar(RemindListActivity activity, int year, int month, int day, int color, String text) {
        // The color parameter only goes into i. Both "假" and "节" marks always use the fixed value
        // -16742400.
        b calendar = new b();
        calendar.a_4 = year;
        calendar.b = month;
        calendar.c = day;
        calendar.i = color;
        calendar.h = text;
        calendar.b(new b.a());
        calendar.a(-16742400, "假");
        calendar.a(-16742400, "节");
        return calendar;
    }

}
