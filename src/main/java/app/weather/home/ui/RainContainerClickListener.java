/*
 * Handles child-view clicks in the weather page list. A click on the rain container opens the rain
 * warning route, passing the fragment's current area as the serializable "area" extra.
 */
package app.weather.home.ui;

import com.qiguan.handwnl.R;
import com.dorromex.baselib.recycler.BaseViewHolder;
import com.dorromex.weather.module.weather.WeatherPageFragment;
import com.dorromex.weather.module.weather.adapter.model.BaseWeatherModel;

import com.alibaba.android.arouter.launcher.ARouter;
import android.view.View;

public class RainContainerClickListener implements BaseViewHolder.OnChildClickListener {
    public final WeatherPageFragment fragment;
    public RainContainerClickListener(WeatherPageFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onChildClick(View childView, Object item, int position) {
        // The item must be a BaseWeatherModel, or this cast throws before the id is checked.
        BaseWeatherModel weatherModel = (BaseWeatherModel) item;
        // Clicks on any other child, or made while the fragment has no area, are ignored.
        if (childView.getId() == R.id.rel_rain_container && this.fragment.area !=null){
            ARouter.getInstance().build("/weather/rainWarning").withSerializable("area", this.fragment.area).navigation();
        }
    }
}
