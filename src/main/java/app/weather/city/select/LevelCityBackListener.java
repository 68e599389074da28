/*
 * Handles the back-a-level button of the level city picker. It removes the entry that cityMap
 * iteration reaches last, then calls showLastLevel to redraw.
 */
package app.weather.city.select;

import android.view.View;

import com.qiguan.handwnl.R;
import com.dorromex.baselib.recycler.BaseViewHolder;
import com.dorromex.weather.module.city.LevelCityFragment;
import com.dorromex.weather.module.city.bean.AreaInfo;

import java.util.List;
import java.util.Map;

public class LevelCityBackListener implements BaseViewHolder.OnChildClickListener {

    public final LevelCityFragment fragment;

    public LevelCityBackListener(LevelCityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChildClick(View childView, Object model, int position) {
        AreaInfo item = (AreaInfo) model;
        // Clicks on any other child view are ignored.
        if (childView != null && childView.getId() == R.id.tv_back_level) {
            Map.Entry<AreaInfo, List<AreaInfo>> lastLevel = null;
            // The loop walks every entry and keeps the final one. With an empty map, lastLevel
            // stays null and only showLastLevel runs.
            for (Map.Entry<AreaInfo, List<AreaInfo>> item2 : fragment.cityMap.entrySet()) {
                lastLevel = item2;
            }
            if (lastLevel != null) {
                fragment.cityMap.remove(lastLevel.getKey());
            }
            fragment.showLastLevel();
        }
    }
}
