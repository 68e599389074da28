/*
 * Platform tags for ad events; NULL marks an absent platform.
 */
package ad.source;

public enum AdPlatform {

    NULL,
    BAIDU,
    TT,
    GDT,
    official;

}
