/*
 * Sets span sizes for the level-city grid of the city-selection activity. Type 1 and type 2 items
 * take 3 spans; all others take 1.
 */
package app.weather.city.select;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dorromex.weather.module.city.SelectCityActivity;
import com.dorromex.weather.module.city.bean.AreaInfo;

public class SelectCityLevelSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final SelectCityActivity activity;

    public SelectCityLevelSpanSizeLookup(SelectCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int position) {
        // A null item from cityAdapter keeps the default span of 1.
        AreaInfo model = (AreaInfo) activity.cityAdapter.getItem(position);
        int spanSize = 1;
        if (model != null) {
            if (model.getType() == 1
                    || model.getType() == 2) {
                spanSize = 3;
            }
        }
        return spanSize;
    }
}
