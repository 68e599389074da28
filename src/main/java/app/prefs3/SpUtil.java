/*
 * Static wrapper around Android SharedPreferences; every put and get targets the single file named
 * by SP_NAME, opened in private mode through the application instance. Opened preference objects
 * are cached by file name. Writes go through apply, so memory updates at once and the disk write
 * happens in the background. Before the application instance is set, writes are dropped and reads
 * return 0, false, or the caller's default for strings.
 */
package app.prefs3;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.startup.BaseApplication;

import java.util.concurrent.ConcurrentHashMap;

public class SpUtil {
    public static final String SP_NAME = "yun_yuan_wnl_sp";
    /**
     * Caches one SharedPreferences per file name, so later lookups skip the context call.
     */
    public static ConcurrentHashMap<String, SharedPreferences> preferenceCache = new ConcurrentHashMap<>();

    public static void applyEditor(final SharedPreferences.Editor editor) {
        editor.apply();
    }

    public static SharedPreferences.Editor getEditor(String spFileName) {
        SharedPreferences sp = getPreferences(spFileName);

        // Null when the application or the file name is missing; every put checks for null before
        // writing.
        return sp == null ? null : sp.edit();
    }

    public static SharedPreferences getPreferences(String spFileName) {
        // An empty or null file name, or an application not yet set, yields null instead of
        // throwing.
        if (BaseApplication.instance == null || TextUtils.isEmpty(spFileName)) {
            return null;
        } else {
            if (!preferenceCache.containsKey(spFileName)) {
                SharedPreferences preferences = BaseApplication.instance.getSharedPreferences(spFileName, Context.MODE_PRIVATE);
                preferenceCache.put(spFileName, preferences);
            }

            return preferenceCache.get(spFileName);
        }
    }

    public static void putInt(String key, int value) {
        if (!TextUtils.isEmpty(key)) {
            SharedPreferences.Editor editor = getEditor(SP_NAME);
            if (editor != null) {
                editor.putInt(key, value);
                applyEditor(editor);
            }
        }
    }

    public static void putString(String key, String value) {
        // Null values are ignored rather than stored, and strings are trimmed, so "  a " is saved
        // as "a".
        if (!TextUtils.isEmpty(key) && value != null) {
            SharedPreferences.Editor editor = getEditor(SP_NAME);
            if (editor != null) {
                editor.putString(key, value.trim());
                applyEditor(editor);
            }
        }
    }

    public static void putBoolean(String key, boolean b) {
        if (!TextUtils.isEmpty(key)) {
            SharedPreferences.Editor editor = getEditor(SP_NAME);
            if (editor != null) {
                editor.putBoolean(key, b);
                applyEditor(editor);
            }
        }
    }

    public static int getInt(String key, int defaultValue) {
        // Starts at 0, so for an empty key or a missing store the caller's default is not
        // returned: getInt("", 5) yields 0.
        int result = 0;

        if (!TextUtils.isEmpty(SP_NAME) && !TextUtils.isEmpty(key)) {
            SharedPreferences preferences = getPreferences(SP_NAME);
            if (preferences != null) {
                result = preferences.getInt(key, defaultValue);
            }
        }

        return result;
    }

    public static String getString(String key, String defaultValue) {
        String result = defaultValue;

        // An empty key returns an empty string whatever the default; a missing store returns the
        // default.
        if (!TextUtils.isEmpty(SP_NAME) && !TextUtils.isEmpty(key)) {
            SharedPreferences preferences = getPreferences(SP_NAME);
            if (preferences != null) {
                result = preferences.getString(key, defaultValue);
            }
        } else {
            result = "";
        }

        return result;
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        // Like getInt, this falls back to false rather than defaultValue when the key or the store
        // is missing.
        boolean result = false;

        if (!TextUtils.isEmpty(SP_NAME) && !TextUtils.isEmpty(key)) {
            SharedPreferences preferences = getPreferences(SP_NAME);
            if (preferences != null) {
                result = preferences.getBoolean(key, defaultValue);
            }
        }

        return result;
    }
}
