/*
 * Declares the backend endpoints for Retrofit, which ApiClient turns into a working
 * implementation. Each call returns an RxJava Observable of a BaseResponse wrapper, whose data
 * field carries the parsed body.
 */
package app.net;

import com.jalladex.fenbeno.http.AdBean;
import com.jalladex.fenbeno.newapi.dorromex.bean.YYNewsBean;
import com.dorromex.baselib.base.http.BaseResponse;
import com.dorromex.baselib.common.update.bean.UpdateBean;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AdApi {

    @GET("/common/v3/ads/config")
    Observable<BaseResponse<AdBean>> getAdConfig();

    @GET("/common/v3/feed/lists")
    Observable<BaseResponse<YYNewsBean>> getNews(
            @Query("page_size") int size,
            @Query("channel_id") String channels,
            @Query("user_id") String mac,
            @Query("place_id") String placeId);

    @GET("/common/v3/app/update")
    Observable<BaseResponse<UpdateBean>> checkUpdate();

    /**
     * A form-encoded POST that sends the whole payload as one field named data; report below has
     * the same shape.
     */
    @FormUrlEncoded
    @POST("/common/v3/app/feedback")
    Observable<BaseResponse<Object>> submitFeedback(@Field("data") String data);

    @FormUrlEncoded
    @POST("/common/v3/app/report")
    Observable<BaseResponse<Object>> report(@Field("data") String data);
}
