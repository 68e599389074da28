/*
 * Looks up a place's cached configuration by the request's place id and passes that place's ad
 * sources to a source loader supplied by a subclass. The loader is built from the place's type on
 * the first successful lookup and kept for later calls.
 */
package ad.manager;

import android.app.Activity;

import com.jalladex.fenbeno.http.AdBean;

import app.ad.config.AdConfigCache;
import ad.source.AdListener;
import ad.source.AdPlatform;
import ad.source.AdRequest;
import ad.source.AdSourceLoader;

public abstract class AdLoader {

    public AdSourceLoader loader;

    public void load(Activity activity, AdRequest adRequest, AdListener listener) {
        // A null or finishing activity or a null request returns with no callback at all. A
        // missing place config instead reports onDismiss(NULL, true).
        if (activity == null || activity.isFinishing() || adRequest == null) return;

        String placeId = adRequest.placeId;

        AdBean.AdPlace config = AdConfigCache.getInstance().getPlace(placeId);
        if (config == null) {
            if (listener != null) listener.onDismiss(AdPlatform.NULL, true);
            return;
        }

        // Created only once, so a later place with another type still goes through this first
        // loader.
        if (loader == null) {
            loader = createLoader(config.getType());
        }

        if (loader != null) {
            loader.loadSources(activity, adRequest, config.getAdList(), listener);
        }
    }

    public abstract AdSourceLoader createLoader(String type);

}
