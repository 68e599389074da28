package com.fennovel.kmwnl;

import com.arialyy.aria.core.Aria;

import app.core.AppBinder;
import app.push.callback.PushManager;
import app.startup.BaseApplication;

/**
 * The application named in the manifest.
 */
public class WnlApp extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        // UpdateDialog registers its downloader with Aria
        Aria.init(this);
        // notification taps are handled once the push listener is set
        PushManager.getInstance().listener = new AppBinder(this);
    }
}
