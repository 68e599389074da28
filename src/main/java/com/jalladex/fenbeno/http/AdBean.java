package com.jalladex.fenbeno.http;

import java.util.List;

/**
 * The ad config served by /common/v3/ads/config: every ad place with its ad sources (Gson bean).
 */
public class AdBean {

    public List<AdPlace> adPlaces;

    public List<AdPlace> getAdPlaces() {
        return adPlaces;
    }

    /**
     * One place of the app (e.g. 10023splashWR). type picks the ad kind: splash, table, template,
     * text, news or operation.
     */
    public static class AdPlace {
        public String placeId;
        public String type;
        /** Seconds in the background before the hot splash shows again. */
        public float intervalTime;
        public List<AdSource> adList;
        public String newsType;
        public NewsConfigs newsConfigs;

        public String getPlaceId() {
            return placeId;
        }

        public String getType() {
            return type;
        }

        public float getIntervalTime() {
            return intervalTime;
        }

        public List<AdSource> getAdList() {
            return adList;
        }

        public String getNewsType() {
            return newsType;
        }

        public NewsConfigs getNewsConfigs() {
            return newsConfigs;
        }
    }

    /**
     * One source of a place: a platform ("gdt", "csj", "baidu" or "operation") with its own place id.
     * Sources are tried by ascending sort.
     */
    public static class AdSource implements Comparable<AdSource> {
        public String adSource;
        public String sdkPlaceId;
        public int width;
        public int height;
        public int sort;
        public SdkDefaultPlaceId sdkDefaultPlaceId;
        public List<OperationData> operationData;

        public String getAdSource() {
            return adSource;
        }

        public String getSdkPlaceId() {
            return sdkPlaceId;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public SdkDefaultPlaceId getSdkDefaultPlaceId() {
            return sdkDefaultPlaceId;
        }

        public List<OperationData> getOperationData() {
            return operationData;
        }

        @Override
        public int compareTo(AdSource other) {
            return Integer.compare(sort, other.sort);
        }
    }

    public static class SdkDefaultPlaceId {
        public String csjPlaceId;
        public String gdtPlaceId;

        public String getCsjPlaceId() {
            return csjPlaceId;
        }

        public String getGdtPlaceId() {
            return gdtPlaceId;
        }
    }

    public static class NewsConfigs {
        public List<Channel> channelList;
        public List<NewsAd> newsAd;

        public List<Channel> getChannelList() {
            return channelList;
        }

        public List<NewsAd> getNewsAd() {
            return newsAd;
        }
    }

    /** Ads put into the news list at index. */
    public static class NewsAd {
        public int index;
        public List<AdSource> adList;

        public int getIndex() {
            return index;
        }

        public List<AdSource> getAdList() {
            return adList;
        }
    }

    public static class Channel {
        public String title;
        public String channelId;

        public Channel(String title, String channelId) {
            this.title = title;
            this.channelId = channelId;
        }

        public String getTitle() {
            return title;
        }

        public String getChannelId() {
            return channelId;
        }
    }

    /** An operation (own) ad: type "h5", "deeplink" or "download". */
    public static class OperationData {
        public String type;
        public String url;
        public String title;
        public String deeplink;
        public String imgUrl;
        public String buttonTxt;

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }

        public String getDeeplink() {
            return deeplink;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getButtonTxt() {
            return buttonTxt;
        }
    }
}
