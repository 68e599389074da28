/*
 * Lazily created singleton that holds the preference keys for the constellation form and reads
 * back the saved date from the shared store.
 */
package app.constellation;

import app.prefs3.SpUtil;

public class ConstellationPrefs {
    static final String KEY_DATE = "sp_key_constellation_DATE";
    static final String KEY_NAME = "sp_key_constellation_name";
    static final String KEY_SEX = "sp_key_constellation_SEX";

    /**
     * Volatile plus the second null check inside the lock means concurrent first calls create only
     * one instance.
     */
    public volatile static ConstellationPrefs instance;
    public static ConstellationPrefs getInstance() {
        if (instance == null) {
            synchronized (ConstellationPrefs.class) {
                if (instance == null) {
                    instance = new ConstellationPrefs();
                }
            }
        }
        return instance;
    }

    public String getSavedDate() {
        // Returns an empty string when nothing has been saved yet.
        return SpUtil.getString(KEY_DATE, "");
    }
}
