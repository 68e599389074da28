/*
 * Empty marker type; the presenter and loader cast it to NewsListFragment.
 */
package app.ads.listener;

public interface NewsView {

}
