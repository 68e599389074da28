package app.ad;

import ad.source.AdSourceLoader;
import app.ad.splash.SplashAdFactory;
import fenbeno.interstitial.InterstitialAdFactory;

/**
 * The app's ad loader: picks the source factory by the place type of the ad config.
 */
public class AdLoader extends ad.manager.AdLoader {

    /**
     * "splash" (10023splash*), "table" (interstitial, 10023table*), "template" (10023template*) and
     * "text" (10023text*); any other type loads nothing.
     */
    @Override
    public AdSourceLoader createLoader(String type) {
        if (type == null) return null;
        switch (type) {
            case "splash":
                return new SplashAdFactory();
            case "table":
                return new InterstitialAdFactory();
            case "template":
                return new app.ad.feed.FeedAdFactory();
            case "text":
                return new fenbeno.feed.FeedAdFactory();
            default:
                return null;
        }
    }
}
