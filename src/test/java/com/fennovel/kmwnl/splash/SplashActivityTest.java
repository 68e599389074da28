/*
 * Drives SplashActivity under Robolectric through the first-start agreement dialog, its accept and
 * cancel buttons, the permission request, the splash ad, and the hot splash shown when the app
 * comes back. Each test starts from reset static state, builds the activity with launch, and
 * advances the main looper with idle so that posted and delayed work runs. Store keys written
 * before launch (sp_key_agreement, sp_key_permission, sp_key_ad_config) decide which branch the
 * splash takes. answerPermissions only works after the activity has made its permission request.
 */
package com.fennovel.kmwnl.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.qiguan.handwnl.FreshProcess;
import com.qiguan.handwnl.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import app.ad.config.AdConfigCache;
import app.prefs.KeyValueStore;
import app.prefs2.PrefsHelper;
import app.prefs3.SpUtil;
import app.startup.BaseApplication;
import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test so that singletons and preference caches filled by an earlier
        // test do not carry into the next one.
        FreshProcess.start();
    }

    static SplashActivity launch() {
        // setup() runs create, start and resume and makes the activity visible, so the dialog or
        // permission request made during start-up already exists when this returns.
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    static void idle(long millis) throws InterruptedException {
        // The real sleep gives work off the main thread time to post to the main looper before its
        // clock moves; idleFor then runs every task due within millis, so idle(0) runs only what
        // is already due.
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The user answers the system's permission dialog. */
    static void answerPermissions(SplashActivity splash) throws InterruptedException {
        // Takes the most recent permission request; the activity must already have asked,
        // otherwise request is null.
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // A new int array is all zeros, and zero is PackageManager.PERMISSION_GRANTED, so every
        // permission comes back granted.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
        idle(0);
    }

    @Test
    public void firstStartShowsTheAgreementAndReportsActivation() throws Exception {
        SplashActivity splash = launch();
        assertTrue(splash.agreementDialog.isShowing());
        TextView content = splash.agreementDialog.findViewById(R.id.tv_content);
        // the two links: 《万年历用户协议》 and 《万年历隐私政策》
        assertEquals(2, ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class).length);
        // With default true, this passes only if launch really stored false under the key.
        assertFalse(KeyValueStore.getInstance().preferences.getBoolean("sp_key_app_acitvate", true));
        // Polls at most 100 times, each with a 50 ms sleep and 50 ms of looper time, so roughly 10
        // s at most; the assert below fails if the report never arrives.
        for (int i = 0; i < 100 && !Backend.reports.toString().contains("V_USER_ACITVATE"); i++) idle(50);
        assertTrue(Backend.reports.toString().contains("V_USER_ACITVATE"));
    }

    @Test
    public void acceptStoresItAndGoesOnTowardHome() throws Exception {
        SplashActivity splash = launch();
        splash.agreementDialog.findViewById(R.id.bt_confirm).performClick();
        // The default true makes the check pass only if accepting wrote false.
        assertFalse(SpUtil.getBoolean("sp_key_agreement", true));
        // Waits until the ad config holds the splash place before answering the permission dialog.
        for (int i = 0; i < 100 && !AdConfigCache.getInstance().hasPlace("10023splashWR"); i++) idle(50);
        answerPermissions(splash);
        assertTrue(SpUtil.getBoolean("sp_key_permission", false));
        // the splash ad (stand-in) shows, and home follows when it ends
        assertEquals(1, splash.adContainer.getChildCount());
        assertFalse(splash.isFinishing());
        idle(3000);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void cancelFinishesTheSplash() {
        SplashActivity splash = launch();
        splash.agreementDialog.findViewById(R.id.tv_cancel).performClick();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void secondStartSkipsTheAgreement() {
        // False marks the agreement as accepted earlier, so launch goes straight to the permission
        // request.
        SpUtil.putBoolean("sp_key_agreement", false);
        SplashActivity splash = launch();
        assertNull(splash.agreementDialog);
        assertTrue(shadowOf(splash).getLastRequestedPermission() != null);
    }

    @Test
    public void failedSplashAdStillLeadsHome() throws Exception {
        SpUtil.putBoolean("sp_key_agreement", false);
        SpUtil.putBoolean("sp_key_permission", true);
        // With agreement and permission both recorded, launch skips both steps; this config gives
        // the place a single gdt entry, and the splash is still expected to be finishing after one
        // idle pass.
        PrefsHelper.putString("sp_key_ad_config", "{adPlaces:[{placeId:'10023splashWR',type:'splash',adList:[{adSource:'gdt',sdkPlaceId:''}]}]}");
        SplashActivity splash = launch();
        idle(0);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void hotSplashShowsWhenTheAppComesBack() throws Exception {
        // initSdk runs here because the reset in setUp leaves the ad SDKs unstarted.
        BaseApplication.instance.initSdk();
        PrefsHelper.putString("sp_key_ad_config", "{adPlaces:[{placeId:'10023splashWR',type:'splash',intervalTime:1,adList:[{adSource:'csj',sdkPlaceId:'t1'}]}]}");
        ActivityController<Activity> page = Robolectric.buildActivity(Activity.class).setup();
        // Stopping and restarting a plain activity, with 1001 ms of looper time in between, models
        // the app leaving and coming back; the return is expected to start the hot splash.
        page.pause().stop();
        idle(1001);
        page.restart().start();
        Intent hot = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Robolectric only records started intents, so the hot splash is built from the recorded
        // intent by hand.
        HotSplashActivity hotSplash = Robolectric.buildActivity(HotSplashActivity.class, hot).setup().get();
        idle(0);
        assertEquals(1, hotSplash.splashAdContainer.getChildCount());
        idle(3000);
        assertTrue(hotSplash.isFinishing());
    }
}
