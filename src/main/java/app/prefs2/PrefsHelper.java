/*
 * Reads and writes strings in one private shared preferences file. Each SharedPreferences instance
 * is cached by file name in a concurrent map, so repeated calls reuse it.
 */
package app.prefs2;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.startup.BaseApplication;

import java.util.concurrent.ConcurrentHashMap;

public class PrefsHelper {
    public static final String SP_NAME = "yun_yuan_ad_sp";

    public static ConcurrentHashMap<String, SharedPreferences> prefsCache = new ConcurrentHashMap<>();

    public static SharedPreferences getPrefs(String spName) {
        // An empty name returns null, and no file is opened.
        if (TextUtils.isEmpty(spName)) return null;
        if (!prefsCache.containsKey(spName)) {
            SharedPreferences preferences = BaseApplication.instance.getSharedPreferences(spName, Context.MODE_PRIVATE);
            prefsCache.put(spName, preferences);
        }
        return prefsCache.get(spName);
    }


    public static String getString(String key, String def) {
        // An empty key returns an empty string rather than def; otherwise the stored value is
        // returned, or def if none is stored.
        if (TextUtils.isEmpty(SP_NAME) || TextUtils.isEmpty(key)) {
            return "";
        }
        SharedPreferences prefs = getPrefs(SP_NAME);
        if (prefs != null) {
            def = prefs.getString(key, def);
        }
        return def;
    }


    public static void putString(String key, String value) {
        // Empty keys and null values are ignored; values are trimmed and written asynchronously
        // with apply.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (value == null) {
            return;
        }
        SharedPreferences prefs = getPrefs(SP_NAME);

        SharedPreferences.Editor edit = prefs == null ? null : prefs.edit();

        if (edit != null) {
            edit.putString(key, value.trim());
            edit.apply();
        }
    }

}
