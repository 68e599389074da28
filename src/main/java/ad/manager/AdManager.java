/*
 * Lazily created process-wide singleton that fetches the ad configuration from the API service.
 * The request runs on the RxJava io scheduler, and its result or error is delivered on the Android
 * main thread to consumers that share the configuration cache.
 */
package ad.manager;

import app.ad.config.AdConfigCache;
import app.ad.config.AdConfigErrorConsumer;
import app.ad.config.AdConfigSuccessConsumer;
import app.net.ApiClient;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class AdManager {

    public static volatile AdManager instance;

    public AdAdapter adConfig;

    /**
     * Double-checked locking: the volatile field makes a fully built instance visible to other
     * threads, and the lock ensures only one instance is built.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdManager();
                }
            }
        }
        return instance;
    }

    /**
     * Each call issues a new request, and nothing here stops fetches from overlapping.
     */
    public void fetchConfig() {
        AdConfigCache adConfigCache = AdConfigCache.getInstance();
        ApiClient.getInstance().getService().getAdConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AdConfigSuccessConsumer(adConfigCache), new AdConfigErrorConsumer(adConfigCache), Functions.EMPTY_ACTION);
    }
}
