// Stand-in for AgentWeb's Downloader library (not served): what one download fetches and where to.
package com.download.library;

import android.content.Context;

import java.io.File;

public class DownloadTask {
    public static final String TAG = "Download-DownloadTask";
    public Context context;
    public String url;
    public File file;
    public String authority;
    public boolean customFile;
    public boolean uniquePath;
    public boolean enableIndicator;
    public boolean forceDownload;
    public boolean quickProgress;

    public void setUniquePath(boolean uniquePath) {
        this.uniquePath = uniquePath;
    }
}
