/*
 * Handles an update-check response by showing an UpdateDialog when need == 1. Otherwise it shows
 * an already-latest toast, including for a null response or null data. Unlike
 * UpdateDialogConsumer, it does not check the user-closed flag, so a version the user closed
 * earlier is offered again.
 */
package app.update;

import android.app.Activity;
import android.widget.Toast;

import com.dorromex.baselib.base.http.BaseResponse;
import com.dorromex.baselib.common.update.bean.UpdateBean;

import app.storage.ToastUtils;
import io.reactivex.rxjava3.functions.Consumer;

public class UpdateCheckConsumer implements Consumer {
    public final Activity activity;
    public final int must;

    public UpdateCheckConsumer(Activity activity, int must) {
        this.activity = activity;
        this.must = must;
    }

    @Override
    public void accept(Object o) throws Throwable {
        BaseResponse response = (BaseResponse) o;
        if (response != null && response.data != null) {
            UpdateBean bean = (UpdateBean) response.data;
            if (bean.getNeed() == 1) {
                // A finishing or destroyed activity cannot host the dialog, so the result is
                // dropped without any toast.
                if (this.activity.isFinishing() || this.activity.isDestroyed()) {
                    return;
                }
                UpdateDialog dialog = new UpdateDialog(this.activity, bean, this.must);
                dialog.show();
            } else {
                ToastUtils.show("已是最新版本", Toast.LENGTH_SHORT);
            }
        } else {
            ToastUtils.show("已是最新版本", Toast.LENGTH_SHORT);
        }
    }
}
