/*
 * Lists the days in a date range whose almanac record contains a keyword, in its appropriate text
 * or its taboo text depending on yiMode. onCreate receives keyword and yiMode from ARouter, sets a
 * default range from now to 90 days later, wires two date pickers and runs refreshResults.
 * refreshResults walks the range day by day through AlmanacRepository and keeps the full match
 * list in results. It then either shows that list or passes it through filterWeekendResults when
 * weekendOnly is set; both paths end in showTotalCount. After each accepted picker change,
 * updateDateViews redraws the range labels and the keyword description.
 */
package com.fennovel.kmwnl.module.almanac;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.fennovel.kmwnl.core.db.CalendarDatabase;
import com.fennovel.kmwnl.core.db.mdoel.DBModernModel;
import com.fennovel.kmwnl.core.db.mdoel.DBTabooModel;
import com.fennovel.kmwnl.module.almanac.adapter.AlmanacYiJiQueryAdapter;
import com.qiguan.handwnl.R;
import com.dorromex.baselib.base.BaseActivity;

import app.storage.DimenUtils;
import app.storage.ToastUtils;
import app.date.DateHelper;
import app.almanac.ui.YiJiQueryToggleListener;
import app.almanac.ui.YiJiQueryFilterListener;
import app.almanac.ui.YiJiQuerySortListener;
import app.base.common.utils.DisplayUtils;
import app.almanac.data.AlmanacRepository;
import app.almanac.data.model.DayInfo;
import app.almanac.core.widget.picker.AlmanacDayPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 日宜忌查询
 */
@Route(path = "/wnl/yiJiQuery")
public class AlmanacYiJiQueryActivity extends BaseActivity {
    public TextView titleView;
    public ImageView backImage;
    public LinearLayout startTimeLayout;
    public LinearLayout endTimeLayout;
    public TextView startTimeView;
    public TextView endTimeView;
    public ImageView switchImage;
    public TextView totalView;
    public TextView descView;

    public RecyclerView queryRecyclerView;

    public AlmanacYiJiQueryAdapter queryAdapter;


    public DateHelper startDate;
    public DateHelper endDate;
    /**
     * Read only by refreshResults in this class. When true, the list and count shown come from
     * filterWeekendResults instead of the full results.
     */
    public boolean weekendOnly = false; // 是否只看周末

    @Autowired
    public String keyword;
    @Autowired
    public boolean yiMode;

    /**
     * Holds the unfiltered matches from the last refreshResults. filterWeekendResults reads it but
     * never replaces it.
     */
    public List<DayInfo> results;

    // ➕ 起始日期和结束日期选择器
    public AlmanacDayPicker startPicker;
    public AlmanacDayPicker endPicker;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before keyword and yiMode are read; they are first read by the title and by
        // refreshResults below.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_yi_ji_query);
        // 设置默认开始时间
        startDate = new DateHelper();
        // 设置默认结束时间为90天后
        endDate = new DateHelper();
        // The default range is 90 days, which is within the 180-day limit that the pickers enforce
        // for later changes.
        if (endDate.calendar != null) {
            endDate.calendar.add(Calendar.DAY_OF_YEAR, 90);
        }

        // 设置沉浸式状态栏
        ImmersionBar.with(this)
                .statusBarView(findViewById(R.id.wnl_status_bar_view))
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false)
                .statusBarAlpha(0)
                .init();
        titleView = findViewById(R.id.tv_title);
        backImage = findViewById(R.id.img_back);
        startTimeLayout = findViewById(R.id.linear_start_time);
        endTimeLayout = findViewById(R.id.linear_end_time);
        startTimeView = findViewById(R.id.tv_start_time);
        endTimeView = findViewById(R.id.tv_end_time);
        switchImage = findViewById(R.id.img_switch);
        totalView = findViewById(R.id.tv_total);
        descView = findViewById(R.id.tv_desc);
        queryRecyclerView = findViewById(R.id.recycler_yi_ji_query);
        // 初始化日期选择器
        startPicker = new AlmanacDayPicker();
        endPicker = new AlmanacDayPicker();
        backImage.setOnClickListener(v -> {
            finish();
        });
        switchImage.setOnClickListener(new YiJiQueryToggleListener(this));
        startTimeLayout.setOnClickListener(new YiJiQueryFilterListener(this));
        endTimeLayout.setOnClickListener(new YiJiQuerySortListener(this));
        // ✅ 起始日期回调（带校验）
        startPicker.datePickerListener = m -> {
            if (m != null) {
                // A new start date is accepted only when endDate.diffDays(m) is from 1 to 180
                // inclusive. Otherwise a toast is shown and startDate, the labels and the results
                // stay as they were.
                long range = endDate.diffDays(m);
                if (range > 180 || range <= 0) {
                    ToastUtils.showShort("只能查询" + "180" + "天以内的数据");
                    return;
                }
                startDate = m;
                updateDateViews();
                refreshResults();
            }
        };

        // ✅ 结束日期回调（带校验）
        endPicker.datePickerListener = m -> {
            // Same 1-to-180 rule with the roles swapped: the difference is taken from the new end
            // date to the current start date.
            long range = m.diffDays(startDate);
            if (range > 180 || range <= 0) {
                ToastUtils.showShort("只能查询" + "180" + "天以内的数据");
                return;
            }
            endDate = m;
            updateDateViews();
            refreshResults();
        };

        // The title is replaced only when keyword is non-empty, for example 宜 followed by the
        // keyword in yi mode.
        if (!TextUtils.isEmpty(keyword)) {
            titleView.setText((yiMode ? "宜" : "忌") + keyword);
        }
        updateDateViews();
        queryRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        queryAdapter = new AlmanacYiJiQueryAdapter();
        // The adapter must exist before refreshResults runs, because that method skips setData
        // while queryAdapter is null.
        queryRecyclerView.setAdapter(queryAdapter);

        // 查询
        refreshResults();
    }

    // ---------------- 查询逻辑 ----------------
    public final void refreshResults() {
        // With either date missing, this returns before touching results or the adapter, so the
        // previous list stays on screen.
        if (startDate == null || endDate == null) {
            return;
        }
        AlmanacRepository repository = AlmanacRepository.getInstance();
        Calendar startCalendar = startDate.calendar;
        Calendar endCalendar = endDate.calendar;
        System.currentTimeMillis();
        List<DayInfo> list = new ArrayList<>();
        // A null keyword or calendar leaves list empty. The empty list still replaces results and
        // shows a count of 0.
        if (startCalendar != null && endCalendar != null && keyword != null) {
            long startMillis = startCalendar.getTimeInMillis();
            long endMillis = endCalendar.getTimeInMillis();
            Calendar now = Calendar.getInstance();
            Calendar calendar = (Calendar) startCalendar.clone();
            // The day count is the absolute gap between the epoch-day numbers of the two instants,
            // so an end before the start still gives a positive count and the walk still moves
            // forward from the start. For the 90-day default range, days is 90.
            long days = Math.abs(endMillis / 86400000L - startMillis / 86400000L);
            calendar.get(Calendar.MONTH);
            calendar.get(Calendar.DAY_OF_MONTH);
            // 最多逐日查询 200 天
            long maxDays = Math.min(days, 200L);
            // The loop is inclusive, so it visits days + 1 dates, at most 201 with the cap. A
            // 90-day range checks 91 dates, the start and end dates included.
            for (int dayOffset = 0; dayOffset <= maxDays; dayOffset++) {
                DBTabooModel tabooModel = repository.getTaboo(calendar);
                boolean matched = false;
                if (tabooModel != null) {
                    // yiMode picks the appropriate text, otherwise the taboo text. The match is a
                    // plain substring test, so a keyword inside a longer term also matches.
                    String text = yiMode ? tabooModel.getAppropriate() : tabooModel.getTaboo();
                    matched = !TextUtils.isEmpty(text) && text.contains(keyword);
                }
                if (matched) {
                    DayInfo dayInfo = new DayInfo();
                    long secondsFromNow = (calendar.getTimeInMillis() - now.getTimeInMillis()) / 1000L;
                    dayInfo.lunar = repository.getLunarDate(calendar);
                    dayInfo.lunar.setLunarDate(repository.getLunarDateText(calendar));
                    dayInfo.almanac = repository.getAlmanac(calendar);
                    // The clone is needed because the loop keeps moving calendar forward. Storing
                    // calendar itself would leave every DayInfo pointing at the date after the
                    // range.
                    dayInfo.calendar = (Calendar) calendar.clone();
                    list.add(dayInfo);
                }
                calendar.add(Calendar.DAY_OF_YEAR, 1);
            }
            calendar.get(Calendar.MONTH);
            calendar.get(Calendar.DAY_OF_MONTH);
            System.currentTimeMillis();
            list.size();
        }
        // results keeps every match, before any weekend filter.
        results = list;

        // 判断是否只看周末
        if (weekendOnly) {
            filterWeekendResults();
        } else {
            if (queryAdapter != null) {
                queryAdapter.setData(list);
                showTotalCount(results != null ? results.size() : 0);
            }
        }
    }

    // ---------------- 更新日期文本 ----------------
    public final void updateDateViews() {
        // 开始时间
        if (startDate != null && startDate.calendar != null) {
            // Each label reads yyyy-MM-dd, then the weekday name, then the lunar text, separated
            // by two spaces.
            String lunarStart = AlmanacRepository.getInstance().getLunarDateText(startDate.calendar);
            String sStr = startDate.formatWithPattern("yyyy-MM-dd");
            String sWeek = startDate.getWeekdayName();
            startTimeView.setText(sStr + "  " + sWeek + "  " + lunarStart);
        }


        // 结束时间
        if (endDate != null && endDate.calendar != null) {
            String eLunar = AlmanacRepository.getInstance().getLunarDateText(endDate.calendar);
            String eStr = endDate.formatWithPattern("yyyy-MM-dd");
            String eWeek = endDate.getWeekdayName();
            endTimeView.setText(eStr + "  " + eWeek + "  " + eLunar);
        }
        AlmanacRepository repository = AlmanacRepository.getInstance();
        DBModernModel modernModel = null;
        // The description is looked up by keyword through the modern DAO. When keyword is empty,
        // the database is null, no row is found or its description is null, descView keeps its
        // previous text.
        if (!TextUtils.isEmpty(keyword)) {
            CalendarDatabase database = repository.database;
            if (database != null) {
                modernModel = database.getModernDao().findByKey(keyword);
            }
        }
        if (modernModel != null && modernModel.getDesc() != null) {
            descView.setText((keyword) + "：" + modernModel.getDesc());
        }
    }

    public final void showTotalCount(int count) {
        String str = "近期" +
                (yiMode ? "宜" : "忌") +
                keyword +
                "的日子共有" +
                count +
                "天";

        SpannableString span = new SpannableString(str);

        // 定位数字开始和结束位置
        int start = str.indexOf(String.valueOf(count));
        int end = start + String.valueOf(count).length();

        // ⭐ 数字变红
        span.setSpan(
                new ForegroundColorSpan(DimenUtils.getColor(R.color.wnl_app_red)),
                start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        // ⭐ 数字变大
        span.setSpan(
                new AbsoluteSizeSpan(DisplayUtils.spToPx(this, 30f)),
                start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        totalView.setText(span);
    }

    /**
     * Keeps only non-null entries whose calendar falls on a Saturday or Sunday, then shows them
     * and their count. results is left unchanged, and nothing is updated when results is null.
     */
    public final void filterWeekendResults() {
        if (results == null) return;

        List<DayInfo> filtered = new ArrayList<>();

        for (DayInfo e : results) {
            if (e == null || e.calendar == null) continue;

            int dow = e.calendar.get(Calendar.DAY_OF_WEEK);
            // 周六 = 7，周日 = 1
            if (dow == Calendar.SUNDAY || dow == Calendar.SATURDAY) {
                filtered.add(e);
            }
        }
        if (queryAdapter != null) {
            queryAdapter.setData(filtered);
            showTotalCount(filtered.size());
        }
    }

}
