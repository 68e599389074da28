package app.remind;

import com.fennovel.kmwnl.module.calendar.bean.RemindDetilte;
import com.fennovel.kmwnl.module.calendar.schedule.RemindType3Activity;
import com.dorromex.baselib.base.http.BaseResponse;

import app.util.DateTextUtils;

import f.a.a.e.b;

import java.text.SimpleDateFormat;
import android.widget.TextView;

public class RemindDetailConsumer implements b {
    public final RemindType3Activity activity;

    public RemindDetailConsumer(RemindType3Activity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) throws Throwable {
        BaseResponse data = (BaseResponse) o;

        if (data != null) {
            RemindDetilte result = (RemindDetilte) data.data;
            TextView timeText = activity.timeText;
            long beginTime = result.getBeginTime();
            timeText.setText(new SimpleDateFormat("yyyy/MM/dd").format(Long.valueOf(beginTime)) + DateTextUtils.formatTime(result.getBeginTime()));
            activity.remarkText.setText(result.getRemark());
            activity.numberText.setText(result.getCountDown());
            activity.timeVitText.setText(result.getTimeUnit());
        }
    }
}
