package app.net;

import com.jalladex.fenbeno.http.AdBean;
import com.jalladex.fenbeno.newapi.dorromex.bean.YYNewsBean;
import com.dorromex.baselib.base.http.BaseResponse;

import l.k0.e_2;
import l.k0.q;

/**
 * Ad and feed endpoints, resolved against the base URL set in ApiClient.
 */
public interface AdApi {

    @e_2("/common/v3/ads/config")
    f.a.a.b.e_2<BaseResponse<AdBean>> getAdConfig();

    @e_2("/common/v3/feed/lists")
    f.a.a.b.e_2<BaseResponse<YYNewsBean>> getNewsFeed(
            @q("page_size") int size,
            @q("channel_id") String channels,
            @q("user_id") String mac,
            @q("place_id") String placeId);
}
