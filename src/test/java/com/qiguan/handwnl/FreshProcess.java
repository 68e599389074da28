package com.qiguan.handwnl;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import ad.manager.AdManager;
import app.ad.config.AdConfigCache;
import app.core.weather.module.weather.cache.CityCache;
import app.prefs.KeyValueStore;
import app.prefs2.PrefsHelper;
import app.prefs3.SpUtil;
import app.storage.DisposableManager;
import backend.Backend;

/**
 * Robolectric gives every test a new Application but keeps the app's static state: start each
 * test as a fresh process of the app would (backend replacement up, no cached stores or city
 * weather, no event subscribers, ad SDKs not started, ARouter starting activities from this
 * test's Application).
 */
public final class FreshProcess {

    public static void start() throws Exception {
        Backend.start();
        SpUtil.preferenceCache.clear();
        PrefsHelper.prefsCache.clear();
        KeyValueStore.instance = null;
        AdConfigCache.instance = null;
        DisposableManager.instance = null;
        AdManager.instance = null;
        CityCache.instance = null;
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
    }
}
