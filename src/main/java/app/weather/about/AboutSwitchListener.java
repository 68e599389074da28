/*
 * Keeps the about screen's push switch and the push SDK in step. Each toggle first sets the
 * activity's pushSwitch to match, then resumes or stops push only when PushManager reports the
 * opposite state.
 */
package app.weather.about;

import cn.jpush.android.api.JPushInterface;

import com.dorromex.baselib.widget.SwitchView;
import com.dorromex.weather.module.home.AboutActivity;

import app.push.callback.PushManager;
import app.startup.BaseApplication;

public class AboutSwitchListener implements SwitchView.OnSwitchListener {
    public final AboutActivity activity;

    public AboutSwitchListener(AboutActivity activity) {
        this.activity=activity;
    }
    @Override
    public void onSwitchOn(SwitchView switchView) {
        activity.pushSwitch.setOpened(true);
        // The guard skips resumePush when push is already on; stopPush below is guarded the same
        // way, so repeated toggles never call the SDK twice.
        if (!PushManager.getInstance().isPushEnabled()) {
            JPushInterface.resumePush(BaseApplication.instance);
        }
        
    }

    @Override
    public void onSwitchOff(SwitchView switchView) {
        activity.pushSwitch.setOpened(false);

        if (PushManager.getInstance().isPushEnabled()) {
            JPushInterface.stopPush(BaseApplication.instance);
        }
    }
}
