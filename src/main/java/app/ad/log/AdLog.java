/*
 * Writes debug messages under the tag "a", but only when the cache's settings exist and are
 * enabled; empty messages are dropped.
 */
package app.ad.log;

import android.text.TextUtils;
import android.util.Log;

import ad.manager.AdConfig;
import app.ad.config.AdConfigCache;

public class AdLog {

    public static void debug(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        AdConfig settings = AdConfigCache.getInstance().settings;
        if (settings != null && settings.enabled) {
            Log.d("a", text);
        }
    }

}
