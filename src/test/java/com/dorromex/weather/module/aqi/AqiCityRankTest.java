package com.dorromex.weather.module.aqi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorromex.weather.module.aqi.bean.CityRankBean;
import com.dorromex.weather.module.city.bean.AreaInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.city.CityTests;
import app.city.area.repo.AreaRepository;

@RunWith(RobolectricTestRunner.class)
public class AqiCityRankTest {

    @Before
    public void setUp() throws Exception {
        CityTests.freshStart();
        AreaInfo hangzhou = new AreaInfo();
        hangzhou.areaName = "杭州市";
        hangzhou.areaFullName = "浙江省杭州市";
        hangzhou.provName = "浙江省";
        hangzhou.cityName = "杭州市";
        hangzhou.lat = 30.27;
        hangzhou.lng = 120.16;
        AreaRepository.getInstance().addArea(hangzhou);
    }

    @Test
    public void citiesAreListedInAqiOrderAndTheSortRowReversesThem() throws Exception {
        AqiCityRankActivity activity = Robolectric.buildActivity(AqiCityRankActivity.class).setup().get();
        CityTests.waitFor(() -> activity.adapter.getItemCount() > 1);
        List<CityRankBean.CityRankItem> items = activity.adapter.dataList;
        for (int i = 1; i < items.size(); i++) {
            assertTrue(items.get(i - 1).getAqi() <= items.get(i).getAqi());
        }
        assertEquals(items.get(0).getCity(), activity.bestCityName.getText().toString());
        assertEquals(items.get(items.size() - 1).getCity(), activity.badCityName.getText().toString());

        String best = items.get(0).getCity();
        activity.sortLayout.performClick();
        assertEquals(best, ((CityRankBean.CityRankItem) activity.adapter.dataList.get(items.size() - 1)).getCity());
        assertTrue(activity.sortAscending);
    }
}
