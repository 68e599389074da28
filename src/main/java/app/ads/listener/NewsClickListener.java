/*
 * Click handler for the fragment's error layout: it starts an automatic pull-to-refresh and hides
 * the error layout so the list can load again.
 */
package app.ads.listener;

import android.view.View;

import com.jalladex.fenbeno.newapi.NewsListFragment;

public class NewsClickListener implements View.OnClickListener {
    public final NewsListFragment fragment;

    public NewsClickListener(NewsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.refreshLayout.autoRefresh();
        fragment.errorLayout.setVisibility(View.GONE);
    }


}
