package scratch;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
@RunWith(RobolectricTestRunner.class)
public class ApiScratchTest {
    @Test public void hot() {
        backend.Backend.start();
        try {
            Object o = app.network2.ApiClient.getInstance().getApi().getOneiromancyHot().blockingFirst();
            System.out.println("HOT " + new com.google.gson.Gson().toJson(o));
        } catch (Throwable t) { t.printStackTrace(System.out); }
    }
}
