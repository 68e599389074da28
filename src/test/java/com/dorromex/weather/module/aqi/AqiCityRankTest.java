/*
 * Checks the air quality ranking screen for cities. With one stored city set up, the activity
 * loads a ranked list. The test checks that the list runs in ascending AQI order and that its
 * first and last entries fill the best and worst name labels. It then checks that tapping the sort
 * row reverses the order.
 */
package com.dorromex.weather.module.aqi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorromex.weather.module.aqi.bean.CityRankBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.city.CityTests;

@RunWith(RobolectricTestRunner.class)
public class AqiCityRankTest {

    @Before
    public void setUp() throws Exception {
        CityTests.freshStart();
        CityTests.addCity("浙江省", "杭州市", 30.27, 120.16);
    }

    @Test
    public void citiesAreListedInAqiOrderAndTheSortRowReversesThem() throws Exception {
        AqiCityRankActivity activity = Robolectric.buildActivity(AqiCityRankActivity.class).setup().get();
        // Waiting for more than one item means the order loop and the first-versus-last
        // comparisons work on distinct rows.
        CityTests.waitFor(() -> activity.adapter.getItemCount() > 1);
        List<CityRankBean.CityRankItem> items = activity.adapter.dataList;
        for (int i = 1; i < items.size(); i++) {
            assertTrue(items.get(i - 1).getAqi() <= items.get(i).getAqi());
        }
        assertEquals(items.get(0).getCity(), activity.bestCityName.getText().toString());
        assertEquals(items.get(items.size() - 1).getCity(), activity.badCityName.getText().toString());

        String best = items.get(0).getCity();
        activity.sortLayout.performClick();
        // After one click, the city that was first must sit at the last index, and the ascending
        // flag is expected to read true.
        assertEquals(best, ((CityRankBean.CityRankItem) activity.adapter.dataList.get(items.size() - 1)).getCity());
        assertTrue(activity.sortAscending);
    }
}
