/*
 * Static helpers: unit conversions and screen sizes from the context's display metrics,
 * null-checked image setting, Umeng event counting, a persisted uid, and packing push events into
 * JSON. The only state involved is the uid kept through SpHelper, which getCommonParams creates on
 * first use and returns unchanged afterwards.
 */
package app.base.common.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;
import java.util.UUID;

import app.push.model.PushEvent;
import app.startup.BaseApplication;
import app.storage.SpHelper;

/**
 * Screen sizes, image loading, plain analytics events and the request's common params.
 */
public class DisplayUtils {

    /**
     * Adding 0.5f before the int cast rounds non-negative results to nearest, e.g. 10dp at density
     * 2.75 is 27.5 + 0.5, giving 28.
     */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The inverse of dp2px, e.g. 28px at density 2.75 is about 10.18, giving 10.
     */
    public static int px2dp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * scaledDensity includes the user's font scale, unlike density.
     */
    public static int spToPx(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        // An id of 0 means the platform has no such dimen, so 0 is returned.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static void loadImage(ImageView imageView, String url) {
        // A null view or a null or empty url loads nothing.
        if (imageView == null || TextUtils.isEmpty(url)) return;
        Glide.with(imageView).load(url).into(imageView);
    }

    public static void loadImageRes(ImageView imageView, int resId) {
        if (imageView != null) imageView.setImageResource(resId);
    }

    /**
     * A plain analytics event (the Umeng counter).
     */
    public static void onEvent(String event) {
        MobclickAgent.onEvent(BaseApplication.instance, event);
    }

    /**
     * The user id the backend keys its data by (header "uid"): made once and kept in the prefs.
     */
    public static String getCommonParams() {
        // An empty stored value counts as absent, so a new random UUID is saved and every later
        // call returns it.
        String uid = SpHelper.getString("sp_key_uid", "");
        if (TextUtils.isEmpty(uid)) {
            uid = UUID.randomUUID().toString();
            SpHelper.putString("sp_key_uid", uid);
        }
        return uid;
    }

    public static JSONArray buildEventData(List<PushEvent> events) {
        JSONArray array = new JSONArray();
        try {
            // Any exception, such as a JSONException from put or a null events list, ends the
            // loop; the items already added are returned.
            for (PushEvent event : events) {
                JSONObject item = new JSONObject();
                item.put("action", event.action);
                item.put("params", new JSONObject(event.params));
                array.put(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return array;
    }
}
