package app.ad.splash2;

/**
 * Mutable state shared with SplashLifecycleCallbacks. The fields are public and written from
 * lifecycle callbacks.
 */
public class SplashState {
    public String placeId;

    public Callback listener;

    public interface Callback {
    }

    // activity counter
    public int activityCount = 0;

    // should show splash when start again?
    public boolean pendingShow = false;

    // the time to stop
    public long lastStopTime;
}
