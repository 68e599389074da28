/*
 * Builds the twelve two-hour period rows for the day held by CalendarManager and shows them in a
 * vertical list scrolled to the current period. The day's cycle index selects one string from
 * AlmanacTables.HOUR_EVIL_A, whose characters give one mark per period. For each period the loop
 * takes an hour index from LunarCalendar, fills the model from the AlmanacTables arrays, reads a
 * database row through a lazily created HourYiJiDao, and formats a clock range. Nothing is built
 * when the held date or its calendar is null. The list passed to the adapter stays null when the
 * repository has no database.
 */
package com.fennovel.kmwnl.module.almanac;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.fennovel.kmwnl.core.db.CalendarDatabase_Impl;
import com.fennovel.kmwnl.core.db.mdoel.api.ApiAlmanacHourModel;
import com.fennovel.kmwnl.module.almanac.adapter.AlmanacYiJiHourAdapter;
import com.qiguan.handwnl.R;
import com.dorromex.baselib.base.BaseActivity;

import app.db.dao.HourYiJiDao;
import app.db.dao.HourYiJiDaoImpl;
import app.date.lunar.AlmanacTables;
import app.date.lunar.LunarCalendar;
import app.almanac.ui.CalendarManager;
import app.date.DateHelper;
import app.almanac.data.AlmanacRepository;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 宜忌吉凶
 */
@Route(path = "/wnl/yiJiHour")
public class AlmanacYiJiHourActivity extends BaseActivity {
    public ImageView backImage;
    public RecyclerView hourRecyclerView;
    public LinearLayoutManager layoutManager;
    public AlmanacYiJiHourAdapter hourAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_yi_ji_hour);
        // 设置沉浸式状态栏
        ImmersionBar.with(this)
                .statusBarView(findViewById(R.id.wnl_status_bar_view))
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false)
                .statusBarAlpha(0)
                .init();
        backImage = findViewById(R.id.img_back);
        hourRecyclerView = findViewById(R.id.recycler_yi_ji_hour);
        backImage.setOnClickListener(v -> {
            finish();
        });
        layoutManager = new LinearLayoutManager(this);
        hourRecyclerView.setLayoutManager(layoutManager);
        hourAdapter = new AlmanacYiJiHourAdapter();
        hourRecyclerView.setAdapter(hourAdapter);

        // 获取当前日期
        DateHelper currentDate = CalendarManager.getInstance().getHolder();
        if (currentDate != null && currentDate.calendar != null) {
            Calendar calendar = currentDate.calendar;
            // 使用真正的当前小时
            int currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            // Maps the wall-clock hour to a period so that each period starts on an odd hour. Hour
            // 23 gives 24/2 % 12 = 0, hour 0 gives 0, hour 1 gives 1 and hour 13 gives 7. The hour
            // comes from the device clock, not from the held date.
            int currentHourPosition = (currentHour + 1) / 2 % 12;
            AlmanacRepository repository = AlmanacRepository.getInstance();
            ArrayList<ApiAlmanacHourModel> list = null;
            // Without a database the list remains null, and setData receives null below.
            if (repository.database != null) {
                int dayIndex = LunarCalendar.getDayGanZhiIndex(calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                list = new ArrayList<>();
                // The table index is stemIndex*6+branchGroup, with stemIndex in 0..9 and
                // branchGroup in 0..5. That is 0..59, so HOUR_EVIL_A needs 60 strings of at
                // least 12 chars each. For example, dayIndex 0 gives 4*6+3 = 27. dayIndex must be
                // non-negative, or % yields a negative index.
                int stemIndex = (dayIndex + 4) % 10;
                int branchGroup = (dayIndex + 6) % 12 / 2;
                // 当日十二时辰的吉凶，每个字符对应一个时辰
                String jiXiongText = AlmanacTables.HOUR_EVIL_A[stemIndex * 6 + branchGroup];
                for (int hourIndex = 0; hourIndex < 12; hourIndex++) {
                    ApiAlmanacHourModel model = new ApiAlmanacHourModel();
                    // startHour is an even hour from 0 to 22 when it is passed to
                    // getHourGanZhiIndex. It is shifted only later, for the clock labels.
                    int startHour = hourIndex * 2;
                    int hourCycleIndex = LunarCalendar.getHourGanZhiIndex(dayIndex, startHour);
                    // The clamp applies only to the TG lookup. getGanZhi and the lookups below
                    // receive hourCycleIndex unchanged.
                    int safeIndex = hourCycleIndex < 0 ? 0 : hourCycleIndex;
                    String stem = LunarCalendar.TG[safeIndex % 10];
                    String branch = LunarCalendar.getGanZhi(hourCycleIndex);
                    if (stem != null && branch != null) {
                        model.setHour(stem + branch + "时");
                    }
                    // Uses the same formula as currentHourPosition but re-reads the clock for each
                    // row, so every model carries the same value unless the hour changes during
                    // the loop.
                    model.setCurrentHourPosition((Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 1) / 2 % 12);
                    model.setJiXiong(String.valueOf(jiXiongText.charAt(hourIndex)));
                    // Taken from the unclamped index. For values 0 to 9 the lookups use XI_SHEN
                    // indexes 0 to 4, CAI_SHEN 0 to 4 and FU_SHEN 0 to 9. For example, hourStem 7
                    // reads XI_SHEN[2], CAI_SHEN[3] and FU_SHEN[7].
                    int hourStem = hourCycleIndex % 10;
                    model.setXiShen(AlmanacTables.XI_SHEN[hourStem % 5]);
                    model.setCaiShen(AlmanacTables.CAI_SHEN[hourStem / 2]);
                    model.setFuShen(AlmanacTables.FU_SHEN[hourStem]);
                    // getChongDesc takes the hour index with false and getShaDesc takes the day
                    // index. Their results are joined with no separator.
                    model.setChongSha(AlmanacTables.getChongDesc(hourCycleIndex, false) + AlmanacTables.getShaDesc(dayIndex));
                    // The DAO row is keyed by the period index and by the day index reduced to
                    // 0..59, for a non-negative dayIndex.
                    int dayOfCycle = dayIndex % 60;
                    try {
                        // The cast ties this lookup to CalendarDatabase_Impl. If the repository
                        // holds another type, the exception is caught below and the row gets no
                        // database record.
                        CalendarDatabase_Impl database = (CalendarDatabase_Impl) repository.database;
                        HourYiJiDao dao;
                        // 懒加载时辰宜忌 DAO
                        if (database.hourYiJiDao != null) {
                            dao = database.hourYiJiDao;
                        } else {
                            // The DAO is created once and stored on the database instance. The
                            // second null check inside the lock stops a thread that waited on the
                            // lock from creating a second one.
                            synchronized (database) {
                                if (database.hourYiJiDao == null) {
                                    database.hourYiJiDao = new HourYiJiDaoImpl(database);
                                }
                                dao = database.hourYiJiDao;
                            }
                        }
                        model.setDbHourYiJiModel(dao.findByIds(hourIndex, dayOfCycle));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Shifts the label back one hour. hourIndex 0 gives 23 and the labels 23:00 to
                    // 00:59. hourIndex 5 gives 33 % 24 = 9 and the labels 09:00 to 10:59. This
                    // matches the currentHourPosition mapping.
                    startHour += 23;
                    int startClock = startHour % 24;
                    int endClock = (startClock + 1) % 24;
                    // Hours below 10 get a leading zero, so 9 becomes 09.
                    String startTime = (startClock >= 10 ? String.valueOf(startClock) : "0" + startClock) + ":00";
                    String endTime = (endClock >= 10 ? String.valueOf(endClock) : "0" + endClock) + ":59";
                    model.setStartTime(startTime);
                    model.setEndTime(endTime);
                    list.add(model);
                }
            }
            hourAdapter.setData(list);
            // 滚动到当前时辰位置
            if (hourRecyclerView != null) {
                hourRecyclerView.scrollToPosition(currentHourPosition);
            }
            if (layoutManager != null) {
                // An offset of 0 places the current period at the top of the list, rather than
                // only making it visible.
                layoutManager.scrollToPositionWithOffset(currentHourPosition, 0);
            }
        }

    }
}
