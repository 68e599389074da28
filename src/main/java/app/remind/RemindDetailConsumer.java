/*
 * Rx consumer that fills a reminder detail screen from a response. The begin time is shown as a
 * yyyy/MM/dd date followed by the DateTextUtils time text, and the title, countdown and time unit
 * go into their own text views.
 */
package app.remind;

import com.fennovel.kmwnl.module.calendar.bean.RemindDetilte;
import com.fennovel.kmwnl.module.calendar.schedule.RemindType3Activity;
import com.dorromex.baselib.base.http.BaseResponse;

import app.util.DateTextUtils;


import java.text.SimpleDateFormat;
import android.widget.TextView;
import io.reactivex.rxjava3.functions.Consumer;

public class RemindDetailConsumer implements Consumer {
    public final RemindType3Activity activity;

    public RemindDetailConsumer(RemindType3Activity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) throws Throwable {
        BaseResponse data = (BaseResponse) o;

        // A null response leaves every view unchanged.
        if (data != null) {
            RemindDetilte result = (RemindDetilte) data.data;
            TextView timeText = activity.tv_time;
            long beginTime = result.getBeginTime();
            // The begin time is boxed because DateFormat.format(Object) reads a Number as epoch
            // milliseconds, formatted in the default time zone.
            timeText.setText(new SimpleDateFormat("yyyy/MM/dd").format(Long.valueOf(beginTime)) + DateTextUtils.formatTime(result.getBeginTime()));
            activity.tv_remark.setText(result.getTitle());
            activity.tv_number.setText(result.getCountDown());
            activity.tv_time_vit.setText(result.getTimeUnit());
        }
    }
}
