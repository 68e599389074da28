/*
 * Links the fragment's refresh layout to its presenter: pull-down asks for a fresh first page of
 * the current channel and pull-up asks for the next page. With no presenter, both gestures are
 * ignored.
 */
package app.ads.listener;

import androidx.annotation.NonNull;

import com.jalladex.fenbeno.newapi.NewsListFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class RefreshListener implements OnRefreshLoadMoreListener {
    public final NewsListFragment fragment;

    public RefreshListener(NewsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Read at each gesture, so a presenter set after this listener was made is still used.
        NewsPresenter presenter = fragment.presenter;
        if (presenter != null) presenter.requestNews(fragment.channelId, true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        NewsPresenter presenter = fragment.presenter;
        if (presenter != null) presenter.requestNews(fragment.channelId, false);
    }

}
