package com.fennovel.kmwnl;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.arialyy.aria.core.Aria;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.qq.e.comm.managers.GDTADManager;

import java.lang.reflect.Method;

import ad.manager.AdManager;
import app.ad.splash2.SplashLifecycleCallbacks;
import app.ad.splash2.SplashState;
import app.core.AppBinder;
import app.core.AppProvider;
import app.prefs3.SpUtil;
import app.push.callback.PushManager;
import app.startup.BaseApplication;
import lib.adsdk.core.SdkAdAdapter;

/**
 * The application named in the manifest.
 */
public class WnlApp extends BaseApplication {

    /**
     * The route tables arouter-compiler writes for this module ("app") and the ones arouter-api
     * ships (its interceptor service).
     */
    public static final String[] ROUTE_TABLES = {"ARouter$$Root$$app", "ARouter$$Root$$arouterapi", "ARouter$$Providers$$arouterapi"};

    @Override
    public void onCreate() {
        super.onCreate();
        registerRoutes();
        ARouter.init(this);
        // hot splash: the splash ad again when the app comes back after the place's interval
        SplashState splashState = new SplashState();
        splashState.placeId = "10023splashWR";
        splashState.listener = new AppProvider(this);
        registerActivityLifecycleCallbacks(new SplashLifecycleCallbacks(splashState));
        // UpdateDialog registers its downloader with Aria
        Aria.init(this);
        // notification taps are handled once the push listener is set
        PushManager.getInstance().listener = new AppBinder(this);
        // after the first start the user has accepted the agreement: the SDKs start with the app
        if (!SpUtil.getBoolean("sp_key_agreement", true)) {
            initSdk();
        }
    }

    /**
     * ARouter finds its route tables by scanning the app's dex files, which finds none when the
     * app runs from class files (Robolectric). Registers them the way ARouter's register plugin
     * does, before init.
     */
    public void registerRoutes() {
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : ROUTE_TABLES) {
                register.invoke(null, "com.alibaba.android.arouter.routes." + table);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Starts the ad SDKs (GDT, Pangle) and hands the ad layer to AdManager.
     */
    @Override
    public void initSdk() {
        GDTADManager.getInstance().initWith(this);
        TTAdSdk.init(this);
        AdManager.getInstance().adConfig = new SdkAdAdapter();
    }
}
