/*
 * Shows a type 4 reminder's title and begin moment on its detail page, plus the number of whole
 * days from now until the begin time.
 */
package app.remind;

import com.fennovel.kmwnl.module.calendar.bean.RemindDetilte;
import com.fennovel.kmwnl.module.calendar.schedule.RemindType4Activity;
import com.dorromex.baselib.base.http.BaseResponse;

import app.util.DateTextUtils;

import io.reactivex.rxjava3.functions.Consumer;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class RemindType4DataConsumer implements Consumer {
    public final RemindType4Activity activity;

    public RemindType4DataConsumer(RemindType4Activity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) throws Throwable {
        BaseResponse<RemindDetilte> response = (BaseResponse<RemindDetilte>)o;
        if(response != null) {
            RemindDetilte remindDetilte = response.data;
            activity.remark.setText(remindDetilte.getTitle());

            activity.time.setText(DateTextUtils.formatDate(remindDetilte.getBeginTime()) + DateTextUtils.formatTime(remindDetilte.getBeginTime()));

            // Both moments are formatted to whole seconds and parsed back, which drops the
            // milliseconds before subtracting. The same default time zone is used both ways.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String startDate = sdf.format(remindDetilte.getBeginTime());
            String endDate = sdf.format(Calendar.getInstance().getTimeInMillis());
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date fDate = df.parse(startDate);
            Date oDate = df.parse(endDate);
            // Dividing by 86,400,000 ms truncates toward zero. A begin time 36 hours ahead gives
            // 1, one 12 hours past gives 0, and one 30 hours past gives -1.
            long day = (fDate.getTime() - oDate.getTime()) / (24 * 60 * 60 * 1000);
            activity.number.setText(day + "");
        }
    }
}
