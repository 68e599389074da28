/*
 * Exercises the drill-down from province to city to district. The select screen's first row starts
 * the level screen, whose intent is then used to build it. Clicking a city row replaces the list
 * with that city's districts, and the first row's back control returns one level. Clicking a city
 * row at the province level stores that single area in the repository.
 */
package com.dorromex.weather.module.city;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dorromex.weather.module.city.bean.AreaInfo;
import com.dorromex.weather.module.city.levelSub.LevelCitySubActivity;
import com.qiguan.handwnl.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.city.CityTests;
import app.city.area.repo.AreaRepository;

@RunWith(RobolectricTestRunner.class)
public class LevelCityTest {

    @Before
    public void setUp() throws Exception {
        CityTests.freshStart();
    }

    /**
     * Reads the display text of a level list entry: type 0 uses its area name, and any other type
     * uses its title.
     */
    static String name(LevelCitySubActivity activity, int position) {
        AreaInfo info = (AreaInfo) activity.cityAdapter.getItem(position);
        return info.getType() == 0 ? info.getAreaName() : info.getTitle();
    }

    @Test
    public void provinceDrillsDownToACity() throws Exception {
        SelectCityActivity select = Robolectric.buildActivity(SelectCityActivity.class).setup().get();
        CityTests.waitFor(() -> select.cityAdapter.getItemCount() > 0);
        CityTests.clickRow(select.cityList, 0);
        Intent intent = CityTests.nextStartedActivity();
        assertEquals(LevelCitySubActivity.class.getName(), intent.getComponent().getClassName());
        // The intent captured from the select screen is passed to buildActivity, so the level
        // screen receives exactly the extras the select screen put on it.
        LevelCitySubActivity activity = Robolectric.buildActivity(LevelCitySubActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_level_city_sub);
        // The province level is expected to hold four entries: the assertions below read the
        // province at 0 and a city at 1.
        CityTests.waitFor(() -> activity.cityAdapter.getItemCount() == 4);
        assertEquals("广东省", name(activity, 0));
        assertEquals("广州市", name(activity, 1));

        CityTests.clickRow(list, 1);
        CityTests.waitFor(() -> "广州市".equals(name(activity, 0)));
        assertEquals("天河区", name(activity, 1));
        CityTests.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_back_level).performClick();
        assertEquals("广东省", name(activity, 0));

        // Clicking row 2 at the province level ends with a store: the repository must then hold
        // exactly one area whose full name ends with 深圳市.
        CityTests.clickRow(list, 2);
        assertTrue(AreaRepository.getInstance().getAllAreas().get(0).areaFullName.endsWith("深圳市"));
        assertEquals(1, AreaRepository.getInstance().getAllAreas().size());
    }
}
