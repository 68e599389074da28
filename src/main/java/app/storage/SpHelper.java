/*
 * Static helpers over the app's private SharedPreferences, where every read and write goes to the
 * one file named by APP_SP_NAME. getPrefs opens a file by name through the application context
 * once and then serves it from a map cache. Before the application instance exists, reads return
 * fallbacks and writes are dropped.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.startup.BaseApplication;

import java.util.concurrent.ConcurrentHashMap;

/**
 * sp工具类
 */
public class SpHelper {
    private static final String APP_SP_NAME = "yun_yuan_base_lib_sp";

    public static ConcurrentHashMap<String, SharedPreferences> cache = new ConcurrentHashMap<>();

    public static SharedPreferences getPrefs(String name) {
        // Returns null before the Application exists or for an empty name, and callers treat null
        // as no storage.
        if (BaseApplication.instance == null) return null;
        if (TextUtils.isEmpty(name)) return null;
        if (!cache.containsKey(name)) {
            SharedPreferences sp = BaseApplication.instance.getSharedPreferences(name, Context.MODE_PRIVATE);
            cache.put(name, sp);
        }
        return cache.get(name);
    }

    public static String getString(String key, String defaultVal) {
        String value = "";
        // An empty key yields an empty string, not defaultVal.
        if (TextUtils.isEmpty(APP_SP_NAME) || TextUtils.isEmpty(key)) return value;
        value = defaultVal;
        SharedPreferences sp = getPrefs(APP_SP_NAME);
        if (sp != null) value = sp.getString(key, defaultVal);
        return value;
    }

    public static boolean getBoolean(String key, boolean defaultVal) {
        boolean value = false;
        // Unlike getString, an empty key or missing prefs yields false even when defaultVal is
        // true.
        if (TextUtils.isEmpty(APP_SP_NAME) || TextUtils.isEmpty(key)) return value;
        SharedPreferences sp = getPrefs(APP_SP_NAME);
        if (sp != null) value = sp.getBoolean(key, defaultVal);
        return value;
    }

    public static void putString(String key, String value) {
        // A null value is ignored rather than removing the key; stored values are trimmed, so " a
        // " reads back as "a".
        if (TextUtils.isEmpty(key) || value == null) return;
        SharedPreferences sp = getPrefs(APP_SP_NAME);
        SharedPreferences.Editor editor = null;
        if (sp != null) editor = sp.edit();
        if (editor != null) {
            editor.putString(key, value.trim());
            // apply writes to disk asynchronously, while the in-memory value is visible to reads
            // at once.
            editor.apply();
        }
    }

    public static void putBoolean(String key, boolean value) {
        if (TextUtils.isEmpty(key)) return;
        SharedPreferences sp = getPrefs(APP_SP_NAME);
        SharedPreferences.Editor editor = null;
        if (sp != null) editor = sp.edit();
        if (editor != null) {
            editor.putBoolean(key, value);
            editor.apply();
        }
    }
}
