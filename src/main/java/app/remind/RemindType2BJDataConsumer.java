/*
 * Loads a reminder into the type 2 edit page. It keeps the bean, begin time and reminder timestamp
 * on the activity and shows the title, begin date-time and reminder time.
 */
package app.remind;

import com.fennovel.kmwnl.module.calendar.bean.RemindDetilte;
import com.fennovel.kmwnl.module.calendar.schedule.RemindType2BJActivity;
import com.dorromex.baselib.base.http.BaseResponse;

import app.util.DateTextUtils;

import io.reactivex.rxjava3.functions.Consumer;

public class RemindType2BJDataConsumer implements Consumer {
    public final RemindType2BJActivity activity;

    public RemindType2BJDataConsumer(RemindType2BJActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) throws Throwable {
        BaseResponse<RemindDetilte> response = (BaseResponse<RemindDetilte>)o;
        if(response != null) {
            activity.remindDetilte = response.data;
            activity.editText_1.setText(activity.remindDetilte.getTitle());
            // begin_time and timestamp keep the raw values next to the formatted text shown below.
            activity.begin_time = activity.remindDetilte.getBeginTime();
            activity.timestamp = activity.remindDetilte.getTimestamp();
            activity.tv_time.setText(DateTextUtils.formatDateTime(activity.remindDetilte.getBeginTime()));
            // The reminder time uses the short format, while the begin time above uses the full
            // one.
            activity.tv_remind.setText(DateTextUtils.formatDateTimeShort(activity.remindDetilte.getTimestamp()));
        }
    }
}
