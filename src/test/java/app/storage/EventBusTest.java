/*
 * Checks that DisposableManager delivers posted events only to subscribers of the matching type,
 * and stops delivering once the owner is disposed. The io scheduler is replaced by trampoline so
 * posting runs inline. The main looper is idled before each assertion so anything queued on the
 * main thread has run.
 */
package app.storage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EventBusTest {

    @After
    public void reset() {
        // Undoes the scheduler override so later tests get the real io scheduler.
        RxJavaPlugins.reset();
    }

    @Test
    public void deliversTheSubscribedTypeUntilTheOwnerIsDisposed() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        DisposableManager bus = DisposableManager.getInstance();
        Object owner = new Object();
        List<String> received = new ArrayList<>();
        bus.subscribe(owner, String.class, received::add);

        bus.post("tab_weather");
        // An Integer event; the String subscriber must not receive it, so the list keeps a single
        // entry.
        bus.post(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("tab_weather"), received);

        bus.dispose(owner);
        bus.post("tab_almanac");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("tab_weather"), received);
    }
}
