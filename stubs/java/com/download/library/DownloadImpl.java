// Stand-in for AgentWeb's Downloader library (not served): holds the context downloads run in.
package com.download.library;

import android.content.Context;

public class DownloadImpl {
    public static Context context;
    public static DownloadImpl instance;

    public static synchronized DownloadImpl getInstance(Context context) {
        DownloadImpl.context = context.getApplicationContext();
        if (instance == null) instance = new DownloadImpl();
        return instance;
    }
}
