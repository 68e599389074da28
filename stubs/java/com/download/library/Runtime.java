// Stand-in for AgentWeb's Downloader library (not served): its log.
package com.download.library;

import android.util.Log;

public class Runtime {
    public static final Runtime instance = new Runtime();

    public static Runtime getInstance() {
        return instance;
    }

    public void log(String tag, String message) {
        Log.i(tag, message);
    }
}
