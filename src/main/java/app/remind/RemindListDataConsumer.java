/*
 * Fills the reminder list page from a loaded list. The rows go to the adapter, and each reminder's
 * begin time is split by DateTextUtils into year, month and day. These become scheme calendars,
 * which are handed to the calendar view as one map.
 */
package app.remind;

import com.haibin.calendarview.Calendar;
import com.fennovel.kmwnl.module.calendar.bean.RemindListBean;
import com.fennovel.kmwnl.module.calendar.schedule.RemindListActivity;
import com.dorromex.baselib.base.http.BaseResponse;

import app.util.DateTextUtils;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RemindListDataConsumer implements Consumer {
    public final RemindListActivity activity;

    public RemindListDataConsumer(RemindListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) throws Throwable {
        BaseResponse<List<RemindListBean>> response = (BaseResponse<List<RemindListBean>>)o;
        if(response != null) {
            List<RemindListBean> data = response.data;
            activity.remindAdapter.setData(data);

            // The map is keyed by each calendar's toString(), so entries whose strings match
            // replace one another instead of adding more marks.
            Map<String, Calendar> map = new HashMap<>();
            for(int i = 0;i < data.size();i++) {
                int Y = Integer.valueOf(DateTextUtils.getYear(data.get(i).getBeginTime()));
                int M = Integer.valueOf(DateTextUtils.getMonth(data.get(i).getBeginTime()));
                int D = Integer.valueOf(DateTextUtils.getDay(data.get(i).getBeginTime()));
                // Every reminder passes the same fixed value and label, so only the date differs
                // between entries.
                map.put(RemindListActivity.createSchemeCalendar(activity, Y, M, D, 0xffe69138, "醒").toString(), RemindListActivity.createSchemeCalendar(activity, Y, M, D, 0xffe69138, "醒"));
            }
            // The whole map is set once, after the loop, for each loaded list.
            activity.mCalendarView.setSchemeDate(map);
        }
    }
}
