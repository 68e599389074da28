/*
 * Turns a list of weather areas into one WeatherPageFragment per area and hands them to the
 * attached view; the first area is also reported to the view as the selected item at index zero.
 */
package app.weather.presenter;

import app.web.holder.WebHolder;
import app.weather.view.WeatherPageView;
import lib.common.core.util.StringUtils;
import weather.area.model.WeatherArea;

import java.util.ArrayList;
import java.util.List;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import com.dorromex.weather.module.weather.WeatherPageFragment;

public class WeatherPagerPresenter extends WebHolder<WeatherPageView> {
    public List<WeatherArea> areas;

    public void showAreas(List<WeatherArea> list) {
        // When StringUtils.isEmpty reports the list empty, the earlier areas and pages are kept.
        if (StringUtils.isEmpty(list)) {
            return;
        }
        areas = list;

        if (agent != null) {
            agent.showItemClick(list.get(0), 0);
        }

        // One page fragment per area
        List<WeatherPageFragment> fragmentList = new ArrayList<>();
        for (WeatherArea area : list) {
            WeatherPageFragment fragment = new WeatherPageFragment();
            Bundle bundle = new Bundle();
            // Each fragment gets its area under "arg_area", so three areas yield three fragments
            // in list order.
            bundle.putSerializable("arg_area", area);
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }


        if (agent != null) {
            agent.showPages(fragmentList);
        }

    }

}
