/*
 * Caches SharedPreferences objects by file name and offers int and string getters and setters that
 * all work on one fixed preference file. Each accessor checks that the file name and key are
 * non-empty, then fetches the file through getSharedPreferences. That method opens the file in
 * private mode on first use and returns the cached object on later calls. When the application
 * instance is not yet set, every accessor falls back quietly to a default or does nothing.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.concurrent.ConcurrentHashMap;

import app.startup.BaseApplication;

public class SpUtils {
    /**
     * Shared across threads and keyed by preference file name. The containsKey check and the put
     * are separate steps, so two threads may both open the same name, and the later put replaces
     * the earlier entry.
     */
    public static ConcurrentHashMap<String, SharedPreferences> spCache = new ConcurrentHashMap<>();

    public static SharedPreferences getSharedPreferences(String name) {
        // Returns null before BaseApplication.instance is set or for an empty name, so every
        // caller below checks the result for null.
        if (BaseApplication.instance == null || TextUtils.isEmpty(name)) {
            return null;
        }
        if (!spCache.containsKey(name)) {
            SharedPreferences pref = BaseApplication.instance.getSharedPreferences(name, Context.MODE_PRIVATE);
            spCache.put(name, pref);
        }
        return spCache.get(name);
    }

    public static int getInt(String key, int defValue) {
        String name = "sp_yun_yuan_weather";
        // The result starts at 0, not defValue, so an empty key or a missing application instance
        // returns 0 instead of the given default; for example, getInt("", 5) returns 0.
        int ret = 0;
        boolean availName = !TextUtils.isEmpty(name);
        boolean availKey = !TextUtils.isEmpty(key);

        if (availName && availKey) {
            SharedPreferences pref = getSharedPreferences(name);
            if (pref != null) {
                ret = pref.getInt(key, defValue);
            }
        }
        return ret;
    }

    public static String getString(String key) {
        String name = "sp_yun_yuan_weather";
        String defValue = "";
        // An empty key or a missing application instance yields the empty string.
        String ret = defValue;

        boolean availName = !TextUtils.isEmpty(name);
        boolean availKey = !TextUtils.isEmpty(key);

        if (availName && availKey) {
            SharedPreferences pref = getSharedPreferences(name);
            if (pref != null) {
                ret = pref.getString(key, defValue);
            }
        }
        return ret;
    }

    public static void putInt(String key, int value) {
        String name = "sp_yun_yuan_weather";

        boolean availName = !TextUtils.isEmpty(name);
        boolean availKey = !TextUtils.isEmpty(key);

        if (availName && availKey) {
            SharedPreferences sharedPref = getSharedPreferences(name);
            // Writes use apply, which queues the change asynchronously and reports no failure.
            // With no application instance the write does nothing.
            SharedPreferences.Editor editor = sharedPref == null ? null : sharedPref.edit();
            if (editor != null) {
                editor.putInt(key, value);
                editor.apply();
            }
        }
    }

    public static void putString(String key, String value) {
        String name = "sp_yun_yuan_weather";

        boolean availName = !TextUtils.isEmpty(name);
        boolean availKey = !TextUtils.isEmpty(key);

        if (availName && availKey) {
            SharedPreferences sharedPref = getSharedPreferences(name);
            SharedPreferences.Editor editor = sharedPref == null ? null : sharedPref.edit();
            if (editor != null) {
                // The value is trimmed before it is stored, so "  a " is saved as "a". A null
                // value throws a NullPointerException at this call.
                editor.putString(key, value.trim());
                editor.apply();
            }
        }
    }
}
