package app.startup;

import android.app.Application;
import android.content.Context;

/**
 * The app's Application. instance, appContext and context name the same object, set first in
 * onCreate.
 */
public class BaseApplication extends Application {
    public static BaseApplication instance;
    public static Context appContext;
    public static Context context;

    public static Application getApplication() {
        return instance;
    }

    @Override
    public void onCreate() {
        instance = this;
        appContext = this;
        context = this;
        super.onCreate();
    }

    /**
     * Starts the third-party SDKs once the user has accepted the agreement (WnlApp fills it).
     */
    public void initSdk() {
    }
}
