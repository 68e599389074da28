/*
 * Holds the ad configuration in memory and answers lookups by place id. A success consumer stores
 * a fresh server config and rebuilds the id-to-place map. If a lookup runs before that, getPlace
 * restores the last config saved in preferences under the same key. Channel lists, operation data
 * and existence checks all go through getPlace on the shared instance, so they all share that lazy
 * loading.
 */
package app.ad.config;

import android.text.TextUtils;

import ad.manager.AdConfig;
import app.ads.listener.ContentType;
import app.prefs2.PrefsHelper;
import app.storage.GsonUtils;
import com.jalladex.fenbeno.http.AdBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AdConfigCache {

    public static volatile AdConfigCache instance;

    /**
     * AdLog reads this to decide whether debug output is written.
     */
    public AdConfig settings;
    /**
     * This is the last parsed config. placeMap is derived from it and must be rebuilt whenever it
     * changes.
     */
    public AdBean config;
    public HashMap<String, AdBean.AdPlace> placeMap = new HashMap<>();

    public static AdConfigCache getInstance() {
        if (instance == null) {
            synchronized (AdConfigCache.class) {
                if (instance == null) {
                    instance = new AdConfigCache();
                }
            }
        }
        return instance;
    }

    /**
     * Returns null when the place is unknown, or when it has neither the hard-coded news type nor
     * newsConfigs. For that hard-coded type the place's own config is ignored and a fixed list is
     * returned: ten channels for video content, and eighteen for any other content type, including
     * null. Otherwise the server list is used, or eight default channels if that list is null or
     * empty. The defaults are a new list and are not written back into newsConfigs.
     */
    public static List<AdBean.Channel> getChannels(String placeId, ContentType contentType) {
        AdBean.AdPlace place = AdConfigCache.getInstance().getPlace(placeId);
        if (place == null) {
            return null;
        }
        AdBean.NewsConfigs newsConfigs = place.getNewsConfigs();
        String newsType = place.getNewsType();
        if (TextUtils.equals("baidu", newsType)) {
            if (ContentType.VIDEO == contentType) {
                List<AdBean.Channel> list = new ArrayList<>();
                list.add(new AdBean.Channel("推荐", "1057"));
                list.add(new AdBean.Channel("小品", "1062"));
                list.add(new AdBean.Channel("音乐", "1058"));
                list.add(new AdBean.Channel("搞笑", "1059"));
                list.add(new AdBean.Channel("影视", "1060"));
                list.add(new AdBean.Channel("游戏", "1067"));
                list.add(new AdBean.Channel("生活", "1066"));
                list.add(new AdBean.Channel("观天下", "1064"));
                list.add(new AdBean.Channel("娱乐", "1061"));
                list.add(new AdBean.Channel("社会", "1063"));
                return list;
            } else {
                List<AdBean.Channel> list = new ArrayList<>();
                list.add(new AdBean.Channel("推荐", "1022"));
                list.add(new AdBean.Channel("娱乐", "1001"));
                list.add(new AdBean.Channel("视频", "1057"));
                list.add(new AdBean.Channel("热讯", "1081"));
                list.add(new AdBean.Channel("健康", "1043"));
                list.add(new AdBean.Channel("母婴", "1042"));
                list.add(new AdBean.Channel("生活", "1035"));
                list.add(new AdBean.Channel("游戏", "1040"));
                list.add(new AdBean.Channel("汽车", "1007"));
                list.add(new AdBean.Channel("财经", "1006"));
                list.add(new AdBean.Channel("科技", "1013"));
                list.add(new AdBean.Channel("热点", "1021"));
                list.add(new AdBean.Channel("搞笑", "1025"));
                list.add(new AdBean.Channel("体育", "1002"));
                list.add(new AdBean.Channel("时尚", "1009"));
                list.add(new AdBean.Channel("女人", "1034"));
                list.add(new AdBean.Channel("看点", "1047"));
                list.add(new AdBean.Channel("动漫", "1055"));
                return list;
            }
        }
        if (newsConfigs != null) {
            List<AdBean.Channel> channelList = newsConfigs.getChannelList();
            if (channelList == null || channelList.size() == 0) {
                channelList = new ArrayList<>();
                channelList.add(new AdBean.Channel("推荐", "tuijian"));
                channelList.add(new AdBean.Channel("奇趣", "qiqu"));
                channelList.add(new AdBean.Channel("搞笑", "gaoxiao"));

                channelList.add(new AdBean.Channel("美食", "meishi"));
                channelList.add(new AdBean.Channel("情感", "qinggan"));

                channelList.add(new AdBean.Channel("军事", "junshi"));
                channelList.add(new AdBean.Channel("养生", "yangsheng"));

                channelList.add(new AdBean.Channel("历史", "lishi"));
            }
            return channelList;
        }
        return null;
    }

    /**
     * Does nothing while config is null, which leaves any old entries in place. Places that share
     * an id overwrite each other, so the last one in the list wins. A place with a null id is
     * stored, but getPlace can never reach it because it rejects null ids.
     */
    public final void rebuildPlaceMap() {
        if (config == null) {
            return;
        }
        if (placeMap == null) {
            placeMap = new HashMap<>();
        }
        placeMap.clear();
        if (config.getAdPlaces() != null) {
            for (AdBean.AdPlace adPlace : config.getAdPlaces()) {
                if (adPlace != null) {
                    placeMap.put(adPlace.getPlaceId(), adPlace);
                }
            }
        }
    }

    public AdBean.AdPlace getPlace(String placeId) {
        if (placeId == null) {
            return null;
        }
        // Loading happens only while the map is empty. The saved JSON is read only when config is
        // still null; if nothing is saved, the rebuild returns early and every lookup yields null.
        // A config with no places keeps the map empty, so this branch runs again on each call.
        if (placeMap == null || placeMap.size() == 0) {
            if (config == null) {
                String text = PrefsHelper.getString("sp_key_ad_config", "");
                if (!TextUtils.isEmpty(text)) {
                    config = GsonUtils.fromJson(text, AdBean.class);
                }
            }
            rebuildPlaceMap();
        }
        AdBean.AdPlace adPlace = null;
        if (placeMap != null) {
            boolean exist = placeMap.containsKey(placeId);
            adPlace = placeMap.get(placeId);
        }
        return adPlace;
    }

    /**
     * Returns the operation list of the first ad source marked "operation", in list order. It is
     * null when the place is missing, has no such source, or that source carries no list.
     */
    public List<AdBean.OperationData> getOperationData(String placeId) {
        AdBean.AdPlace place = AdConfigCache.getInstance().getPlace(placeId);
        if (place == null) {
            return null;
        }
        List<AdBean.AdSource> adList = place.getAdList();
        List<AdBean.OperationData> resultList = null;
        if (adList != null) {
            for (AdBean.AdSource adSource : adList) {
                if (adSource != null && TextUtils.equals("operation", adSource.getAdSource())) {
                    //是活动广告的话
                    resultList = adSource.getOperationData();
                    break;
                }
            }
        }
        return resultList;
    }

    /**
     * Does the same search as getOperationData but returns the whole source, so callers can read
     * more than its data list.
     */
    public AdBean.AdSource getOperationSource(String placeId) {
        AdBean.AdPlace place = AdConfigCache.getInstance().getPlace(placeId);
        if (place == null) {
            return null;
        }
        List<AdBean.AdSource> adList = place.getAdList();
        if (adList != null) {
            for (AdBean.AdSource adSource : adList) {
                if (adSource != null && TextUtils.equals("operation", adSource.getAdSource())) {
                    //是活动广告的话
                    return adSource;
                }
            }
        }
        return null;
    }

    public boolean hasPlace(String placeId) {
        return AdConfigCache.getInstance().getPlace(placeId) != null;
    }
}
