/*
 * Wraps one private preferences file for reading and writing strings. getInstance builds a single
 * shared store on first use from BaseApplication.instance.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.startup.BaseApplication;

/**
 * One preferences file shared through getInstance().
 */
public class KeyValueStore {
    public static KeyValueStore instance;
    public final SharedPreferences preferences;

    public KeyValueStore(Context context) {
        preferences = context.getSharedPreferences("yun_yuan_base_lib_sp", Context.MODE_PRIVATE);
    }

    public static synchronized KeyValueStore getInstance() {
        // Needs BaseApplication.onCreate to have run first, since that is where instance is set.
        if (instance == null) instance = new KeyValueStore(BaseApplication.instance);
        return instance;
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void put(String key, String value) {
        // apply writes to disk in the background, while getString sees the new value at once.
        preferences.edit().putString(key, value).apply();
    }
}
