/*
 * Handles taps on the level list of the city-selection activity. Rows of type 1 or 2 are ignored.
 * A row with nextAreaType 1 opens the sub-level route with the tapped AreaInfo. Any other row is
 * added to the area repository before routing home.
 */
package app.weather.city.select;

import com.dorromex.baselib.recycler.BaseViewHolder;
import com.dorromex.weather.module.city.SelectCityActivity;
import com.dorromex.weather.module.city.bean.AreaInfo;

import app.city.area.repo.AreaRepository;
import app.storage.ToastUtils;
import com.alibaba.android.arouter.launcher.ARouter;
import android.os.Bundle;
import android.widget.Toast;

public class SelectCityLevelItemClickListener implements BaseViewHolder.OnItemClickListener{

    public final SelectCityActivity activity;

    public SelectCityLevelItemClickListener(SelectCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(Object model, int position) {
        AreaInfo areaInfo = (AreaInfo) model;
        if (areaInfo.getType() == 2
                || areaInfo.getType() == 1) {
            return;
        }
        if (areaInfo.getNextAreaType() == 1) {
            // 进入到下级列表页面
            if (SelectCityActivity.presenterOf(activity) != null) {
                // Navigation only happens when presenterOf returns a presenter. The AreaInfo is
                // put into the Bundle as a Serializable under the LEVEL_CITY_BEAN key.
                Bundle bundle = new Bundle();
                bundle.putSerializable("LEVEL_CITY_BEAN", areaInfo);
                ARouter.getInstance()
                        .build("/weather/searchCityLeventSub")
                        .with(bundle)
                        .navigation(null);
            }
        } else {
            // 添加到列表返回到主页面
            boolean exists = AreaRepository.getInstance().containsArea(areaInfo);
            // An area the repository already contains gets a toast and is not added again.
            if (exists) {
                ToastUtils.show("该城市已在列表中～", Toast.LENGTH_LONG);
            } else {
                AreaRepository.getInstance().addArea(areaInfo);
                ARouter.getInstance().build("/wnl/homepage").navigation();
            }
        }
    }
}
