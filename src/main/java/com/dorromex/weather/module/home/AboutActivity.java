/*
 * Builds the about/settings screen reached through the /weather/about route. onCreate inflates the
 * layout, styles the status bar against its placeholder view, and wires each row. Back closes the
 * screen. The two agreement rows open the /base/h5 route with a page url, and feedback opens the
 * /base/feedback route. The version row, the logo and the push switch pass their events to
 * listener classes that are given this activity. The push switch starts from PushManager's state
 * as read during creation.
 */
package com.dorromex.weather.module.home;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.qiguan.handwnl.R;
import com.dorromex.baselib.base.BaseActivity;
import com.dorromex.baselib.widget.SwitchView;

import app.push.callback.PushManager;
import app.weather.about.AboutItemClickListener;
import app.weather.about.AboutSwitchListener;
import app.weather.about.AboutVersionClickListener;

@Route(path = "/weather/about")
public class AboutActivity extends BaseActivity {
    public int tapCount;
    public long lastTapTime;

    public ImageView backButton;
    public TextView titleText;
    public RelativeLayout versionLayout;
    public RelativeLayout userAgreementLayout;
    public RelativeLayout privacyAgreementLayout;
    public RelativeLayout feedbackLayout;
    public TextView versionText;
    public SwitchView pushSwitch;
    public ImageView logoImage;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        backButton = findViewById(R.id.img_weather_title_back);
        titleText = findViewById(R.id.tv_weather_title_txt);
        versionText = findViewById(R.id.tv_version_name);
        versionLayout = findViewById(R.id.rel_version);
        userAgreementLayout = findViewById(R.id.rel_user_agreement);
        privacyAgreementLayout = findViewById(R.id.rel_privacy_agreement);
        feedbackLayout = findViewById(R.id.rel_feed_back);
        logoImage = findViewById(R.id.img_logo);
        pushSwitch = findViewById(R.id.switch_push);
        titleText.setText("设置");
        // The status bar is drawn through the layout's placeholder view with a white colour, so
        // dark icons are needed to stay visible.
        ImmersionBar.with(this)
                .statusBarView(findViewById(R.id.weather_status_bar_view))
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .init();
        backButton.setOnClickListener(v -> finish());
        // Version row clicks go to a separate listener class that holds this activity, so what a
        // click does depends on that class, not on this one.
        versionLayout.setOnClickListener(new AboutItemClickListener(this));
        userAgreementLayout.setOnClickListener(v -> {
            ARouter.getInstance()
                    .build("/base/h5")
                    .withString("url", "http://www.company.example/user/app")
                    .navigation();
        });

        privacyAgreementLayout.setOnClickListener(v -> {
            ARouter.getInstance()
                    .build("/base/h5")
                    .withString("url", "http://www.company.example/privacy/app")
                    .navigation();
        });

        // Feedback uses its own route but still passes a url extra in the same way as the
        // agreement rows.
        feedbackLayout.setOnClickListener(v -> {
            ARouter.getInstance()
                    .build("/base/feedback")
                    .withString("url", "http://www.company.example/privacy/app")
                    .navigation();
        });
        // Switch changes and logo clicks are handled outside this class, and each listener
        // receives the activity.
        pushSwitch.setOnStateChangedListener(new AboutSwitchListener(this));
        logoImage.setOnClickListener(new AboutVersionClickListener(this));
        versionText.setText("2.1.0");
        // The switch is set from PushManager in onCreate and is not refreshed again in this class,
        // so it reflects the state at the moment the screen was created.
        if (PushManager.getInstance().isPushEnabled()) {
            pushSwitch.setOpened(true);
        } else {
            pushSwitch.setOpened(false);
        }
    }
}
