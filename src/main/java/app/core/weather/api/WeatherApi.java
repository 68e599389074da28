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

import l.k0.d_2;
import l.k0.e_2;
import l.k0.l_2;
import l.k0.q;
import l.k0.r;

/**
 * Both getCityList and getCityListByLevel request the same city list path. getCityListByLevel also
 * sends level and area_id. The map-based methods send every entry in params as its own parameter.
 * getBatch sends a single "data" string field instead.
 */
public interface WeatherApi {
    // 搜索城市
    @e_2("/common/v3/city/search")
    f.a.a.b.e_2<BaseResponse<SearchCityBean>> searchCity(@q("keyword") String keyword);

    // 查询城市列表
    @e_2("/common/v3/city/lists")
    f.a.a.b.e_2<BaseResponse<SelectCityBean>> getCityList();

    //获取app分享信息
    @e_2("common/v1/app/getShare")
    f.a.a.b.e_2<BaseResponse<ShareBean>> getShare();
    //获取天气信息
    @e_2("/weather/v1/getHomePage")
    f.a.a.b.e_2<BaseResponse<WeatherBean>> getHomePage(@r Map<String, String> params);

    //获取降雨量信息
    @e_2("/weather/v3/rain")
    f.a.a.b.e_2<BaseResponse<WeatherRainBean>> getRain(@r Map<String, String> params);
    //获取空气质量信息
    @e_2("/weather/v3/aqi")
    f.a.a.b.e_2<BaseResponse<AqiBean>> getAqi(@r Map<String, String> params);
    //获取空气质量排名信息
    @e_2("/weather/v3/ranking")
    f.a.a.b.e_2<BaseResponse<CityRankBean>> getRanking(@r Map<String, String> params);
    //批量获取天气信息
    @l_2("/weather/v3/batch")
    @d_2
    f.a.a.b.e_2<BaseResponse<WeatherCityListBean>> getBatch(@l.k0.b("data") String data);
    // 查询城市列表
    @e_2("/common/v3/city/lists")
    f.a.a.b.e_2<BaseResponse<SelectCityBean>> getCityListByLevel(@q("level") int level,@q("area_id") int area_id);
    //获取15天气信息
    @e_2("/weather/v3/fifteen")
    f.a.a.b.e_2<BaseResponse<FifteenWeatherBean>> getFifteenDays(@r Map<String, String> params);



}
