/*
 * Hosts the almanac tab: a RecyclerView whose rows are TabItem entries with numeric view types, a
 * title image driven by operation config, and a button for going back to today. On creation it
 * either fetches PageData through ApiClient on an io thread and hands the result to
 * AlmanacFragmentConsumer on the main thread, or, if pageData is already set, builds the rows at
 * once. The shared date lives in CalendarManager's holder. The today button replaces that holder
 * and posts IntBox(2) through DisposableManager's subject, while onDateChanged updates the today
 * button for IntBox events with any other value.
 */
package com.fennovel.kmwnl.module.almanac;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import lib.common.core.util.StringUtils;

import com.gyf.immersionbar.ImmersionBar;
import com.jalladex.fenbeno.http.AdBean;
import com.fennovel.kmwnl.module.almanac.adapter.AlmanacTabAdapter;
import com.fennovel.kmwnl.module.calendar.bean.PageData;
import com.qiguan.handwnl.R;
import com.dorromex.baselib.base.mvp.BaseMvpFragment;

import app.web.holder.WebHolder;
import almanac.adbase.AlmanacAdBase;
import app.storage.DisposableManager;
import app.util.DateTextUtils;
import app.ad.config.AdConfigCache;
import app.almanac.ui.AlmanacFragmentConsumer;
import app.almanac.ui.CalendarManager;
import app.data.IntBox;
import app.date.DateHelper;
import app.network2.ApiClient;
import app.ad.action.AdActionHandler;
import app.base.common.utils.DisplayUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * Des： 历法界面fragment
 */
public class AlmanacTabFragment extends BaseMvpFragment {

    public RecyclerView almanacRecycler;
    public AlmanacTabAdapter tabAdapter;
    public ImageView titleAdView;
    public ImageView todayView;

    /**
     * When null in onActivityCreated, a network request is made instead of building rows.
     * updateAdapterItems passes it to the top row.
     */
    public PageData pageData;

    /**
     * The first onResume skips notifyDataSetChanged, and every later resume redraws all rows.
     */
    public boolean firstResume = true;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_almanac;
    }

    @Override
    public void initView(View view) {
        almanacRecycler = view.findViewById(R.id.recycler_almanac);
        titleAdView = view.findViewById(R.id.img_title_ad);
        todayView = view.findViewById(R.id.img_today);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initStatusBar();
        updateTodayVisibility();

        // The adapter is created before the request or updateAdapterItems, because
        // updateAdapterItems drops its list when tabAdapter is null.
        almanacRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        tabAdapter = new AlmanacTabAdapter();
        almanacRecycler.setAdapter(tabAdapter);
        if (pageData == null) {
            // The result goes to AlmanacFragmentConsumer on the main thread. Errors go to
            // onLoadError, which only reads the message, so a failed request sets no rows here.
            // The completion action does nothing.
            ApiClient.getInstance().getApi()
                    .requestPageData()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AlmanacFragmentConsumer(this),
                            AlmanacTabFragment::onLoadError, Functions.EMPTY_ACTION);

        } else {
            updateAdapterItems();
        }
    }

    @Override
    public void initListener() {
        // Registered with this fragment as owner, so every IntBox posted through DisposableManager
        // reaches onDateChanged.
        DisposableManager.getInstance()
                .subscribe(this, IntBox.class, this::onDateChanged);
        todayView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replaces the shared holder with a new DateHelper, recomputes this fragment's
                // today button through refreshToday, then posts IntBox(2) so other subscribers can
                // follow. This fragment's own onDateChanged ignores value 2.
                CalendarManager.getInstance().holder = new DateHelper();
                refreshToday(AlmanacTabFragment.this);
                DisposableManager disposableManager = DisposableManager.getInstance();
                IntBox event = new IntBox(2);
                Subject<Object> subject = disposableManager.subject;
                if (subject != null) {
                    subject.onNext(event);
                }
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Re-applies this tab's status bar, title image, today button and items on becoming
        // visible, and returns the list to the top.
        if (!hidden) {
            initStatusBar();
            updateTitleAd();
            updateTodayVisibility();
            updateAdapterItems();
            if (almanacRecycler != null) {
                almanacRecycler.scrollToPosition(0);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updateTitleAd();
        // Rows set during onActivityCreated need no redraw on the first resume.
        if (!firstResume) {
            if (tabAdapter != null) {
                tabAdapter.notifyDataSetChanged();
            }
        } else {
            firstResume = false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Gives the next reader of CalendarManager a fresh DateHelper instead of the date this tab
        // last held.
        CalendarManager.getInstance().holder = new DateHelper();
    }

    @Override
    public WebHolder createPresenter() {
        return new AlmanacAdBase();
    }

    public final void initStatusBar() {
        // Skipped while there is no view, since the status bar view is looked up inside it, and
        // onHiddenChanged can call this whenever the tab shows again.
        if (getView() != null) {
            //设置状态栏
            ImmersionBar.with(getActivity())
                    .statusBarView(getView().findViewById(R.id.wnl_status_bar_view))
                    .statusBarColor(R.color.transparent)
                    .statusBarDarkFont(false)
                    .statusBarAlpha(0f)
                    .init();
        }
    }

    public void onDateChanged(IntBox intBox) throws Throwable {
        // Value 2 comes from this fragment's own today button, whose click has already refreshed
        // the button. A null event is also ignored.
        if (intBox != null && intBox.value != 2) {
            updateTodayVisibility();
        }
    }

    /**
     * The order is fixed: the top block (1001), the SDK ad (1005), then 1002 to 1004. Each of those
     * three appears only when its operation config is non-empty.
     */
    public final void updateAdapterItems() {
        ArrayList<AlmanacTabAdapter.TabItem> items = new ArrayList<>();
        AlmanacTabAdapter.TabItem almanacTop = new AlmanacTabAdapter.TabItem();
        almanacTop.viewType = 1001;
        almanacTop.pageData = pageData;
        items.add(almanacTop);

        AlmanacTabAdapter.TabItem sdkAdItem = new AlmanacTabAdapter.TabItem();
        sdkAdItem.viewType = 1005;
        items.add(sdkAdItem);

        // Each operation row is added only when AdConfigCache has a non-empty entry for its key.
        // For example, with only the 6U key configured the view types are [1001, 1005, 1003].
        if (!StringUtils.isEmpty(AdConfigCache.getInstance().getOperationData("10023operationLQ"))) {
            AlmanacTabAdapter.TabItem bigOperationItem = new AlmanacTabAdapter.TabItem();
            bigOperationItem.viewType = 1002;
            items.add(bigOperationItem);
        }

        if (!StringUtils.isEmpty(AdConfigCache.getInstance().getOperationData("10023operation6U"))) {
            AlmanacTabAdapter.TabItem gridOperationItem = new AlmanacTabAdapter.TabItem();
            gridOperationItem.viewType = 1003;
            items.add(gridOperationItem);
        }

        if (!StringUtils.isEmpty(AdConfigCache.getInstance().getOperationData("10023operationCE"))) {
            AlmanacTabAdapter.TabItem listOperationItem = new AlmanacTabAdapter.TabItem();
            listOperationItem.viewType = 1004;
            items.add(listOperationItem);
        }

        // Null before onActivityCreated creates the adapter, and the built list is then discarded.
        if (tabAdapter != null) {
            tabAdapter.setData(items);
        }

    }

    public final void updateTitleAd() {
        // Only the first entry is used: its image fills titleAdView and a click hands that same
        // entry to AdActionHandler. A null or empty list hides the view.
        final List<AdBean.OperationData> listData = AdConfigCache.getInstance().getOperationData("10023operationVJ");
        if (listData != null && listData.size() > 0) {
            titleAdView.setVisibility(View.VISIBLE);
            final AdBean.OperationData data = listData.get(0);
            DisplayUtils.loadImage(this.titleAdView, data.getImgUrl());
            this.titleAdView.setOnClickListener(view -> {
                AdActionHandler.getInstance().handleOperation(data);
            });
        } else {
            titleAdView.setVisibility(View.GONE);
        }
    }

    public final void updateTodayVisibility() {
        CalendarManager calendarManager = CalendarManager.getInstance();
        // Creates a holder when none exists, so the calendar read below always has a DateHelper.
        if (calendarManager.holder == null) {
            calendarManager.holder = new DateHelper();
        }
        Calendar calendar = calendarManager.holder.calendar;
        // A null calendar counts as not today, so the button is shown. The button is hidden only
        // when the held date is today.
        boolean isToday = calendar == null ? false : DateTextUtils.isToday(calendar.getTime());
        todayView.setVisibility(isToday ? View.GONE : View.VISIBLE);
    }

    /**
     * Static helper used from the anonymous click listener in initListener.
     */
    public static void refreshToday(AlmanacTabFragment fragment) {
        fragment.updateTodayVisibility();
    }

    /**
     * Only reads the message and discards it, so nothing is shown and the error is not rethrown.
     */
    public static void onLoadError(Throwable throwable) throws Throwable {
        throwable.getMessage();
    }

}
