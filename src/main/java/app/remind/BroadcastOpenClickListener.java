/*
 * Opens the detail page for the schedule shown on the broadcast page, then closes the broadcast
 * page. The id travels in the "RemindId" extra, and scheduleType picks the target: "1" to "4" map
 * to RemindType1Activity through RemindType4Activity.
 */
package app.remind;

import android.content.Intent;
import android.view.View;

import com.fennovel.kmwnl.module.calendar.schedule.BroadcastActivity;
import com.fennovel.kmwnl.module.calendar.schedule.RemindType1Activity;
import com.fennovel.kmwnl.module.calendar.schedule.RemindType2Activity;
import com.fennovel.kmwnl.module.calendar.schedule.RemindType3Activity;
import com.fennovel.kmwnl.module.calendar.schedule.RemindType4Activity;

public class BroadcastOpenClickListener implements View.OnClickListener {
    public final BroadcastActivity activity;

    public BroadcastOpenClickListener(BroadcastActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        //点击通知跳转之前创建的页面
        Intent intent = new Intent();
        intent.putExtra("RemindId", activity.scheduleId);
        // The checks are separate ifs, but the four values differ, so at most one setClass runs;
        // for example, scheduleType "3" sets RemindType3Activity.
        if(activity.scheduleType.equals("1")) {
            intent.setClass(activity, RemindType1Activity.class);
        }
        if(activity.scheduleType.equals("2")) {
            intent.setClass(activity, RemindType2Activity.class);
        }
        if(activity.scheduleType.equals("3")) {
            intent.setClass(activity, RemindType3Activity.class);
        }
        if(activity.scheduleType.equals("4")) {
            intent.setClass(activity, RemindType4Activity.class);
        }
        // startActivity runs before finish(), with the broadcast page as the launching context.
        activity.startActivity(intent);
        activity.finish();
    }
}
