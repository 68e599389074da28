/*
 * Handles a successful city-ranking response. It binds the response body to the activity and then
 * passes the body's full item list to the adapter.
 */
package app.weather.aqi.rank;

import com.dorromex.baselib.base.http.BaseResponse;
import com.dorromex.weather.module.aqi.AqiCityRankActivity;
import com.dorromex.weather.module.aqi.bean.CityRankBean;

import java.util.List;

import io.reactivex.rxjava3.functions.Consumer;

public class CityRankResponseConsumer implements Consumer<BaseResponse<CityRankBean>> {

    public final AqiCityRankActivity activity;

    public CityRankResponseConsumer(AqiCityRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(BaseResponse<CityRankBean> response) throws Throwable {
        // A null response or null data does nothing. Binding runs before setData, and the list is
        // skipped while the adapter is null.
        if (response != null && response.data != null) {
            AqiCityRankActivity.bindRankData(activity, response.data);
            List<CityRankBean.CityRankItem> itemList;
            itemList = response.data.getAllList();
            if (activity.adapter != null) {
                activity.adapter.setData(itemList);
            }
        }
    }
}
