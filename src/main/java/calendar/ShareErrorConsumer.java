package calendar;

import com.fennovel.kmwnl.module.calendar.ShareActivity;

import f.a.a.e.b;

public class ShareErrorConsumer implements b {

    public final ShareActivity activity;

    public ShareErrorConsumer(ShareActivity activity) {
        this.activity = activity;
    }

    /**
     * The share views keep whatever they showed before the failed request.
     */
    @Override
    public void accept(Object o) throws Throwable {
        // 请求失败时不做处理
    }
}
