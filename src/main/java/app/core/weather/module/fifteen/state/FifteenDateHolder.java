package app.core.weather.module.fifteen.state;

/**
 * The day ("MM/dd") the 15-day tab is to show when it is next shown; the tab clears it once used.
 */
public class FifteenDateHolder {
    public static FifteenDateHolder instance;

    public String pendingDate;

    public static synchronized FifteenDateHolder instance() {
        if (instance == null) {
            instance = new FifteenDateHolder();
        }
        return instance;
    }
}
