/*
 * Handles child-view clicks in city-selection items. It casts the model to AreaInfo and switches
 * on the clicked view's id, but every id reaches the default branch and nothing more is done.
 */
package app.weather.city.select;

import android.view.View;

import com.dorromex.baselib.recycler.BaseViewHolder;
import com.dorromex.weather.module.city.SelectCityActivity;
import com.dorromex.weather.module.city.bean.AreaInfo;

public class SelectCityItemChildClickListener implements BaseViewHolder.OnChildClickListener {

    public final SelectCityActivity activity;

    public SelectCityItemChildClickListener(SelectCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChildClick(View view, Object model, int position) {
        AreaInfo areaInfo = (AreaInfo) model;
        if (view != null) {
            switch (view.getId()) {
                default:
                    break;
            }
        }
    }
}
