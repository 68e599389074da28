/*
 * Empty marker type; NewsLoader casts its presenter to NewsPresenter before use.
 */
package app.ads.listener;

public interface Presenter {


}
