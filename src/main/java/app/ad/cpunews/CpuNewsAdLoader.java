/*
 * Fetches Baidu native content items and hands them to the NewsLoader base class as IYYNewsModel
 * objects. The constructor builds one NativeCPUManager per loader, using the app id from the
 * cached AdConfig and the inner CpuAdListener. loadNews records the refresh flag in the shared
 * refreshing field and then starts a request. The listener later reads that flag, so a second load
 * started before the first answers changes how the first result is shown. The listener ends a load
 * with showNews when at least one non-ad item remains, and with finishLoading otherwise.
 */
package app.ad.cpunews;

import android.content.Context;

import com.baidu.mobads.nativecpu.CPUAdRequest;
import com.baidu.mobads.nativecpu.CpuLpFontSize;
import com.baidu.mobads.nativecpu.IBasicCPUData;
import com.baidu.mobads.nativecpu.NativeCPUManager;
import com.jalladex.fenbeno.newapi.adapter.model.IYYNewsModel;
import com.dorromex.ad.newapi.baidu.bean.BaiDuNewsProxyBean;

import app.ads.listener.NewsLoader;
import app.ad.config.AdConfigCache;
import ad.manager.AdConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class CpuNewsAdLoader extends NewsLoader {

    public NativeCPUManager cpuManager;

    public String customUserId;

    public boolean refreshing;

    public CpuNewsAdLoader(Context context, String placeId) {
        this.placeId = placeId;

        AdConfig config = AdConfigCache.getInstance().settings;
        // With no cached settings, the manager is created with an empty app id instead of failing
        // here.
        String cpuId = (config != null ? config.appId : "");

        // A UUID string has 32 hex digits once its four dashes are removed; the first 16 are kept
        // and reused for every request this loader makes.
        customUserId = UUID.randomUUID().toString().replace("-", "").substring(0, 16);

        cpuManager = new NativeCPUManager(context, cpuId, new CpuAdListener());
        cpuManager.setLpFontSize(CpuLpFontSize.REGULAR);
        cpuManager.setLpDarkMode(false);
    }

    @Override
    public void loadNews(String channel, int pageSize, boolean refresh) {
        // The flag is stored before parsing, so it is already set even on the early-return path.
        refreshing = refresh;
        int newsChannel;

        try {
            // A non-numeric or null channel, such as "abc", throws here; the load then ends
            // through finishLoading and no request is sent.
            newsChannel = Integer.parseInt(channel);
        } catch (Exception e) {
            finishLoading();
            return;
        }

        CPUAdRequest.Builder builder = new CPUAdRequest.Builder();
        builder.setDownloadAppConfirmPolicy(1);
        builder.setCustomUserId(customUserId);
        // The request parameters are rebuilt and reapplied on each load, so every request carries
        // the same custom user id.
        cpuManager.setRequestParameter(builder.build());

        cpuManager.setRequestTimeoutMillis(10000);
        cpuManager.loadAd(pageSize, newsChannel, true);
    }

    public class CpuAdListener implements NativeCPUManager.CPUAdListener {

        @Override
        public void onAdLoaded(List<IBasicCPUData> list) {
            ArrayList<IYYNewsModel> yyNewsList = new ArrayList<IYYNewsModel>();
            if (list != null) {
                for (IBasicCPUData basicCPUData : list) {
                    // Null entries are dropped, as are items whose type is "ad" in any letter
                    // case, such as "AD". Only content items are wrapped.
                    if (basicCPUData == null || "ad".equalsIgnoreCase(basicCPUData.getType())) { // filter ad type
                        continue;
                    }
                    IYYNewsModel yyNewsModel = new BaiDuNewsProxyBean(basicCPUData);
                    yyNewsList.add(yyNewsModel);
                }
            }
            // A null list, an empty list or a list that held only ads all lead to finishLoading,
            // so the caller sees loading end with no news.
            if (yyNewsList.size() > 0) {
                showNews(yyNewsList, refreshing);
            } else {
                CpuNewsAdLoader.this.finishLoading();
            }
        }

        @Override
        public void onAdError(String message, int code) {
            // The error message and code are dropped; the caller only learns that loading stopped.
            CpuNewsAdLoader.this.finishLoading();
        }

        @Override
        public void onAdImpression() {
            // do nothing
        }

        @Override
        public void onAdClick() {
            // do nothing
        }

        @Override
        public void onAdStatusChanged(String appPackageName) {

        }

        @Override
        public void onVideoDownloadSuccess() {

        }

        @Override
        public void onVideoDownloadFailed() {

        }

        @Override
        public void onContentClick() {

        }

        @Override
        public void onContentImpression() {

        }
    }
}
