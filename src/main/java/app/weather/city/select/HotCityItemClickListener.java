/*
 * Handles taps in the hot-city grid. If the tapped AreaInfo is already in the area repository, it
 * shows a toast. Otherwise it adds the area and routes to "/wnl/homepage".
 */
package app.weather.city.select;

import android.widget.Toast;

import com.dorromex.baselib.recycler.BaseViewHolder;
import com.dorromex.weather.module.city.HotCityFragment;
import com.dorromex.weather.module.city.bean.AreaInfo;

import app.city.area.repo.AreaRepository;
import app.storage.ToastUtils;
import com.alibaba.android.arouter.launcher.ARouter;

public class HotCityItemClickListener implements BaseViewHolder.OnItemClickListener{

    public final HotCityFragment fragment;

    public HotCityItemClickListener(HotCityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(Object model, int position) {
        AreaInfo item = (AreaInfo) model;
        // The containsArea check runs before addArea, so tapping an area that is already present
        // only repeats the toast.
        boolean exists = AreaRepository.getInstance().containsArea(item);
        if (exists) {
            ToastUtils.show("该城市已在列表中～", Toast.LENGTH_LONG);
        } else {
            AreaRepository.getInstance().addArea(item);
            ARouter.getInstance().build("/wnl/homepage").navigation();
        }
    }
}
