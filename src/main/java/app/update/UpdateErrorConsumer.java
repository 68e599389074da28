package app.update;

import android.widget.Toast;

import app.storage.ToastUtils;

public class UpdateErrorConsumer implements f.a.a.e.b {

    @Override
    public void accept(Object o) throws Throwable {
        Throwable throwable = (Throwable) o;
        ToastUtils.show("已是最新版本", Toast.LENGTH_SHORT);
    }
}
