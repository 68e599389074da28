/*
 * Loads a reminder into the type 4 edit page. It keeps the bean, begin time, reminder timestamp
 * and repeat type on the activity, then shows a repeat label, the title, the begin date-time and
 * the short reminder time.
 */
package app.remind;

import com.fennovel.kmwnl.module.calendar.bean.RemindDetilte;
import com.fennovel.kmwnl.module.calendar.schedule.RemindType4BJActivity;
import com.dorromex.baselib.base.http.BaseResponse;

import app.util.DateTextUtils;

import io.reactivex.rxjava3.functions.Consumer;

public class RemindType4BJDataConsumer implements Consumer {
    public final RemindType4BJActivity activity;

    public RemindType4BJDataConsumer(RemindType4BJActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) throws Throwable {
        BaseResponse<RemindDetilte> response = (BaseResponse<RemindDetilte>)o;
        if(response != null) {
            activity.remindDetail = response.data;
            activity.timeMillis = activity.remindDetail.getBeginTime();
            activity.remindMillis = activity.remindDetail.getTimestamp();
            // The raw repeat type is stored whether or not a label below matches it.
            activity.repeatType = activity.remindDetail.getRepeatType();

            // Only repeat types 1, 5 and 6 get a label here; any other value, such as 2, leaves
            // rb4_tv_type with whatever text it already had.
            if(activity.remindDetail.getRepeatType() == 1) {
                activity.rb4_tv_type.setText("永不");
            }
            if(activity.remindDetail.getRepeatType() == 5) {
                activity.rb4_tv_type.setText("每月");
            }
            if(activity.remindDetail.getRepeatType() == 6) {
                activity.rb4_tv_type.setText("每年");
            }
            activity.rb4_edt.setText(activity.remindDetail.getTitle());
            activity.rb4_tv_time.setText(DateTextUtils.formatDateTime(activity.remindDetail.getBeginTime()));
            // The reminder time uses the short format, and the begin time the full one.
            activity.rb4_tv_remind.setText(DateTextUtils.formatDateTimeShort(activity.remindDetail.getTimestamp()));
        }
    }
}
