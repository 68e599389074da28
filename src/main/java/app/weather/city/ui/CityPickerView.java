/*
 * Callbacks the city picker list implements: refresh, and receive a selected area together with
 * its accompanying area list.
 */
package app.weather.city.ui;

import com.dorromex.weather.module.city.bean.AreaInfo;

import app.web.holder.WebHost;

import java.util.List;

/**
 * 城市选择列表View接口
 */
public interface CityPickerView extends WebHost {


    void refresh();

    void onAreaSelected(AreaInfo areaInfo, List<AreaInfo> areaInfos);
}
