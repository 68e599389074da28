/*
 * Shows the splash layout, loads a splash ad into its container, and asks AdManager to fetch its
 * config. A SplashAdCallback built around this activity handles the ad's outcome. onResume
 * finishes the activity only when hasResumed is already true at that moment. Because onPause
 * clears the flag, that needs either a second onResume with no pause between, or another class
 * setting the public field.
 */
package com.fennovel.kmwnl.splash;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qiguan.handwnl.R;
import com.dorromex.baselib.base.BaseActivity;

import ad.manager.AdManager;
import ad.source.AdRequest;
import app.ad.AdLoader;
import app.base.common.utils.DisplayUtils;
import app.splash.SplashAdCallback;

/**
 * 启动页
 */
@Route(path = "/wnl/hotSplash")
public class HotSplashActivity extends BaseActivity {

    public FrameLayout splashAdContainer;
    public RelativeLayout bottomLogLayout;
    public boolean hasResumed;
    public AdLoader adManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        splashAdContainer = findViewById(R.id.frame_splash_ad);
        bottomLogLayout = findViewById(R.id.rel_bottom_log);
        int statusBarHeight = DisplayUtils.getStatusBarHeight(this);
        if (statusBarHeight > 0) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bottomLogLayout.getLayoutParams();
            // The bottom bar height is 18% of the status bar height, truncated to an int. For
            // example, a 100 px status bar gives 18 px. The params object is changed in place.
            layoutParams.height = (int) (statusBarHeight * 0.18f);
        }

        if (adManager == null) {
            adManager = new AdLoader();
        }
        // 加载开屏广告
        AdRequest request = new AdRequest();
        request.container = splashAdContainer;
        request.width = 0;
        request.height = 0;
        request.placeId = "10023splashWR";
        request.fullScreen = false;
        request.closeable = false;
        adManager.load(this, request, new SplashAdCallback(this));
        // 拉下最新的广告平台配置
        AdManager.getInstance().fetchConfig();
    }

    @Override
    public void onPause() {
        super.onPause();
        hasResumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (hasResumed) {
            finish();
        }
        hasResumed = true;
    }
}
