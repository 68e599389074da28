/*
 * Handles item taps in the city-selection activity's list. If the area repository already contains
 * the area, it shows a toast. Otherwise it adds the area and routes to "/wnl/homepage".
 */
package app.weather.city.select;

import android.widget.Toast;

import com.dorromex.baselib.recycler.BaseViewHolder;
import com.dorromex.weather.module.city.SelectCityActivity;
import com.dorromex.weather.module.city.bean.AreaInfo;

import app.city.area.repo.AreaRepository;
import app.storage.ToastUtils;
import com.alibaba.android.arouter.launcher.ARouter;

public class SelectCityItemClickListener implements BaseViewHolder.OnItemClickListener{

    public final SelectCityActivity activity;

    public SelectCityItemClickListener(SelectCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(Object model, int position) {
        AreaInfo areaInfo = (AreaInfo) model;
        // Checking first keeps this path from adding an area the repository already reports.
        boolean exists = AreaRepository.getInstance().containsArea(areaInfo);
        if (exists) {
            ToastUtils.show("该城市已在列表中～", Toast.LENGTH_LONG);
        } else {
            AreaRepository.getInstance().addArea(areaInfo);
            ARouter.getInstance().build("/wnl/homepage").navigation();
        }
    }
}
