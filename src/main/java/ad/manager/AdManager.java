package ad.manager;

import app.ad.config.AdConfigCache;
import app.ad.config.AdConfigErrorConsumer;
import app.ad.config.AdConfigSuccessConsumer;
import app.net.ApiClient;

public class AdManager {

    public static AdManager instance;

    public AdAdapter adConfig;

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating a manager.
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
     * Both consumers get the AdConfigCache from getInstance(), the same call AdLoader.load reads
     * places from.
     */
    public void fetchConfig() {
        AdConfigCache adConfigCache = AdConfigCache.getInstance();
        ApiClient.getInstance().getService().getAdConfig()
                .j(f.a.a.h.a.a_4)
                .g(f.a.a.a.a.a.b())
                .h(new AdConfigSuccessConsumer(adConfigCache), new AdConfigErrorConsumer(adConfigCache), f.a.a.f.b.a.c);
    }
}
