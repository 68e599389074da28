package app.weather.about;

import android.view.View;

import com.qiguan.handwnl.R;
import com.dorromex.weather.module.home.AboutActivity;

import app.network.ApiClient;
import app.storage.DimenUtils;
import app.update.UpdateCheckConsumer;
import app.update.UpdateErrorConsumer;

/**
 * Starts an update check and passes the highlight color to the result consumer.
 */
public  class AboutItemClickListener implements  View.OnClickListener {

    public final AboutActivity activity;

    public AboutItemClickListener(AboutActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        AboutActivity cActivity=activity;
        int color = DimenUtils.getColor(R.color.shallowBlue);
        ApiClient.getInstance().getService().checkUpdate().j(f.a.a.h.a.a_4).g(f.a.a.a.a.a.b())
                .h(new UpdateCheckConsumer(cActivity, color), new UpdateErrorConsumer(), f.a.a.f.b.a.c);
    }
}
