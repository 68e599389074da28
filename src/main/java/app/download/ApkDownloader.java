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

import e.k.a.d0;
import e.k.a.e0;
import e.k.a.f_2;
import e.k.a.h_2;
import e.k.a.q;
import e.k.a.z;

import java.io.File;
import java.io.IOException;
import java.net.URI;

public class ApkDownloader {

    public void startDownload(String url) {

        Log.d(TAG, "start begin");
        if (TextUtils.isEmpty(url)) {
            Log.d(TAG, "start null");
            return;
        }

        String path = BaseApplication.instance.getExternalFilesDir("apk").getAbsolutePath() + "/" + System.currentTimeMillis() + ".apk";

        f_2.c(BaseApplication.instance);
        d0 builder = d0.b(f_2.c);
        File file = new File(path);
        q task = builder.a;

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
                    e0.j.i(q.Q, "create file error .");
                    break target;
                }
            }
            task.y = file;
            task.B = "";
            String absolutePath = file.getAbsolutePath();
            File downloadCacheDir = new File(task.x.getCacheDir(), "download");
            if (!downloadCacheDir.exists()) {
                downloadCacheDir.mkdirs();
            }
            if (absolutePath.startsWith(downloadCacheDir.getAbsolutePath())) {
                task.G = false;
            } else if (!TextUtils.isEmpty(task.B)) {
                task.o(true);
                task.G = true;
            } else {
                task.o(false);
                task.G = true;
            }
        }

        builder.a.g = url;
        builder.a.H = false;
        builder.a.a_4 = true;
        builder.a.f = true;

        builder.a(new h_2() {

            @Override
            public void onStart(String finalUrl, String finalCookie, String finalPath, String contentDisposition, long contentLength, z info) {
                super.onStart(finalUrl, finalCookie, finalPath, contentDisposition, contentLength, info);
                ToastUtils.show("开始下载", Toast.LENGTH_SHORT);
            }

            @Override
            public boolean onResult(Throwable throwable, Uri path, String finalPath, z info) {
                Context context = BaseApplication.instance;
                if (path != null) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        if (Build.VERSION.SDK_INT >= 24) {
                            String authority = BaseApplication.instance.getPackageName() + ".dorromex.provider";
                            Uri localUri = FileProvider.getUriForFile(context, authority, new File(new URI(path.toString())));
                            intent.setDataAndType(localUri, "application/vnd.android.package-archive");
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        } else {
                            intent.setDataAndType(path, "application/vnd.android.package-archive");
                        }
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return super.onResult(throwable, path, finalPath, info);
            }
        });
    }

    private static final String TAG = "a";
}
