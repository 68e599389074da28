/*
 * Handles an update-check response silently. It shows an UpdateDialog only when need == 1 and the
 * user has not closed that version before. It does nothing for a null response, null data or no
 * update.
 */
package app.update;

import android.app.Activity;
import android.text.TextUtils;

import com.dorromex.baselib.base.http.BaseResponse;
import com.dorromex.baselib.common.update.bean.UpdateBean;

import app.storage.SpHelper;
import io.reactivex.rxjava3.functions.Consumer;

public class UpdateDialogConsumer implements Consumer {
    public final Activity activity;
    public final int must;

    public UpdateDialogConsumer(Activity activity, int must) {
        this.activity = activity;
        this.must = must;
    }

    @Override
    public void accept(Object o) throws Throwable {
        BaseResponse response = (BaseResponse) o;
        if (response != null && response.data != null) {
            UpdateBean bean = (UpdateBean) response.data;
            if (bean.getNeed() == 1) {
                // Skip versions the user has already closed
                if (!TextUtils.isEmpty(bean.getVersion())) {
                    // Reads the flag written by UpdateDialog's cancel button, under the same
                    // "sp_key_user_close" plus version key.
                    if (SpHelper.getBoolean("sp_key_user_close" + bean.getVersion(), false)) {
                        return;
                    }
                }

                UpdateDialog dialog = new UpdateDialog(this.activity, bean, this.must);
                // The dialog is created first but shown only while the activity is present and not
                // finishing.
                if (this.activity != null && !this.activity.isFinishing()) {
                    dialog.show();
                }
            }
        }
    }
}
