package app.ads.listener;

import androidx.annotation.NonNull;

import com.jalladex.fenbeno.newapi.NewsListFragment;

public class RefreshListener implements e.v.a.b.d.d.g_2 {
    public final NewsListFragment fragment;

    public RefreshListener(NewsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(@NonNull e.v.a.b.d.a.f_2 refreshLayout) {
        NewsPresenter presenter = fragment.presenter;
        if (presenter != null) presenter.requestNews(fragment.channelId, true);
    }

    @Override
    public void c(@NonNull e.v.a.b.d.a.f_2 refreshLayout) {
        NewsPresenter presenter = fragment.presenter;
        if (presenter != null) presenter.requestNews(fragment.channelId, false);
    }

}
