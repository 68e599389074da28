/*
 * Plain record of one sign: its tag, display name, "month.day" start and end strings, and icon
 * resource id, all filled in by ConstellationCache.
 */
package app.calendar.data;

public class ConstellationInfo {
    public String key;
    public String name;
    public String startDate;
    public String endDate;
    public int iconRes;

    public ConstellationInfo(String key, String name, String startDate, String endDate, int iconRes) {
        this.key = key;
        this.name = name;
        this.startDate = startDate;
        this.endDate = endDate;
        this.iconRes = iconRes;
    }
}
