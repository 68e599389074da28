/*
 * Chooses the interstitial implementation for an ad source by its name: "csj" gives
 * TtInterstitialAd tagged AdPlatform.TT, "gdt" gives GdtInterstitialAd tagged GDT, and "baidu"
 * gives BaiduInterstitialAd tagged BAIDU. A null source, a null name or any other name returns
 * null, so callers must check the result before using it.
 */
package fenbeno.interstitial;

import com.jalladex.fenbeno.http.AdBean;

import ad.source.AdPlatform;
import ad.source.AdSourceItem;
import ad.source.AdSourceLoader;

public class InterstitialAdFactory extends AdSourceLoader {
    @Override
    public AdSourceItem createSource(AdBean.AdSource source) {
        AdSourceItem item = null;
        if (source == null) return null;
        if (source.getAdSource() == null) return null;
        switch (source.getAdSource()) {
            case "csj":
                item = new TtInterstitialAd(source);
                item.platform = AdPlatform.TT;
                break;
            case "gdt":
                item = new GdtInterstitialAd(source);
                item.platform = AdPlatform.GDT;
                break;
            case "baidu":
                item = new BaiduInterstitialAd(source);
                item.platform = AdPlatform.BAIDU;
                break;
        }
        return item;
    }
}
