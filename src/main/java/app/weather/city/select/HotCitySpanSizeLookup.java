/*
 * Sets span sizes for the hot-city grid. An AreaInfo of type 1 takes 3 spans, and any other item
 * takes 1.
 */
package app.weather.city.select;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dorromex.weather.module.city.HotCityFragment;
import com.dorromex.weather.module.city.bean.AreaInfo;

public class HotCitySpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final HotCityFragment fragment;

    public HotCitySpanSizeLookup(HotCityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        // A null item from getItem keeps the default span of 1.
        AreaInfo model = (AreaInfo) fragment.cityAdapter.getItem(position);
        int spanSize = 1;
        if (model != null && model.getType() == 1) {
            spanSize = 3;
        }
        return spanSize;
    }
}
