/*
 * Holds the application object for use behind the push callback interface.
 */
package app.core;

import com.fennovel.kmwnl.WnlApp;

import app.push.callback.PushCallback;

public class AppBinder implements PushCallback {

    public final WnlApp app;

    public AppBinder(WnlApp app) {
        this.app = app;
    }

}
