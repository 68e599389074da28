/*
 * Drives the AQI tab fragment inside a bare activity with one stored city. It waits for the list
 * adapter to fill, then checks the header row against the first model's AQI bean and checks that
 * rebinding the header invalidates its gauge view. It also checks that the detail button and the
 * rank row each start their activity. Finally, the last row's station list must show three entries
 * until its toggle expands it to all of them.
 */
package com.dorromex.weather.module.aqi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dorromex.weather.module.aqi.adapter.viewholder.AqiHeaderViewHolder;
import com.dorromex.weather.module.aqi.adapter.viewholder.AqiStationDataViewHolder;
import com.dorromex.weather.module.aqi.bean.AqiBean;
import com.dorromex.weather.module.weather.adapter.model.BaseWeatherModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.city.CityTests;

@RunWith(RobolectricTestRunner.class)
public class AqiTabFragmentTest {

    @Before
    public void setUp() throws Exception {
        CityTests.freshStart();
        CityTests.addCity("浙江省", "杭州市", 30.27, 120.16);
    }

    @Test
    public void showsTheDefaultCitysAqiAndExpandsTheStations() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AqiTabFragment fragment = new AqiTabFragment();
        // commitNow attaches the fragment synchronously, so its views and adapter exist before the
        // waits below start polling them.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        CityTests.waitFor(() -> fragment.listAdapter.getItemCount() > 0);
        assertEquals("杭州市", fragment.cityTitle.getText().toString());
        AqiBean bean = ((BaseWeatherModel) fragment.listAdapter.getItem(0)).getAqiBean();
        RecyclerView list = fragment.aqiRecycler;
        CityTests.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        AqiHeaderViewHolder header = (AqiHeaderViewHolder) list.findViewHolderForAdapterPosition(0);
        // The header shows the AQI cast to int, so a value of 57.8 is expected as "57":
        // truncation, not rounding.
        assertEquals(String.valueOf((int) bean.getAqiInfo().getAqi()), header.aqiValue.getText().toString());
        assertEquals(bean.getAqiInfo().getAqiText(), header.aqiText.getText().toString());
        // a new value on the drawn gauge redraws it
        shadowOf(header.aqiView).clearWasInvalidated();
        header.bindAqi((BaseWeatherModel) fragment.listAdapter.getItem(0));
        assertTrue(shadowOf(header.aqiView).wasInvalidated());

        header.aqiDetailButton.performClick();
        assertEquals(AqiDetailActivity.class.getName(), CityTests.nextStartedActivity().getComponent().getClassName());
        int rank = 0;
        while (((BaseWeatherModel) fragment.listAdapter.getItem(rank)).getItemType() != 1007) rank++;
        CityTests.clickRow(list, rank);
        assertEquals(AqiCityRankActivity.class.getName(), CityTests.nextStartedActivity().getComponent().getClassName());

        // The last adapter position is taken as the station row. Scrolling there first lets the
        // recycler create its view holder, and the wait covers the time until
        // findViewHolderForAdapterPosition stops returning null.
        int stations = fragment.listAdapter.getItemCount() - 1;
        list.scrollToPosition(stations);
        CityTests.waitFor(() -> list.findViewHolderForAdapterPosition(stations) != null);
        AqiStationDataViewHolder holder = (AqiStationDataViewHolder) list.findViewHolderForAdapterPosition(stations);
        // Requiring more than three stations keeps the collapsed count of 3 apart from the
        // expanded full count, so the toggle's effect can be seen.
        assertTrue(bean.getStationData().size() > 3);
        assertEquals(3, holder.stationAdapter.getItemCount());
        holder.toggleContainer.performClick();
        assertEquals(bean.getStationData().size(), holder.stationAdapter.getItemCount());
        assertEquals("点击收起", holder.toggleText.getText().toString());
    }
}
