/*
 * Shows a type 2 reminder on its detail page: the title with a fixed suffix, the begin date and
 * time, and a count followed by its unit.
 */
package app.remind;

import com.fennovel.kmwnl.module.calendar.bean.RemindDetilte;
import com.fennovel.kmwnl.module.calendar.schedule.RemindType2Activity;
import com.dorromex.baselib.base.http.BaseResponse;

import app.util.DateTextUtils;

import io.reactivex.rxjava3.functions.Consumer;

public class RemindType2DataConsumer implements Consumer {
    public final RemindType2Activity activity;

    public RemindType2DataConsumer(RemindType2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) throws Throwable  {
        BaseResponse<RemindDetilte> response = (BaseResponse<RemindDetilte>)o;
        if(response != null) {
            RemindDetilte remindDetilte = response.data;
            // The suffix is appended directly, so a title "A" shows as "A生日".
            activity.titleText.setText(remindDetilte.getTitle() + "生日");
            // The date and time are two formatter results joined with no separator.
            activity.timeText.setText(DateTextUtils.formatDate(remindDetilte.getBeginTime()) + DateTextUtils.formatTime(remindDetilte.getBeginTime()));
            activity.numberText.setText(remindDetilte.getCountDown() + remindDetilte.getTimeUnit());
        }
    }
}
