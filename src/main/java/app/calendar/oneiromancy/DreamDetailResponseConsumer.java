/*
 * Takes the dream detail response and shows it on the owning activity: the title goes into
 * nameText, and the content goes into dataText.
 */
package app.calendar.oneiromancy;

import android.text.Html;

import com.fennovel.kmwnl.module.calendar.bean.DetitleBean;
import com.fennovel.kmwnl.module.calendar.oneiromancy.OneiromancyDetitleActivity;
import com.dorromex.baselib.base.http.BaseResponse;

import io.reactivex.rxjava3.functions.Consumer;

public class DreamDetailResponseConsumer implements Consumer {

    public final OneiromancyDetitleActivity activity;

    public DreamDetailResponseConsumer(OneiromancyDetitleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) throws Throwable {
        BaseResponse<DetitleBean> response = (BaseResponse<DetitleBean>) o;
        if (response != null) {
            activity.nameText.setText(response.data.getInfo().getTitle());
            // Html.fromHtml turns markup in the content into styled text instead of showing the
            // tags literally.
            activity.dataText.setText(Html.fromHtml(response.data.getInfo().getContent()));
        }
    }
}
