/*
 * Handles a tap on an about-screen item by asking the shared API service for an update check. The
 * request runs on the IO scheduler, and its result comes back on the Android main thread to an
 * UpdateCheckConsumer built from the activity and a resolved color.
 */
package app.weather.about;

import com.qiguan.handwnl.R;
import com.dorromex.weather.module.home.AboutActivity;

import app.net.ApiClient;
import app.storage.DimenUtils;
import app.update.UpdateCheckConsumer;
import app.update.UpdateErrorConsumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.view.View;

public  class AboutItemClickListener implements  View.OnClickListener {

    public final AboutActivity activity;

    public AboutItemClickListener(AboutActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        AboutActivity cActivity=activity;
        int color = DimenUtils.getColor(R.color.shallowBlue);
        // Errors go to UpdateErrorConsumer and completion does nothing, so a failed check never
        // reaches the success consumer.
        ApiClient.getInstance().getService().checkUpdate().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UpdateCheckConsumer(cActivity, color), new UpdateErrorConsumer(), Functions.EMPTY_ACTION);
    }
}
