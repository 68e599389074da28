/*
 * Declares the Retrofit endpoints for dream lookups, constellations, holidays, schedules and
 * reminders, almanac pages and on-this-day history. Calls are lazy: a request is sent only when
 * the returned Observable is subscribed.
 */
package app.network2;

import com.fennovel.kmwnl.module.calendar.bean.CalendarTabBean;
import com.fennovel.kmwnl.module.calendar.bean.CalendarZhouGonBean;
import com.fennovel.kmwnl.module.calendar.bean.ConstellationBean;
import com.fennovel.kmwnl.module.calendar.bean.DetitleBean;
import com.fennovel.kmwnl.module.calendar.bean.HolidaysBean;
import com.fennovel.kmwnl.module.calendar.bean.PageData;
import com.fennovel.kmwnl.module.calendar.bean.RemindDetilte;
import com.fennovel.kmwnl.module.calendar.bean.RemindListBean;
import com.fennovel.kmwnl.module.calendar.bean.RemindViewBean;
import com.fennovel.kmwnl.module.calendar.bean.SeachListBean;
import com.fennovel.kmwnl.module.calendar.bean.SeachSortListBean;
import com.fennovel.kmwnl.module.calendar.bean.SeachViewBean;
import com.fennovel.kmwnl.module.calendar.bean.ThatYearTodayBean;
import com.dorromex.baselib.base.http.BaseResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Each call returns an Observable of a BaseResponse. Paths under /api and /calendar2 both use the base
 * URL set in ApiClient.
 */
public interface ApiService {


    /**
     * The leading slash makes each path resolve from the root of the base URL's host, not relative
     * to a base path.
     */
    @GET("/api/dream/indexPage")
    Observable<BaseResponse<CalendarZhouGonBean>> getZhouGong();

    /**
     * The xz value is sent as a URL-encoded query parameter, and Retrofit omits the parameter when
     * the value is null.
     */
    @GET("/calendar2/calendar/constellation")
    Observable<BaseResponse<ConstellationBean>> getConstellation(@Query("xz") String xz);

    @GET("/calendar2/vacations/lists")
    Observable<BaseResponse<HolidaysBean>> getHolidays();

    @GET("/api/dream/getListByCategory")
    Observable<BaseResponse<SeachSortListBean>> getOneiromancyList(@Query("category") String category);


    /**
     * These POST calls carry no body. Map entries go into the query string, and the uid argument
     * becomes the uid request header, which is left out when uid is null. Retrofit throws
     * IllegalArgumentException for a map with a null key or value.
     */
    @POST("/api/schedule/del")
    Observable<BaseResponse<Object>> deleteSchedule(@QueryMap Map<String, String> map, @Header("uid") String uid);

    @POST("/api/schedule/add")
    Observable<BaseResponse<Object>> addSchedule(@QueryMap Map<String, String> map, @Header("uid") String uid);

    @POST("/api/schedule/getRemind")
    Observable<BaseResponse<RemindViewBean>> getRemindView(@QueryMap Map<String, String> map, @Header("uid") String uid);

    @POST("/api/schedule/info")
    Observable<BaseResponse<RemindDetilte>> getScheduleInfo(@QueryMap Map<String, String> map, @Header("uid") String uid);

    /**
     * Follows the same header rule as the schedule calls but takes no query parameters. The
     * response data is a list.
     */
    @POST("/api/schedule/list")
    Observable<BaseResponse<List<RemindListBean>>> getRemindList(@Header("uid") String uid);


    @POST("/api/schedule/edit")
    Observable<BaseResponse<Object>> editSchedule(@QueryMap Map<String, String> map, @Header("uid") String uid);


    @POST("/api/schedule/delay")
    Observable<BaseResponse<Object>> delaySchedule(@QueryMap Map<String, String> map, @Header("uid") String uid);
    /**
     * The query parameters come only from the map, so the caller sets the whole parameter set.
     */
    @GET("/calendar2/template/xz_lists")
    Observable<BaseResponse<CalendarTabBean>> getCalendarTab(@QueryMap Map<String, String> map);

    @GET("/api/calendar/almanacPage")
    Observable<BaseResponse<PageData>> requestPageData();

    // 搜索解梦
    @GET("/api/dream/searchList")
    Observable<BaseResponse<SeachListBean>> searchOneiromancy(@Query("title") String title);

    // 获取解梦详情描述
    @GET("/api/dream/dreamInfo")
    Observable<BaseResponse<DetitleBean>> getOneiromancyDetail(@Query("title") String title);


    @GET("/api/dream/homePage")
    Observable<BaseResponse<SeachViewBean>> getOneiromancyHot();

    // 那年今日
    @GET("/api/history/thatYearToday")
    Observable<BaseResponse<ThatYearTodayBean>> getThatYearToday(@Query("timestamp") String timestamp);

}
