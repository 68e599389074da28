/*
 * Handles the result of a delay request: it shows a short confirmation toast and then closes the
 * broadcast page.
 */
package app.remind;

import android.widget.Toast;

import com.fennovel.kmwnl.module.calendar.schedule.BroadcastActivity;
import com.dorromex.baselib.base.http.BaseResponse;

import io.reactivex.rxjava3.functions.Consumer;

public class BroadcastDelayConsumer implements Consumer {
    public final BroadcastActivity activity;

    public BroadcastDelayConsumer(BroadcastActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) throws Throwable {
        BaseResponse<String> response = (BaseResponse<String>)o;
        // The toast is shown before finish(), and an Android toast stays on screen after its page
        // closes.
        Toast.makeText(activity, "提醒延迟成功", Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}
