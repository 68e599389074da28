/*
 * Fills the share activity from a response wrapping a ShareBean: it stores the bean, writes its
 * day, date, week and content into the text views, loads the QR code and share images, and marks
 * the activity ready.
 */
package calendar;

import com.fennovel.kmwnl.module.calendar.ShareActivity;
import com.fennovel.kmwnl.module.calendar.bean.ShareBean;
import com.dorromex.baselib.base.http.BaseResponse;

import app.base.common.utils.DisplayUtils;

import io.reactivex.rxjava3.functions.Consumer;

public class ShareDataConsumer implements Consumer {
    public final ShareActivity activity;

    public ShareDataConsumer(ShareActivity activity) {
        this.activity = activity;
    }


    @Override
    public void accept(Object o) throws Throwable {

        BaseResponse<ShareBean> result = (BaseResponse<ShareBean>) o;
        // A null response or null data leaves the views untouched and ready unchanged.
        if (result != null && result.data != null) {
            ShareBean data = result.data;
            activity.shareBean = data;

            activity.yearText.setText(activity.shareBean.getShare().getDay());
            activity.dayText.setText(activity.shareBean.getShare().getDate());
            activity.numberText.setText(activity.shareBean.getShare().getWeek());
            activity.contentText.setText(activity.shareBean.getShare().getContent());
            //二维码
            DisplayUtils.loadImage(activity.qrImage, activity.shareBean.getShare().getQrcode());
            DisplayUtils.loadImage(activity.shareImage, activity.shareBean.getShare().getImage());
            // ready is set last, only after every view has been filled.
            activity.ready = true;

        }

    }
}
