/*
 * Success side of the ad config request: it puts the returned config into the given cache and
 * saves it as JSON for the next start.
 */
package app.ad.config;

import app.storage.GsonUtils;
import app.prefs2.PrefsHelper;
import com.jalladex.fenbeno.http.AdBean;
import com.dorromex.baselib.base.http.BaseResponse;

import io.reactivex.rxjava3.functions.Consumer;

public class AdConfigSuccessConsumer implements Consumer<BaseResponse<AdBean>> {

    public final AdConfigCache configCache;

    public AdConfigSuccessConsumer(AdConfigCache configCache) {
        this.configCache = configCache;
    }

    @Override
    public void accept(BaseResponse<AdBean> response) {
        if (response == null || response.data == null) {
            return;
        }
        AdBean adConfig = response.data;
        // The map is rebuilt right after the config is replaced, so lookups never see a map left
        // from the previous config. The saved copy uses the same key that getPlace reads back.
        AdConfigCache configCache = this.configCache;
        configCache.config = adConfig;
        configCache.rebuildPlaceMap();

        PrefsHelper.putString("sp_key_ad_config", GsonUtils.toJson(adConfig));
    }
}
