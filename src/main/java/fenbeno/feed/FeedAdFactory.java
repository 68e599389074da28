/*
 * Maps an ad source descriptor to a feed ad item: only the "baidu" source name yields an item,
 * tagged AdPlatform.BAIDU, and a null source, a null name or any other name returns null.
 */
package fenbeno.feed;

import com.jalladex.fenbeno.http.AdBean;

import ad.source.AdPlatform;
import ad.source.AdSourceItem;
import ad.source.AdSourceLoader;

public class FeedAdFactory extends AdSourceLoader {
    @Override
    public AdSourceItem createSource(AdBean.AdSource source) {
        AdSourceItem item = null;
        if (source == null) return null;
        if (source.getAdSource() == null) return null;
        switch (source.getAdSource()) {
            case "baidu":
                item =new BaiduFeedAd(source);
                item.platform = AdPlatform.BAIDU;
                break;
        }
        return item;
    }
}
