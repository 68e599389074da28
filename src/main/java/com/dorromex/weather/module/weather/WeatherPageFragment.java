/*
 * Shows one area's weather as a nested-scrolling list with pull-to-refresh and a floating ad on
 * top. The area is read from the fragment arguments in onCreate, views are bound in onCreateView,
 * and the adapter and listeners are wired in onActivityCreated, so listAdapter is null before
 * that. Weather is fetched through WeatherPagePresenter, which reports back through showModels or
 * showError; resumes fetch again unless the first load finds no area. Pause and resume post marker
 * objects onto the shared DisposableManager subject, and showFloatAd asks for the ad again on
 * resume and on refresh.
 */
package com.dorromex.weather.module.weather;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qiguan.handwnl.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dorromex.baselib.base.mvp.BaseMvpFragment;
import com.dorromex.baselib.widget.nestrecyclerview.ChildRecyclerView;
import com.dorromex.baselib.widget.nestrecyclerview.ParentRecyclerView;
import com.dorromex.weather.mid.ad.sdk.floatad.WeatherFloatAdView;
import com.dorromex.weather.module.weather.adapter.WeatherPageListAdapter;
import com.dorromex.weather.module.weather.adapter.model.BaseWeatherModel;
import com.dorromex.weather.module.weather.adapter.viewholder.NewsViewHolder;
import com.dorromex.weather.module.weather.bean.WeatherBean;
import com.dorromex.weather.module.weather.presenter.WeatherPagePresenter;

import ad.manager.AdLoader;
import ad.source.AdPlatform;
import ad.source.AdRequest;
import ad.source.AdSourceChain;
import ad.source.AdSourceItem;
import ad.source.AdSourceLoader;
import app.ad.splash2.SplashAdWithViewHelper;
import app.storage.DimenUtils;
import app.storage.DisposableManager;
import app.storage.GsonUtils;
import app.prefs.KeyValueStore;
import app.web.holder.WebHolder;
import app.web.holder.WebHost;
import app.core.base.dialog.panel.ItemKind;
import app.core.base.dialog.panel.PanelStates;
import app.core.weather.mid.ad.sdk.floatad.FloatAdListener;
import weather.area.model.WeatherArea;
import app.weather.model.holder.EmptyMarker;
import app.weather.model.holder.OffsetHolder;
import app.weather.home.ui.RainContainerClickListener;
import app.weather.home.ui.WeatherAdapterCallback;
import app.weather.home.ui.WeatherScrollListener;
import app.weather.view.WeatherListView;
import app.stats.event.AdAction;
import app.stats.event.AdEventTracker;
import app.base.common.utils.DisplayUtils;

import java.util.List;
import app.startup.BaseApplication;
import io.reactivex.rxjava3.subjects.Subject;

public class WeatherPageFragment extends BaseMvpFragment implements WeatherListView {

    public ParentRecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public WeatherPageListAdapter listAdapter;
    public WeatherFloatAdView floatAd;

    /**
     * Area whose weather this page shows; it stays null when the fragment was created without an
     * "arg_area" argument, which sends the first resume down the error path.
     */
    public WeatherArea area;
    /**
     * Page index posted inside an OffsetHolder on every resume; this class never assigns it, so it
     * keeps 0 unless it is set from outside.
     */
    public int position;
    /**
     * Becomes true once the float ad has been moved under the first non-zero top that the adapter
     * reports, so later reports leave the margin alone.
     */
    public boolean topMarginSet = false;
    /**
     * Mirrors the list's panel state (set by ParentRecyclerView.setState).
     */
    public boolean expanded = true;

    @Override
    public WebHolder createPresenter() {
        // Other methods cast presenter back to WeatherPagePresenter, so this must keep returning
        // that type.
        return new WeatherPagePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_weather_page;
    }

    @Override
    public void initView(View view) {
        recyclerView = view.findViewById(R.id.recycler_weather);
        refreshLayout = view.findViewById(R.id.refresh_layout);

        floatAd = view.findViewById(R.id.frame_float_ad);
        if (area != null) {
            // Runs from onCreateView, after onCreate has read the area. Until the adapter reports
            // a real offset, the ad sits at a fixed fraction of screen height; e.g. a 2000 px
            // screen gives an 800 px top margin.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) floatAd.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.topMargin = (int) (DisplayUtils.getScreenHeight(floatAd.getContext()) / 2.5);
                floatAd.setLayoutParams(layoutParams);
            }
        }

        // Gives the parent list the inner list to pass scrolling to, which is the news holder's
        // current RecyclerView. Returns null while the adapter (built only in onActivityCreated)
        // or its news holder does not exist yet.
        recyclerView.childProvider = new ParentRecyclerView.ChildProvider() {
            @Override
            public ChildRecyclerView getChild() {
                WeatherPageListAdapter adapter = WeatherPageFragment.this.listAdapter;
                if (adapter != null) {
                    NewsViewHolder newsHolder = adapter.newsHolder;
                    if (newsHolder != null) {
                        return newsHolder.currentRecyclerView();
                    }
                }
                return null;
            }
        };
    }

    @Override
    public void showModels(List<BaseWeatherModel> models) {
        // Ends the refresh spinner as successful before handing the new model list to the adapter.
        refreshLayout.finishRefresh(true);
        listAdapter.setData(models);
    }

    @Override
    public void showError() {
        // Only marks the refresh as failed; the list keeps whatever it showed before.
        refreshLayout.finishRefresh(false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refreshLayout.setEnableLoadMore(false);
        // Created here rather than in initView, which is why childProvider checks it for null.
        listAdapter = new WeatherPageListAdapter(getChildFragmentManager());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(listAdapter);
        recyclerView.initLayoutManager(getActivity());
        // A pull fetches the area again and also asks for the float ad again; with no presenter it
        // does neither.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            if (presenter != null) {
                ((WeatherPagePresenter) presenter).requestWeather(this, area);
                showFloatAd();
            }
        });
        // Moves the float ad to 50 dp above the first non-zero top the adapter reports; e.g. top
        // 900 px at density 3 gives 900 - 150 = 750 px. topMarginSet makes this a one-time move,
        // and nothing moves without an area.
        listAdapter.listener = top -> {
            if (area != null && top != 0 && !topMarginSet) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) floatAd.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.topMargin = top - DisplayUtils.dp2px(BaseApplication.instance, 50);
                    floatAd.setLayoutParams(layoutParams);
                    topMarginSet = true;
                }
            }
        };
        // Rain-container clicks, list state changes and scrolls are handled by helper objects that
        // each hold this fragment.
        listAdapter.onChildClickListener = new RainContainerClickListener(this);
        recyclerView.setChangeListener(new WeatherAdapterCallback(this));
        recyclerView.addOnScrollListener(new WeatherScrollListener(this));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments area stays null, and onResume treats that as a missing area.
            area = (WeatherArea) getArguments().getSerializable("arg_area");
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; initView binds the fields before the view is returned.
        View layout = inflater.inflate(getLayoutId(), container, false);
        initView(layout);
        return layout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Posts an EmptyMarker on the app-wide subject so its subscribers see this page pause;
        // nothing is posted while the subject is null.
        DisposableManager manager = DisposableManager.getInstance();
        EmptyMarker marker = new EmptyMarker();
        Subject<Object> subject = manager.subject;
        if (subject != null) {
            subject.onNext(marker);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            WeatherPagePresenter weatherPresenter = (WeatherPagePresenter) presenter;
            WeatherArea currentArea = area;
            // On the first load with no area, loadEnabled stays true, so every resume takes the
            // error path again.
            if (weatherPresenter.loadEnabled) {
                if (currentArea == null) {
                    WebHost view = weatherPresenter.agent;
                    if (view != null) {
                        ((WeatherListView) view).showError();
                    }
                } else {
                    // Show cached weather first, then request fresh data
                    String cache = KeyValueStore.getInstance().getString("sp_key_weather_data" + currentArea.areaFullName, "");
                    // The key is a fixed prefix plus the area's full name, so each area has its
                    // own stored JSON; an empty result means nothing is cached and the cached
                    // render is skipped.
                    if (!TextUtils.isEmpty(cache)) {
                        weatherPresenter.renderWeather(GsonUtils.fromJson(cache, WeatherBean.class));
                    }
                    // Cleared before the request so that later resumes skip the cache and go
                    // straight to requestWeather.
                    weatherPresenter.loadEnabled = false;
                    weatherPresenter.requestWeather(this, currentArea);
                }
            } else {
                // Later resumes fetch again each time without drawing the cache first.
                weatherPresenter.requestWeather(this, currentArea);
            }
        }
        //加载广告
        if (!isHidden()) {
            // A hidden page does not request an ad on resume.
            showFloatAd();
        }

        DisposableManager manager = DisposableManager.getInstance();
        // Announces this page's position on the shared subject after each resume, matching the
        // marker sent from onPause.
        OffsetHolder offsetHolder = new OffsetHolder(position);
        Subject<Object> subject = manager.subject;
        if (subject != null) {
            subject.onNext(offsetHolder);
        }
    }

    /**
     * Loads the float ad unless the user has closed it. The helper is reused, but the source of
     * its previous request is detached and adHelper is cleared first, so each call leaves only
     * one request active.
     */
    public final void showFloatAd() {
        WeatherFloatAdView adView = floatAd;
        if (adView != null) {
            FragmentActivity activity = getActivity();
            // While the view reports closed, the call does nothing.
            if (!adView.closed) {
                SplashAdWithViewHelper helper = adView.adHelper;
                if (helper == null) {
                    // A first call only creates the helper; the request at the end of this method
                    // then uses it.
                    adView.adHelper = new SplashAdWithViewHelper();
                } else {
                    // Release the loaders of the previous request before loading again
                    AdLoader loader = helper.adHelper;
                    if (loader != null) {
                        AdSourceChain chain = loader.loader != null ? loader.loader.chain : null;
                        if (chain != null) {
                            // Takes the entry just before the chain's current index; at index 0
                            // there is no earlier entry and nothing is detached.
                            AdSourceItem item = chain.index > 0 ? chain.sources.get(chain.index - 1) : null;
                            if (item != null) {
                                // The source of the previous request stops reporting to it
                                item.listener = null;
                            }
                        }
                        helper.adHelper = null;
                    }
                }
                FrameLayout container = adView.floatContainer;
                if (container != null) {
                    // The float frame is made visible before the request so the ad has a shown
                    // container to render into.
                    container.setVisibility(View.VISIBLE);
                }
                // The request event is logged with the NULL platform because no source has been
                // picked yet.
                AdEventTracker.INSTANCE.track(AdPlatform.NULL, AdAction.REQUEST);
                FrameLayout adContainer = adView.adContainer;
                FloatAdListener listener = new FloatAdListener(adView);
                AdRequest request = new AdRequest();
                request.container = adContainer;
                // Width and height are passed as zero, and the ad is not full-screen and can be
                // closed; its callbacks go to a FloatAdListener bound to this view.
                request.width = 0;
                request.height = 0;
                request.placeId = "10023templateSG";
                request.fullScreen = false;
                request.listener = listener;
                request.closeable = true;
                adView.adHelper.showSplashWithView(activity, adView.adPosition, request);
            }
        }
    }

    public void resetScroll() {
        ParentRecyclerView parent = this.recyclerView;
        if (parent != null) {
            // Locks parent scrolling and returns touch ownership to DEF. It then scrolls the inner
            // list to its top at once, so the news content is already reset when the parent
            // animates back to position 0. Finally setState marks the panel EXPANDED, which the
            // expanded field mirrors.
            parent.parentScrollLocked = true;
            parent.touchOwner = ItemKind.DEF;
            RecyclerView child = parent.getChildRecyclerView();
            if (child != null) {
                child.scrollToPosition(0);
            }
            parent.smoothScrollToPosition(0);
            parent.setState(PanelStates.PanelState.EXPANDED);
        }
    }
}
