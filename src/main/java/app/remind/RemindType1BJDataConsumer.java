package app.remind;

import com.fennovel.kmwnl.module.calendar.bean.RemindDetilte;
import com.fennovel.kmwnl.module.calendar.schedule.RemindType1BJActivity;
import com.dorromex.baselib.base.http.BaseResponse;

import app.util.DateTextUtils;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Loads one reminder into the type 1 edit page.
 */
public class RemindType1BJDataConsumer implements Consumer  {
    public final RemindType1BJActivity activity;

    public RemindType1BJDataConsumer(RemindType1BJActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) throws Throwable {
        BaseResponse<RemindDetilte> response = (BaseResponse<RemindDetilte>)o;
        if(response != null) {
            activity.remindDetail = response.data;
            // Begin time and timestamp are stored on the activity. The end time is only displayed,
            // in the short format, and is not kept.
            activity.beginMillis = activity.remindDetail.getBeginTime();
            activity.titleEdit.setText(activity.remindDetail.getTitle());
            activity.startTimeText.setText(DateTextUtils.formatDateTime(activity.remindDetail.getBeginTime()));
            activity.endTimeText.setText(DateTextUtils.formatDateTimeShort(activity.remindDetail.getEndTime()));
            activity.remarkEdit.setText(activity.remindDetail.getRemark());

            activity.timestampMillis = activity.remindDetail.getTimestamp();
            activity.nowTimeText.setText(DateTextUtils.formatDateTimeShort(activity.remindDetail.getTimestamp()));
        }
    }
}
