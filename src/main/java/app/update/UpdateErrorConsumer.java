/*
 * Reports a failed update check with a toast; the throwable is cast but not otherwise used.
 */
package app.update;

import io.reactivex.rxjava3.functions.Consumer;

import android.widget.Toast;

import app.storage.ToastUtils;

public class UpdateErrorConsumer implements Consumer {

    @Override
    public void accept(Object o) throws Throwable {
        Throwable throwable = (Throwable) o;
        ToastUtils.show("检查更新失败", Toast.LENGTH_SHORT);
    }
}
