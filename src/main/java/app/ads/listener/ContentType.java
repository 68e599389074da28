/*
 * Enumerates two content kinds, news and video, and carries no other state.
 */
package app.ads.listener;

public enum ContentType {
    NEWS,
    VIDEO
}
