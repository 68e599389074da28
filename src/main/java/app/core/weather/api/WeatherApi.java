/*
 * Declares the weather service's HTTP endpoints for Retrofit. ApiClient turns this interface into
 * a proxy whose calls return RxJava3 Observables, each emitting a Gson-parsed BaseResponse that
 * wraps the endpoint's bean. Query maps let callers pass any set of query parameters, and no
 * request is sent until an Observable is subscribed.
 */
package app.core.weather.api;

import com.fennovel.kmwnl.module.calendar.bean.ShareBean;
import com.dorromex.baselib.base.http.BaseResponse;
import com.dorromex.weather.module.aqi.bean.AqiBean;
import com.dorromex.weather.module.aqi.bean.CityRankBean;
import com.dorromex.weather.module.city.bean.SearchCityBean;
import com.dorromex.weather.module.city.bean.SelectCityBean;
import com.dorromex.weather.module.fifteen.bean.FifteenWeatherBean;
import com.dorromex.weather.module.weather.bean.WeatherBean;
import com.dorromex.weather.module.weather.bean.WeatherCityListBean;
import com.dorromex.weather.module.weather.bean.WeatherRainBean;

import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Two methods share /common/v3/city/lists: getCityList sends no query, while selectCity adds level
 * and area_id. getShareBean's path has no leading slash, so Retrofit resolves it against the base
 * URL's path instead of the host root. getWeatherCityList is the only POST and sends a form with a
 * single data field.
 */
public interface WeatherApi {
    // 搜索城市
    @GET("/common/v3/city/search")
    Observable<BaseResponse<SearchCityBean>> searchCity(@Query("keyword") String keyword);

    // 查询城市列表
    @GET("/common/v3/city/lists")
    Observable<BaseResponse<SelectCityBean>> getCityList();

    //获取app分享信息
    @GET("common/v1/app/getShare")
    Observable<BaseResponse<ShareBean>> getShareBean();
    //获取天气信息
    @GET("/weather/v1/getHomePage")
    Observable<BaseResponse<WeatherBean>> getWeather(@QueryMap Map<String, String> params);

    //获取降雨量信息
    @GET("/weather/v3/rain")
    Observable<BaseResponse<WeatherRainBean>> getRainInfo(@QueryMap Map<String, String> params);
    //获取空气质量信息
    @GET("/weather/v3/aqi")
    Observable<BaseResponse<AqiBean>> getAqi(@QueryMap Map<String, String> params);
    //获取空气质量排名信息
    @GET("/weather/v3/ranking")
    Observable<BaseResponse<CityRankBean>> getCityRank(@QueryMap Map<String, String> params);
    //批量获取天气信息
    @POST("/weather/v3/batch")
    @FormUrlEncoded
    Observable<BaseResponse<WeatherCityListBean>> getWeatherCityList(@Field("data") String data);
    // 查询城市列表
    @GET("/common/v3/city/lists")
    Observable<BaseResponse<SelectCityBean>> selectCity(@Query("level") int level,@Query("area_id") int area_id);
    //获取15天气信息
    @GET("/weather/v3/fifteen")
    Observable<BaseResponse<FifteenWeatherBean>> getFifteenWeather(@QueryMap Map<String, String> params);



}
