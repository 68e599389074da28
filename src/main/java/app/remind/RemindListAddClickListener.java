/*
 * Click handler on the reminder list that opens AddTimeActivity through an intent with no extras.
 */
package app.remind;

import android.content.Intent;
import android.view.View;

import com.fennovel.kmwnl.module.calendar.schedule.AddTimeActivity;
import com.fennovel.kmwnl.module.calendar.schedule.RemindListActivity;

public class RemindListAddClickListener implements View.OnClickListener {
    public final RemindListActivity activity;

    public RemindListAddClickListener(RemindListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        //打开编辑页面
        intent.setClass(activity, AddTimeActivity.class);
        // The list page is not finished, so it stays under the new page on the back stack.
        activity.startActivity(intent);
    }
}
