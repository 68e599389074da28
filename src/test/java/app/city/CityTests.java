package app.city;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.dorromex.weather.module.city.bean.AreaInfo;
import com.dorromex.weather.module.city.db.AreaDatabase;
import com.qiguan.handwnl.FreshProcess;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.city.area.repo.AreaRepository;

/** What the city, AQI, 15-day and widget tests share: a fresh city table, the backend, waiting. */
public final class CityTests {

    private CityTests() {
    }

    public static void freshStart() throws Exception {
        FreshProcess.start();
        AreaDatabase.instance = null;
        AreaRepository.instance = null;
    }

    /** Stores a city as the city screens do. */
    public static void addCity(String province, String city, double lat, double lng) {
        AreaInfo info = new AreaInfo();
        info.areaName = city;
        info.areaFullName = province + city;
        info.provName = province;
        info.cityName = city;
        info.lat = lat;
        info.lng = lng;
        AreaRepository.getInstance().addArea(info);
    }

    /** Runs the main looper until the condition holds (answers arrive from the backend thread). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** The next activity started, once ARouter (which routes on a worker thread) has started it. */
    public static Intent nextStartedActivity() throws InterruptedException {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }

    public static void clickRow(RecyclerView list, int position) throws InterruptedException {
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
