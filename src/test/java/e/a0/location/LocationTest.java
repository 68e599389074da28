package e.a0.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.TextView;

import com.dorromex.weather.module.city.SelectCityActivity;
import com.qiguan.handwnl.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.city.CityTests;
import app.city.area.repo.AreaRepository;
import weather.area.model.WeatherArea;

@RunWith(RobolectricTestRunner.class)
public class LocationTest {
    SelectCityActivity activity;
    /**
     * JUnit builds a new instance for each test method, so this holds the property as it was
     * before that test changed it.
     */
    final String saved = System.getProperty("handwnl.location");

    @Before
    public void setUp() throws Exception {
        CityTests.freshStart();
        activity = Robolectric.buildActivity(SelectCityActivity.class).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        assertEquals("无定位城市", activity.locationText.getText().toString());
    }

    @After
    public void restoreLocation() {
        // System.setProperty throws on a null value, so a property that was unset is cleared
        // instead.
        if (saved == null) System.clearProperty("handwnl.location");
        else System.setProperty("handwnl.location", saved);
    }

    void locate(String setting) {
        if (setting == null) System.clearProperty("handwnl.location");
        else System.setProperty("handwnl.location", setting);
        activity.findViewById(R.id.search_page_click_search).performClick();
    }

    @Test
    public void theReportedPlaceIsStoredAsLocationCity() throws Exception {
        assertEquals("立即定位", locateButton());
        // Five fields, lat,lng,province,city,district, with no street: latitude 23.12 and
        // longitude 113.36.
        locate("23.12,113.36,广东省,广州市,天河区");
        CityTests.waitFor(() -> activity.locationText.getText().toString().equals("当前：天河区"));
        assertEquals("重新定位", locateButton());
        WeatherArea area = AreaRepository.getInstance().queryDefaultArea();
        // Province, city and district are joined without separators.
        assertEquals("广东省广州市天河区", area.areaFullName);
        assertEquals(113.36, area.lng, 0.001);
        assertEquals(1, area.defaultCity);
        assertFalse(LocationManager.getInstance().dialog.isShowing());
        // a city without districts: the street alone names the place
        locate("22.98,113.75,广东省,东莞市,,南城街道");
        CityTests.waitFor(() -> activity.locationText.getText().toString().equals("当前：南城街道"));
    }

    String locateButton() {
        return ((TextView) activity.findViewById(R.id.search_page_click_search)).getText().toString();
    }

    @Test
    public void aFailureStoresNothingAndSaysSo() throws Exception {
        locate(null);
        CityTests.waitFor(() -> "定位失败".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(AreaRepository.getInstance().queryDefaultArea());
        assertFalse(LocationManager.getInstance().dialog.isShowing());
    }
}
