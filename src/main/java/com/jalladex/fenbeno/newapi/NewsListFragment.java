/*
 * Shows one news channel as a refreshable list with an error view. onCreate reads the channel and
 * place ids from the arguments and builds the presenter and its ad loader, and initView looks up
 * the views. onActivityCreated then attaches a new adapter plus the refresh and retry listeners,
 * each handed this fragment, and the first onResume starts the opening request. onActivityCreated
 * needs initView to have run first. The adapter takes adListener as it stands at that moment, so
 * that field must be set before then.
 */
package com.jalladex.fenbeno.newapi;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalladex.fenbeno.newapi.adapter.NewsAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dorromex.ad.newapi.NormalNewListFragment;
import com.dorromex.baselib.base.BaseFragment;
import com.dorromex.baselib.widget.nestrecyclerview.ChildRecyclerView;

import app.ad.cpunews.CpuNewsAdLoader;
import ad.manager.LayoutIds;
import lib.adshell.core.ViewIds;
import app.ads.listener.AdListener;
import app.ads.listener.NewsClickListener;
import app.ads.listener.NewsPresenter;
import app.ads.listener.NewsView;
import app.ads.listener.RefreshListener;

public abstract class NewsListFragment extends BaseFragment implements NewsView {
    public RelativeLayout errorLayout;
    public TextView fetchTipsView;
    public TextView retryView;
    public String channelId;
    public ChildRecyclerView recyclerView;
    public NewsAdapter adapter;
    public SmartRefreshLayout refreshLayout;

    public AdListener adListener;

    public NewsPresenter presenter;
    public String placeId;
    /**
     * Cleared on the first onResume so that later resumes, such as returning from another screen,
     * do not request the first page again.
     */
    public boolean firstLoad = true;
    public Handler handler;

    /**
     * With no adapter the else branch hides the error layout. With an adapter, the layout shows
     * only for a null or empty list, so 0 items shows it and 1 item hides it.
     */
    public final void updateEmptyView() {
        if (adapter != null && (adapter.dataList == null || adapter.dataList.size() == 0)) {
            errorLayout.setVisibility(View.VISIBLE);
        } else {
            errorLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView(View view) {
        recyclerView = view.findViewById(ViewIds.recycler_news_list);
        refreshLayout = view.findViewById(ViewIds.refresh_layout);
        errorLayout = view.findViewById(ViewIds.rel_error);
        retryView = view.findViewById(ViewIds.tv_error_retry);
        fetchTipsView = view.findViewById(ViewIds.tv_fetch_tips);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.fragment_news_list;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new NewsAdapter();
        // Assigns the listener reference as it is now, so pointing this fragment's adListener at
        // another object later does not reach the adapter.
        adapter.adListener = adListener;
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshLoadMoreListener(new RefreshListener(this));

        errorLayout.setOnClickListener(view -> {
            // Swallows clicks on the error layout
        });
        retryView.setOnClickListener(new NewsClickListener(this));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            channelId = getArguments().getString("arg_channel_id");
            placeId = getArguments().getString("arg_place_id");
        }
        getActivity();
        presenter = new NewsPresenter(this, placeId);
        NormalNewListFragment fragment = (NormalNewListFragment) this;
        FragmentActivity activity = fragment.getActivity();
        // Must come after the arguments are read, because it takes the place id parsed above along
        // with the activity.
        presenter.baiduLoader = new CpuNewsAdLoader(activity, fragment.placeId);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (firstLoad) {
            firstLoad = false;
            // Only plays the refresh animation; the first page is requested below
            refreshLayout.autoRefreshAnimationOnly();
            // Guards only the request; the refresh animation above still starts.
            if (presenter != null) {
                presenter.requestNews(channelId, true);
            }
        }
    }

}
