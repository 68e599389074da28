package tmp;

import android.app.Application;
import com.alibaba.android.arouter.launcher.ARouter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProbeTest {
    @Test
    public void probe() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        org.robolectric.shadows.ShadowLog.stream = System.out;
        ARouter.openLog();
        java.lang.reflect.Method m = com.alibaba.android.arouter.core.LogisticsCenter.class.getDeclaredMethod("register", String.class);
        m.setAccessible(true);
        for (String n : new String[]{"Root$$arouterapi", "Providers$$arouterapi"}) m.invoke(null, "com.alibaba.android.arouter.routes.ARouter$$" + n);
        ARouter.init(app);
        Object o = ARouter.getInstance().build("/arouter/service/interceptor").navigation();
        System.out.println("PROBE interceptor=" + o);
    }
}
