/*
 * Holds the application object for use behind the splash state callback.
 */
package app.core;

import com.fennovel.kmwnl.WnlApp;

import app.ad.splash2.SplashState;

public class AppProvider implements SplashState.Callback {
    public final WnlApp app;

    public AppProvider(WnlApp app) {
        this.app = app;
    }

}
