/*
 * Runs the cold-start flow. While sp_key_agreement reads true, it shows an agreement dialog.
 * Otherwise it fetches holidays and ad config, asks for permissions once, and loads a splash ad.
 * The ad's dismiss or failure ends in navigateToHome. It also sends an activation event on first
 * launch. navigateToHome, onResume and onPause share hasResumed, so the jump home waits until the
 * activity is in the foreground. Back presses are ignored.
 */
package com.fennovel.kmwnl.splash;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.qiguan.handwnl.R;
import com.dorromex.baselib.base.BaseActivity;

import ad.manager.AdManager;
import ad.source.AdListener;
import ad.source.AdPlatform;
import ad.source.AdRequest;
import app.dialog.agreement.AgreementDialog;
import app.storage.DimenUtils;
import app.ad.AdLoader;
import app.permission.request.PageEventHelper;
import app.prefs.KeyValueStore;
import com.alibaba.android.arouter.launcher.ARouter;
import app.base.common.utils.DisplayUtils;
import app.prefs3.SpUtil;
import app.stats.event.AdAction;
import app.stats.event.AdEventTracker;
import app.stats.event.EventReporter;
import app.stats.event.AnalyticsEvents;
import app.calendar.data.HolidayRepository;
import app.splash.SplashNavigator;
import io.reactivex.rxjava3.internal.functions.Functions;

/**
 * 启动页
 */
@Route(path = "/wnl/splash")
public class SplashActivity extends BaseActivity {

    public FrameLayout adContainer;
    public RelativeLayout bottomLogLayout;
    public boolean hasResumed;
    public AgreementDialog agreementDialog;
    public PageEventHelper permissionRequest;
    public AdLoader adManager;

    /**
     * Used by the ad listener when the ad is dismissed or fails.
     */
    public static void onSplashDone(SplashActivity activity) {
        activity.navigateToHome();
    }

    public static void startPermissionRequest(SplashActivity activity) {
        activity.requestPermissions();
    }

    /**
     * 跳转主页
     */
    public final void navigateToHome() {
        // If called while the activity is paused, this only sets hasResumed. The next onResume
        // then sees the flag and calls back in here, which navigates. If called while the activity
        // is resumed, the flag is already true, so it opens the home page and finishes at once.
        if (hasResumed) {
            ARouter.getInstance().build("/wnl/homepage").navigation();
            finish();
        }
        hasResumed = true;
    }

    public final void requestPermissions() {
        // sp_key_permission is written after the first request, on both result and error. Later
        // launches therefore go straight to the ad. The statuses are not inspected, so denied
        // permissions still lead to the ad.
        if (!SpUtil.getBoolean("sp_key_permission", false)) {
            (permissionRequest = new PageEventHelper(this)).requestPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.ACCESS_COARSE_LOCATION)
                    .onResult(statuses -> {
                        SpUtil.putBoolean("sp_key_permission", true);
                        loadSplashAd();
                    }, exception -> {
                        //权限申请出错，直接跳过
                        SpUtil.putBoolean("sp_key_permission", true);
                        // On error the ad is skipped and the flow goes directly home.
                        navigateToHome();
                    }, Functions.EMPTY_ACTION);
        } else {
            loadSplashAd();
        }
    }

    public final void loadSplashAd() {
        if (adManager == null) {
            adManager = new AdLoader();
        }
        // 加载开屏广告
        AdRequest request = new AdRequest();
        request.container = adContainer;
        request.width = 0;
        request.height = 0;
        request.placeId = "10023splashWR";
        request.fullScreen = false;
        request.closeable = false;
        // Click and show only record events. Dismiss and fail both end the splash through
        // onSplashDone.
        adManager.load(this, request, new AdListener() {
            @Override
            public void onClick(AdPlatform platform) {
                AdEventTracker.INSTANCE.splash(platform, AdAction.CLICK);
            }

            @Override
            public void onShow(AdPlatform platform) {
                AdEventTracker.INSTANCE.splash(platform, AdAction.SHOW);
            }

            @Override
            public void onDismiss(AdPlatform platform, boolean allFail) {
                AdEventTracker.INSTANCE.splash(platform, AdAction.SKIPCLICK);
                SplashActivity.onSplashDone(SplashActivity.this);
            }

            @Override
            public void onFail(AdPlatform platform, boolean allFail) {
                AdEventTracker.INSTANCE.splash(platform, AdAction.ERROR);
                SplashActivity.onSplashDone(SplashActivity.this);
            }

            @Override
            public void onViewReady(View view, AdPlatform platform) {
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // requestWindowFeature must run before any content is set. For that reason, both window
        // settings come before super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        DimenUtils.onEvent(AnalyticsEvents.V_OPEN_SPLASH);

        //防止被系统再次请求
        if (!isTaskRoot()) {
            Intent mainIntent = getIntent();
            // A non-root instance started with FLAG_ACTIVITY_NEW_TASK finishes before inflating
            // anything. This stops a relaunch into an existing task from running the splash flow
            // again.
            if (mainIntent != null && (mainIntent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) == Intent.FLAG_ACTIVITY_NEW_TASK) {
                finish();
                return;
            }
        }

        setContentView(R.layout.activity_splash);

        ImmersionBar.with(this).statusBarColor(R.color.transparent)
                .fullScreen(true);

        adContainer = findViewById(R.id.frame_splash_ad);
        bottomLogLayout = findViewById(R.id.rel_bottom_log);
        int statusBarHeight = DisplayUtils.getStatusBarHeight(this);
        if (statusBarHeight > 0) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bottomLogLayout.getLayoutParams();
            // Same sizing as the hot splash: 18% of the status bar height, so 100 px gives 18 px.
            layoutParams.height = (int) (statusBarHeight * 0.18f);
        }
        // The default of true means a fresh install always takes the dialog branch. The else
        // branch runs only once the stored value is false.
        boolean agreeSplashAgreement = SpUtil.getBoolean("sp_key_agreement", true);
        if (agreeSplashAgreement) {
            // The _APP_NAME_ placeholder in the agreement text is replaced with the app name.
            String text = DimenUtils.getString(R.string.agreement).replace("_APP_NAME_", DimenUtils.getString(R.string.app_name));
            agreementDialog = new AgreementDialog(this, text, DimenUtils.getString(R.string.app_name));
            // Holidays, ad config and permissions are not requested in this branch. What happens
            // after the dialog is up to SplashNavigator.
            agreementDialog.listener = new SplashNavigator(this);
            agreementDialog.show();
        } else {
            HolidayRepository.getInstance().fetchHolidays();
            // 拉下最新的广告平台配置
            AdManager.getInstance().fetchConfig();
            // 申请权限
            requestPermissions();
        }

        // 首次启动上报激活
        EventReporter reporter = EventReporter.INSTANCE;
        // The key defaults to true, so the activation event is reported on first launch. The key
        // is then set to false so the event is not sent again.
        if (KeyValueStore.getInstance().preferences.getBoolean("sp_key_app_acitvate", true)) {
            EventReporter.reportApp(reporter, null, AnalyticsEvents.V_USER_ACITVATE.getType().name(), "V_USER_ACITVATE", 1, null);
            // apply() writes to disk asynchronously, but the in-memory value changes immediately.
            KeyValueStore.getInstance().preferences.edit().putBoolean("sp_key_app_acitvate", false).apply();
        }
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
            // Reached when navigateToHome ran while paused and set the flag. Navigation happens
            // here, on return to the foreground.
            navigateToHome();
        }
        hasResumed = true;
    }

    @Override
    public void onBackPressed() {
        // 启动页不响应返回键
    }
}
