// Stand-in for AgentWeb's Downloader library (not served): the callbacks of a download, on the main thread.
package com.download.library;

import android.net.Uri;

public class DownloadListenerAdapter {

    public void onStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength, Extra extra) {
    }

    /**
     * The file's Uri when the download succeeded, else the error. True means handled.
     */
    public boolean onResult(Throwable throwable, Uri path, String url, Extra extra) {
        return false;
    }
}
