/*
 * Sets span sizes for the hot-city grid of the city-selection activity. Type 1 items take 3 spans;
 * other items and null items take 1.
 */
package app.weather.city.select;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dorromex.weather.module.city.SelectCityActivity;
import com.dorromex.weather.module.city.bean.AreaInfo;

public class SelectCityHotSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final SelectCityActivity activity;

    public SelectCityHotSpanSizeLookup(SelectCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int position) {
        AreaInfo model = (AreaInfo) activity.hotCityAdapter.getItem(position);
        int spanSize = 1;
        // Unlike the level-city lookups, type 2 is not widened here.
        if (model != null && model.getType() == 1) {
            spanSize = 3;
        }
        return spanSize;
    }
}
