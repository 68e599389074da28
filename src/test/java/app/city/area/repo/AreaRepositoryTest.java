/*
 * Checks AreaRepository on a fresh area database. It covers containment of added areas, replacing
 * the default with a located city, the change event, and the order and default flags of the stored
 * list.
 */
package app.city.area.repo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorromex.weather.module.city.bean.AreaInfo;
import com.dorromex.weather.module.city.db.AreaDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.storage.DisposableManager;
import io.reactivex.rxjava3.disposables.Disposable;

import weather.area.model.WeatherArea;

@RunWith(RobolectricTestRunner.class)
public class AreaRepositoryTest {

    @Before
    public void freshDatabase() {
        // Dropping both singletons gives the test a newly built database and repository.
        AreaDatabase.instance = null;
        AreaRepository.instance = null;
    }

    static AreaInfo info(String name, String fullName) {
        AreaInfo info = new AreaInfo();
        info.areaName = name;
        info.areaFullName = fullName;
        return info;
    }

    @Test
    public void firstAreaIsDefaultAndLocationCityComesFirst() {
        AreaRepository repository = AreaRepository.getInstance();
        repository.addArea(info("杭州市", "浙江省杭州市"));
        repository.addArea(info("南京市", "江苏省南京市"));
        // A separately built AreaInfo with the same names counts as contained, while an area that
        // was never added does not.
        assertTrue(repository.containsArea(info("杭州市", "浙江省杭州市")));
        assertFalse(repository.containsArea(info("成都市", "四川省成都市")));

        WeatherArea located = new WeatherArea();
        located.areaName = "天河区";
        located.areaFullName = "广东省广州市天河区";
        located.locationCity = 1;
        // The first replace stores the located city; after its full name changes, a second replace
        // updates that entry instead of adding one, as the later size of 3 shows.
        repository.replaceDefaultArea(located);
        located.areaFullName = "广东省深圳市";
        // a subscriber told of the change already reads the new location city as the default
        List<String> told = new ArrayList<>();
        // The subscriber reads the default at the moment it is told, so the one entry shows the
        // store is updated before the event goes out.
        Disposable subscriber = DisposableManager.getInstance().subject.subscribe(event -> told.add(repository.getDefaultArea().areaFullName));
        repository.replaceDefaultArea(located);
        subscriber.dispose();
        assertEquals(Arrays.asList("广东省深圳市"), told);

        List<WeatherArea> areas = repository.getAllAreas();
        assertEquals(3, areas.size());
        assertEquals("广东省深圳市", areas.get(0).areaFullName);
        // The location city comes first with defaultCity 0, and the defaultCity values of the two
        // added areas sum to 1.
        assertEquals(0, areas.get(0).defaultCity);
        assertEquals(1, areas.get(1).defaultCity + areas.get(2).defaultCity);
        assertEquals("广东省深圳市", repository.queryDefaultArea().areaFullName);
    }
}
