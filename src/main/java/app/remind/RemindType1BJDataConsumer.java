/*
 * Loads a reminder into the type 1 edit page. The bean and its begin, end, reminder timestamp and
 * repeat type are kept on the activity. Its title, times, remark and repeat label are shown in the
 * page's views.
 */
package app.remind;

import com.fennovel.kmwnl.module.calendar.bean.RemindDetilte;
import com.fennovel.kmwnl.module.calendar.schedule.RemindType1BJActivity;
import com.dorromex.baselib.base.http.BaseResponse;

import app.util.DateTextUtils;

import io.reactivex.rxjava3.functions.Consumer;

public class RemindType1BJDataConsumer implements Consumer  {
    public final RemindType1BJActivity activity;

    public RemindType1BJDataConsumer(RemindType1BJActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) throws Throwable {
        BaseResponse<RemindDetilte> response = (BaseResponse<RemindDetilte>)o;
        if(response != null) {
            // data must be non-null, since each following line reads through remindDetail.
            activity.remindDetail = response.data;
            // Begin, end, timestamp and repeat type are stored on the activity; the end time is shown
            // in the short format.
            activity.beginMillis = activity.remindDetail.getBeginTime();
            activity.endMillis = activity.remindDetail.getEndTime();
            activity.repeatType = activity.remindDetail.getRepeatType();
            // repeatType indexes a seven-entry label table, so it must lie in 0 to 6. Index 0 is
            // the prompt entry; for example, 2 picks "每天".
            activity.typeText.setText(new String[]{"请选择", "一次性活动", "每天", "周一至周五", "每周", "每月", "每年"}[activity.repeatType]);
            activity.titleEdit.setText(activity.remindDetail.getTitle());
            // The start time uses the full formatDateTime, unlike the end and reminder times.
            activity.startTimeText.setText(DateTextUtils.formatDateTime(activity.remindDetail.getBeginTime()));
            activity.endTimeText.setText(DateTextUtils.formatDateTimeShort(activity.remindDetail.getEndTime()));
            activity.remarkEdit.setText(activity.remindDetail.getRemark());

            activity.timestampMillis = activity.remindDetail.getTimestamp();
            activity.nowTimeText.setText(DateTextUtils.formatDateTimeShort(activity.remindDetail.getTimestamp()));
        }
    }
}
