/*
 * Plain mutable holder of four public settings fields, with no behaviour.
 */
package ad.manager;

public class AdConfig {

    public String appId;
    public String appSecret;
    public String placeId;
    public boolean enabled;
}
