// Stand-in for AgentWeb's Downloader library (not served): fetches the task's url into its file.
package com.download.library;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ResourceRequest {
    public final DownloadTask downloadTask = new DownloadTask();

    public static ResourceRequest with(Context context) {
        ResourceRequest request = new ResourceRequest();
        request.downloadTask.context = context;
        return request;
    }

    /**
     * Only url and file are used here; flags such as enableIndicator, which gives a progress
     * notification in the Downloader library, and uniquePath have no effect.
     */
    public void enqueue(DownloadListenerAdapter listener) {
        Handler main = new Handler(Looper.getMainLooper());
        DownloadTask task = downloadTask;
        Extra extra = new Extra();
        main.post(() -> listener.onStart(task.url, null, null, null, -1, extra));
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(task.url).openConnection();
                task.file.getParentFile().mkdirs();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(task.file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                }
                main.post(() -> listener.onResult(null, Uri.fromFile(task.file), task.url, extra));
            } catch (Exception e) {
                main.post(() -> listener.onResult(e, null, task.url, extra));
            }
        }, "download").start();
    }
}
