/*
 * Error handler for the share request that ignores the error and leaves the activity's views and
 * ready flag as they were.
 */
package calendar;

import com.fennovel.kmwnl.module.calendar.ShareActivity;

import io.reactivex.rxjava3.functions.Consumer;

public class ShareErrorConsumer implements Consumer {

    public final ShareActivity activity;

    public ShareErrorConsumer(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) throws Throwable {
        // 请求失败时不做处理
    }
}
