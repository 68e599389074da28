/*
 * Shows a type 1 reminder's title, begin moment and remark on its detail page; it only fills text
 * views and stores nothing on the activity.
 */
package app.remind;

import com.fennovel.kmwnl.module.calendar.bean.RemindDetilte;
import com.fennovel.kmwnl.module.calendar.schedule.RemindType1Activity;
import com.dorromex.baselib.base.http.BaseResponse;

import app.util.DateTextUtils;

import io.reactivex.rxjava3.functions.Consumer;

public class RemindType1DataConsumer implements Consumer {
    public final RemindType1Activity activity;

    public RemindType1DataConsumer(RemindType1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) throws Throwable {
        BaseResponse<RemindDetilte> response = (BaseResponse<RemindDetilte>)o;
        if(response != null) {
            RemindDetilte remindDetilte = response.data;
            activity.tv_title.setText(remindDetilte.getTitle());
            // The date and time come from two formatters applied to the same begin time and are
            // joined with no separator between them.
            activity.tv_time.setText(DateTextUtils.formatDate(remindDetilte.getBeginTime()) + DateTextUtils.formatTime(remindDetilte.getBeginTime()));
            activity.tv_rebck.setText(remindDetilte.getRemark());
        }
    }
}
