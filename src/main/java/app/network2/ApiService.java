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

import f.a.a.b.e_2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import l.k0.h_2;
import l.k0.l_2;
import l.k0.q;
import l.k0.r;

/**
 * Each call returns e_2 wrapping a BaseResponse. Paths under /api and /calendar2 both use the base
 * URL set in ApiClient.
 */
public interface ApiService {


    @l.k0.e_2("/api/dream/indexPage")
    e_2<BaseResponse<CalendarZhouGonBean>> getDreamIndexPage();

    @l.k0.e_2("/calendar2/calendar/constellation")
    e_2<BaseResponse<ConstellationBean>> getConstellation(@q("xz") String xz);

    @l.k0.e_2("/calendar2/vacations/lists")
    e_2<BaseResponse<HolidaysBean>> getHolidays();

    @l.k0.e_2("/api/dream/getListByCategory")
    e_2<BaseResponse<SeachSortListBean>> getDreamsByCategory(@q("category") String category);


    @l_2("/api/schedule/del")
    e_2<BaseResponse<Object>> deleteSchedule(@r HashMap<String, String> map, @h_2("uid") String uid);

    @l_2("/api/schedule/add")
    e_2<BaseResponse<Object>> addSchedule(@r HashMap<String, String> map, @h_2("uid") String uid);

    @l_2("/api/schedule/getRemind")
    e_2<BaseResponse<RemindViewBean>> getRemind(@r HashMap<String, String> map, @h_2("uid") String uid);

    @l_2("/api/schedule/info")
    e_2<BaseResponse<RemindDetilte>> getScheduleInfo(@r HashMap<String, String> map, @h_2("uid") String uid);

    /**
     * Unlike the other schedule calls, this one sends only uid.
     */
    @l_2("/api/schedule/list")
    e_2<BaseResponse<List<RemindListBean>>> getScheduleList(@h_2("uid") String uid);


    @l_2("/api/schedule/edit")
    e_2<BaseResponse<Object>> editSchedule(@r HashMap<String, String> map, @h_2("uid") String uid);


    @l_2("/api/schedule/delay")
    e_2<BaseResponse<Object>> delaySchedule(@r HashMap<String, String> map, @h_2("uid") String uid);
    @l.k0.e_2("/calendar2/template/xz_lists")
    e_2<BaseResponse<CalendarTabBean>> getCalendarTabs(@r Map<String, String> map);

    @l.k0.e_2("/api/calendar/almanacPage")
    e_2<BaseResponse<PageData>> getAlmanacPage();

    // 搜索解梦
    @l.k0.e_2("/api/dream/searchList")
    e_2<BaseResponse<SeachListBean>> searchDreams(@q("title") String title);

    // 获取解梦详情描述
    @l.k0.e_2("/api/dream/dreamInfo")
    e_2<BaseResponse<DetitleBean>> getDreamInfo(@q("title") String title);


    @l.k0.e_2("/api/dream/homePage")
    e_2<BaseResponse<SeachViewBean>> getDreamHomePage();

    // 那年今日
    @l.k0.e_2("/api/history/thatYearToday")
    e_2<BaseResponse<ThatYearTodayBean>> getThatYearToday(@q("timestamp") String timestamp);

}
