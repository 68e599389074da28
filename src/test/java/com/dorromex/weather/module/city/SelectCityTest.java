/*
 * Checks search on the city picker. Typing fills the search adapter with entries whose search text
 * joins province, city and district with spaces. Picking the first entry stores it as the only
 * area and marks it default. Picking it again shows a toast and leaves the repository at one area.
 */
package com.dorromex.weather.module.city;

import static org.junit.Assert.assertEquals;

import com.dorromex.weather.module.city.bean.AreaInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.city.CityTests;
import app.city.area.repo.AreaRepository;

@RunWith(RobolectricTestRunner.class)
public class SelectCityTest {

    @Before
    public void setUp() throws Exception {
        CityTests.freshStart();
    }

    @Test
    public void searchFindsACityAndPickingItStoresItOnce() throws Exception {
        SelectCityActivity activity = Robolectric.buildActivity(SelectCityActivity.class).setup().get();
        // The hot city list is awaited, so the search text is set only after the screen's first
        // load has filled it.
        CityTests.waitFor(() -> activity.hotCityAdapter.getItemCount() > 0);
        activity.searchInput.setText("天河");
        CityTests.waitFor(() -> activity.searchAdapter.getItemCount() > 0);
        assertEquals("广东省 广州市 天河区", ((AreaInfo) activity.searchAdapter.getItem(0)).getSearchText());

        CityTests.clickRow(activity.searchResultList, 0);
        assertEquals(1, AreaRepository.getInstance().getAllAreas().size());
        assertEquals(1, AreaRepository.getInstance().getAllAreas().get(0).defaultCity);
        CityTests.clickRow(activity.searchResultList, 0);
        // The duplicate pick is detected before storing: the count stays at one and only the toast
        // reports it.
        assertEquals("该城市已在列表中～", ShadowToast.getTextOfLatestToast());
        assertEquals(1, AreaRepository.getInstance().getAllAreas().size());
    }
}
