package app.remind;

import com.fennovel.kmwnl.module.calendar.bean.RemindDetilte;
import com.fennovel.kmwnl.module.calendar.schedule.RemindType2BJActivity;
import com.dorromex.baselib.base.http.BaseResponse;

import app.util.DateTextUtils;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Loads one reminder into the type 2 edit page.
 */
public class RemindType2BJDataConsumer implements Consumer {
    public final RemindType2BJActivity activity;

    public RemindType2BJDataConsumer(RemindType2BJActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) throws Throwable {
        BaseResponse<RemindDetilte> response = (BaseResponse<RemindDetilte>)o;
        if(response != null) {
            activity.remindDetail = response.data;
            activity.titleEdit.setText(activity.remindDetail.getTitle());
            // Keeps the begin time and reminder timestamp on the activity. The begin time is shown
            // in the full date-time format and the timestamp in the short one.
            activity.beginTimeMillis = activity.remindDetail.getBeginTime();
            activity.timestampMillis = activity.remindDetail.getTimestamp();
            activity.timeText.setText(DateTextUtils.formatDateTime(activity.remindDetail.getBeginTime()));
            activity.remindText.setText(DateTextUtils.formatDateTimeShort(activity.remindDetail.getTimestamp()));
        }
    }
}
