/*
 * Downloads an APK into a new timestamped file under the app's external "apk" directory. Once the
 * download library reports a file Uri, it opens the system installer on that file. startDownload
 * sets the target file and flags on the request's DownloadTask and enqueues it. The listener shows
 * a toast on start and builds the install intent in onResult.
 */
package app.download;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.startup.BaseApplication;
import app.storage.ToastUtils;

import com.download.library.DownloadImpl;
import com.download.library.DownloadListenerAdapter;
import com.download.library.DownloadTask;
import com.download.library.Extra;
import com.download.library.ResourceRequest;
import com.download.library.Runtime;

import java.io.File;
import java.io.IOException;
import java.net.URI;

public class ApkDownloader {

    /**
     * A null or empty url returns before any file or request is made.
     */
    public void startDownload(String url) {

        Log.d(TAG, "start begin");
        if (TextUtils.isEmpty(url)) {
            Log.d(TAG, "start null");
            return;
        }

        // The millisecond timestamp gives each call its own file name.
        String path = BaseApplication.instance.getExternalFilesDir("apk").getAbsolutePath() + "/" + System.currentTimeMillis() + ".apk";

        DownloadImpl.getInstance(BaseApplication.instance);
        ResourceRequest builder = ResourceRequest.with(DownloadImpl.context);
        File file = new File(path);
        // task is builder.downloadTask, so fields set through either name land on the same
        // enqueued task.
        DownloadTask task = builder.downloadTask;

        // Set the target file of the download task
        target:
        {
            if (!file.exists() && file.isFile()) {
                try {
                    File parentDir = new File(file.getParent());
                    if (!parentDir.exists()) {
                        parentDir.mkdirs();
                    }
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                    Runtime.getInstance().log(DownloadTask.TAG, "create file error .");
                    // Leaving the labeled block skips the target file settings, but the url and
                    // flags below are still set and the task is still enqueued.
                    break target;
                }
            }
            task.file = file;
            task.authority = "";
            String absolutePath = file.getAbsolutePath();
            File downloadCacheDir = new File(task.context.getCacheDir(), "download");
            if (!downloadCacheDir.exists()) {
                downloadCacheDir.mkdirs();
            }
            // Only paths inside the cache download directory count as non-custom. Because
            // authority is empty, any other path, including the timestamped one, gets customFile
            // true and setUniquePath(false).
            if (absolutePath.startsWith(downloadCacheDir.getAbsolutePath())) {
                task.customFile = false;
            } else if (!TextUtils.isEmpty(task.authority)) {
                task.setUniquePath(true);
                task.customFile = true;
            } else {
                task.setUniquePath(false);
                task.customFile = true;
            }
        }

        builder.downloadTask.url = url;
        builder.downloadTask.enableIndicator = false;
        builder.downloadTask.forceDownload = true;
        builder.downloadTask.quickProgress = true;

        builder.enqueue(new DownloadListenerAdapter() {

            @Override
            public void onStart(String finalUrl, String finalCookie, String finalPath, String contentDisposition, long contentLength, Extra info) {
                super.onStart(finalUrl, finalCookie, finalPath, contentDisposition, contentLength, info);
                ToastUtils.show("开始下载", Toast.LENGTH_SHORT);
            }

            @Override
            public boolean onResult(Throwable throwable, Uri path, String finalPath, Extra info) {
                Context context = BaseApplication.instance;
                // With a null Uri nothing is launched, and only the adapter's result is returned.
                if (path != null) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        // From Android N on, the file is shared through a FileProvider content Uri
                        // under the package-based authority, with read and write grants, instead
                        // of a raw file Uri.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            String authority = BaseApplication.instance.getPackageName() + ".dorromex.provider";
                            // new File(URI) accepts only a file: URI; any other scheme throws and
                            // ends in the catch below.
                            Uri localUri = FileProvider.getUriForFile(context, authority, new File(new URI(path.toString())));
                            intent.setDataAndType(localUri, "application/vnd.android.package-archive");
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        } else {
                            intent.setDataAndType(path, "application/vnd.android.package-archive");
                        }
                        // Required because the activity is started from the application context
                        // rather than from an Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.show("安装失败", Toast.LENGTH_SHORT);
                    }
                }
                return super.onResult(throwable, path, finalPath, info);
            }
        });
    }

    private static final String TAG = "a";
}
