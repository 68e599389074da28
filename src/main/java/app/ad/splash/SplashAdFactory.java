/*
 * Chooses the splash ad item for an ad source config by its network key and sets its platform:
 * "gdt" maps to GDT, "baidu" to Baidu and "csj" to TT. A null config, a null key or an unmatched
 * key returns null.
 */
package app.ad.splash;

import com.jalladex.fenbeno.http.AdBean;

import ad.source.AdPlatform;
import ad.source.AdSourceItem;
import ad.source.AdSourceLoader;

public class SplashAdFactory extends AdSourceLoader {
    @Override
    public AdSourceItem createSource(AdBean.AdSource adSource) {
        if (adSource == null) return null;
        AdSourceItem sourceItem = null;
        if (adSource.getAdSource() != null) {
            String adNetwork = adSource.getAdSource();
            switch (adNetwork) {
                case "gdt":
                    sourceItem = new GdtSplashAd(adSource);
                    sourceItem.platform = AdPlatform.GDT;
                    break;
                case "baidu":
                    sourceItem = new BaiduSplashAd(adSource);
                    sourceItem.platform = AdPlatform.BAIDU;
                    break;
                case "csj":
                    sourceItem = new TtSplashAd(adSource);
                    sourceItem.platform = AdPlatform.TT;
                    break;
            }
        }
        return sourceItem;
    }
}
