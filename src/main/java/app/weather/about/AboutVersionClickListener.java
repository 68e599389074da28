/*
 * Counts quick taps on the version entry and shows the version name and code in a long toast once
 * enough taps pile up. The tap count and the last tap time are stored on the activity.
 */
package app.weather.about;

import android.view.View;
import android.widget.Toast;

import com.dorromex.weather.module.home.AboutActivity;

import app.startup.BaseApplication;
import app.storage.DimenUtils;
import app.storage.ToastUtils;

public class AboutVersionClickListener implements View.OnClickListener {
    public final AboutActivity activity;

    public AboutVersionClickListener(AboutActivity activity) {
       this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        long currentTimeMillis = System.currentTimeMillis();
        AboutActivity aboutActivity = activity;
        // A gap over 500 ms resets the count to 0, and the resetting tap is not counted. The very
        // first tap, when lastTapTime is still 0, increments.
        if (aboutActivity.lastTapTime != 0 && currentTimeMillis - aboutActivity.lastTapTime > 500) {
            activity.tapCount=0;
        } else {
            activity.tapCount++;
        }
        activity.lastTapTime = System.currentTimeMillis();
        // The toast appears on the 15th counted quick tap and again on every quick tap after it.
        if (activity.tapCount>= 15) {
            ToastUtils.show(DimenUtils.getVersionName() + ":" + DimenUtils.getVersionCode(BaseApplication.instance), Toast.LENGTH_LONG);
        }
    }
}
