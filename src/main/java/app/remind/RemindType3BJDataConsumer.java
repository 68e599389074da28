/*
 * Loads a reminder into the type 3 edit page. It keeps the bean, its begin time and its reminder
 * timestamp on the activity, and shows the title and both times.
 */
package app.remind;

import com.fennovel.kmwnl.module.calendar.bean.RemindDetilte;
import com.fennovel.kmwnl.module.calendar.schedule.RemindType3BJActivity;
import com.dorromex.baselib.base.http.BaseResponse;

import app.util.DateTextUtils;

import io.reactivex.rxjava3.functions.Consumer;

public class RemindType3BJDataConsumer implements Consumer {
    public final RemindType3BJActivity activity;

    public RemindType3BJDataConsumer(RemindType3BJActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) throws Throwable {
        BaseResponse<RemindDetilte> response = (BaseResponse<RemindDetilte>)o;
        if(response != null) {
            activity.remindDetailBean = response.data;
            // TIME_STAMP takes the begin time and REMIND_TIME_STAMP the reminder timestamp, kept
            // as raw values beside the formatted text.
            activity.TIME_STAMP = activity.remindDetailBean.getBeginTime();
            activity.REMIND_TIME_STAMP = activity.remindDetailBean.getTimestamp();

            activity.title.setText(activity.remindDetailBean.getTitle());
            activity.time.setText(DateTextUtils.formatDateTime(activity.remindDetailBean.getBeginTime()));
            // The reminder time uses the short format, and the begin time the full one.
            activity.remind.setText(DateTextUtils.formatDateTimeShort(activity.remindDetailBean.getTimestamp()));
        }
    }
}
