package e.a0.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.dorromex.weather.module.city.db.AreaDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.city.area.repo.AreaRepository;
import app.storage.DisposableManager;
import app.weather.model.holder.StateHolder;
import weather.area.model.WeatherArea;

@RunWith(RobolectricTestRunner.class)
public class LocationTest {
    final List<Integer> states = new ArrayList<>();
    FragmentActivity activity;

    @Before
    public void setUp() {
        AreaDatabase.instance = null;
        AreaRepository.instance = null;
        DisposableManager.getInstance().subject.ofType(StateHolder.class).subscribe(state -> states.add(state.state));
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    void locate(String setting) {
        if (setting == null) System.clearProperty("handwnl.location");
        else System.setProperty("handwnl.location", setting);
        LocationManager.getInstance().locateFromActivity(activity, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(LocationManager.getInstance().dialog.isShowing());
    }

    @Test
    public void theReportedPlaceIsStoredAsLocationCity() {
        locate("23.12,113.36,广东省,广州市,天河区");
        WeatherArea area = AreaRepository.getInstance().queryDefaultArea();
        assertEquals("广东省广州市天河区", area.areaFullName);
        assertEquals("天河区", area.areaName);
        assertEquals(113.36, area.lng, 0.001);
        assertEquals(List.of(1), states);
    }

    @Test
    public void aFailureStoresNothingAndReportsIt() {
        locate(null);
        assertNull(AreaRepository.getInstance().queryDefaultArea());
        assertEquals(List.of(2), states);
    }
}
