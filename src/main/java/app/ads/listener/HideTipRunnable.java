/*
 * Delayed task that hides a news list fragment's refresh tip view; NewsLoader.showNews posts it
 * 1.5 seconds after it shows the tip, so the tip disappears on its own.
 */
package app.ads.listener;

import android.view.View;

import com.jalladex.fenbeno.newapi.NewsListFragment;

public class HideTipRunnable implements Runnable {
    public final NewsListFragment fragment;

    public HideTipRunnable(NewsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.fetchTipsView.setVisibility(View.GONE);
    }
}
