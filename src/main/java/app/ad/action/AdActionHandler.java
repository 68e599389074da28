/*
 * Turns an ad's operation record into a user action: opening an in-app web page through the
 * router, launching a deep link with a web page fallback, or starting an APK download. Callers get
 * the one shared instance and pass it one operation at a time. An empty or unknown type does
 * nothing.
 */
package app.ad.action;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.arialyy.aria.core.Aria;
import app.startup.BaseApplication;
import app.download.ApkDownloader;
import com.jalladex.fenbeno.http.AdBean;

/**
 * 广告事件处理器
 */
public class AdActionHandler {

    public static volatile AdActionHandler instance;

    /**
     * Double-checked locking: because the field is volatile, the first check can run without the
     * lock and skip it once the instance exists.
     */
    public static AdActionHandler getInstance() {
        if (instance == null) {
            synchronized (AdActionHandler.class) {
                if (instance == null) {
                    instance = new AdActionHandler();
                }
            }
        }
        return instance;
    }

    public void handleOperation(AdBean.OperationData operation) {
        if (operation == null) {
            return;
        }
        String type = operation.getType();
        String url = operation.getUrl();
        String title = operation.getTitle();
        String deeplink = operation.getDeeplink();
        // A missing type ends the call here, before the switch, because switching on a null String
        // would throw.
        if (TextUtils.isEmpty(type)) {
            return;
        }

        switch (type) {
            case "h5":
                if (!TextUtils.isEmpty(url)) {
                    ARouter.getInstance().build("/base/h5")
                            .withString("url", url)
                            .withString("title", title)
                            .navigation();
                }
                break;

            case "deeplink":
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deeplink));
                    // The activity is started from the application context rather than from an
                    // activity, so the new-task flag is required.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    BaseApplication.context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();

                    //打开内置 h5
                    ARouter.getInstance().build("/base/h5")
                            .withString("url", url)
                            .withString("title", title)
                            .navigation();
                }
                break;

            case "download":
                if (!TextUtils.isEmpty(url)) {
                    ApkDownloader downloader = new ApkDownloader();
                    // The downloader is registered with Aria before the download starts, so it can
                    // receive that task's callbacks.
                    Aria.download(downloader)
                            .register();
                    downloader.startDownload(url);
                }
                break;
        }
    }
}
