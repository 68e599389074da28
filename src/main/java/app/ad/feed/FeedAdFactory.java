/*
 * Maps the network key of an ad source config to the matching feed ad item and tags it with its
 * platform: "gdt" gives a GDT express ad, "baidu" a Baidu template ad and "csj" a TT express ad. A
 * null config, a null key or any other key yields null.
 */
package app.ad.feed;

import com.jalladex.fenbeno.http.AdBean;

import ad.source.AdPlatform;
import ad.source.AdSourceItem;
import ad.source.AdSourceLoader;

public class FeedAdFactory extends AdSourceLoader {
    @Override
    public AdSourceItem createSource(AdBean.AdSource adSource) {
        if (adSource == null) return null;
        AdSourceItem sourceItem = null;
        if (adSource.getAdSource() != null) {
            switch (adSource.getAdSource()) {
                case "gdt":
                    sourceItem = new GdtNativeAd(adSource);
                    sourceItem.platform = AdPlatform.GDT;
                    break;
                case "baidu":
                    sourceItem = new BaiduNativeAd(adSource);
                    sourceItem.platform = AdPlatform.BAIDU;
                    break;
                case "csj":
                    sourceItem = new TtNativeAd(adSource);
                    sourceItem.platform = AdPlatform.TT;
                    break;
            }
        }
        return sourceItem;
    }
}
