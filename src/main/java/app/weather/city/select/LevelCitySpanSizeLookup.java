/*
 * Sets span sizes for the level city grid. Items of type 1 or 2 take 3 spans; others, including
 * null items, take 1.
 */
package app.weather.city.select;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dorromex.weather.module.city.LevelCityFragment;
import com.dorromex.weather.module.city.bean.AreaInfo;

public class LevelCitySpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final LevelCityFragment fragment;

    public LevelCitySpanSizeLookup(LevelCityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        AreaInfo model = (AreaInfo) fragment.cityAdapter.getItem(position);
        int spanSize = 1;
        if (model != null) {
            // These are the types that LevelCityItemClickListener ignores on tap.
            if (model.getType() == 1
                    || model.getType() == 2) {
                spanSize = 3;
            }
        }
        return spanSize;
    }
}
