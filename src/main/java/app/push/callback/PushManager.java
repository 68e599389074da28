/*
 * Singleton wrapper around the JPush SDK that reads the registration id, reports whether push is
 * running, and turns a notification tap into a tracking report plus a launch of MainActivity. Taps
 * are handled only once a PushCallback is stored in listener. The report is encrypted JSON sent
 * through ApiClient off the main thread, then the event is logged locally and the home screen
 * opens carrying the raw extra.
 */
package app.push.callback;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import app.startup.BaseApplication;
import app.crypto.UrlEncryptor;
import app.push.model.PushEvent;
import app.push.model.ReportErrorConsumer;
import app.push.model.ReportResponseConsumer;
import app.net.ApiClient;
import app.storage.SpHelper;
import app.base.common.utils.DisplayUtils;

import com.fennovel.kmwnl.home.MainActivity;

import java.util.ArrayList;

import org.json.JSONObject;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 推送
 */
public class PushManager {
    /**
     * volatile lets the double-checked lock in getInstance hand other threads a fully built
     * object.
     */
    public static volatile PushManager instance;
    public PushCallback listener;//回调监听

    public static PushManager getInstance() {
        if (instance == null) {
            synchronized (PushManager.class) {
                if (instance == null) instance = new PushManager();
            }
        }
        return instance;
    }

    /**
     * 获取推送注册id
     */
    public String getRegistrationId() {
        String registrationID = JPushInterface.getRegistrationID(BaseApplication.instance);
        // An empty id from the SDK falls back to the one saved under sp_key_push_reg_id, or to an
        // empty string if none was saved.
        if (TextUtils.isEmpty(registrationID))
            return SpHelper.getString("sp_key_push_reg_id", "");
        return registrationID;
    }

    /**
     * 处理通知点击 上报点击事件后打开首页
     */
    public void handleNotificationClick(final Context context, final String extra) {
        // Without a listener or an extra, neither the report nor the launch happens.
        if (this.listener != null) {
            if (extra != null) {
                PushEvent event = new PushEvent();
                event.action = "push_click";
                if (!TextUtils.isEmpty(event.action)) {
                    ArrayList<PushEvent> events = new ArrayList<>();
                    events.add(event);
                    try {
                        JSONObject object = new JSONObject();
                        object.put("common", DisplayUtils.getCommonParams());
                        object.put("data", DisplayUtils.buildEventData(events));
                        String body = UrlEncryptor.encrypt(object.toString());
                        // Results arrive on the main thread, but both consumers ignore them, so a
                        // failed report goes unnoticed.
                        ApiClient.getInstance().getService().report(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new ReportResponseConsumer(), new ReportErrorConsumer(), Functions.EMPTY_ACTION);
                    } catch (Exception e) {
                        // A failure while building or encrypting the body skips only the report;
                        // local logging and the launch below still run.
                        e.printStackTrace();
                    }
                    DisplayUtils.onEvent(event.action);
                }
                Intent intent = new Intent(BaseApplication.instance, MainActivity.class);
                intent.putExtra("intent_from", 1000);
                intent.putExtra("intent_extra", extra);
                // Needed because the activity is started from the application context rather than
                // from an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                BaseApplication.instance.startActivity(intent);
            }
        }
    }

    /**
     * 检测推送是否开启
     */
    public boolean isPushEnabled() {
        return !JPushInterface.isPushStopped(BaseApplication.instance);
    }
}
