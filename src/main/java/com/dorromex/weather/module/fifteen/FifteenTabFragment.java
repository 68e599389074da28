/*
 * Hosts the fifteen-day forecast: a swipeable pager with one FifteenPageFragment per day, a
 * week-label indicator above it, and pull-to-refresh. onActivityCreated stores the default area in
 * the presenter, renders any cached JSON for that area at once, then asks the presenter to load.
 * showForecast rebuilds the pages and labels from a day list and then picks a day with
 * selectCurrentDay. Each time the fragment is shown again, the presenter's stored area is compared
 * with the repository's default area. A match only reselects the day through hideLoading; a
 * mismatch triggers a reload.
 */
package com.dorromex.weather.module.fifteen;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.gyf.immersionbar.ImmersionBar;
import com.qiguan.handwnl.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dorromex.baselib.base.mvp.BaseMvpFragment;
import com.dorromex.weather.module.fifteen.adapter.FifteenTabAdapter;
import com.dorromex.weather.module.fifteen.bean.FifteenWeatherBean;
import com.dorromex.weather.weight.EnableScrollViewPager;

import app.startup.BaseApplication;
import app.web.holder.WebHost;
import app.storage.DimenUtils;
import app.storage.GsonUtils;
import app.core.base.dialog.panel.PanelStates;
import app.city.area.repo.AreaRepository;
import weather.area.model.WeatherArea;
import app.weather.fifteen.presenter.FifteenPresenter;
import app.core.weather.module.fifteen.state.FifteenDateHolder;
import app.weather.fifteen.view.FifteenView;
import app.core.weather.widget.indicator.NewsNavigatorAdapter;
import app.prefs.KeyValueStore;
import lib.common.core.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class FifteenTabFragment extends BaseMvpFragment<FifteenPresenter> implements FifteenView {

    public EnableScrollViewPager viewPager;
    public MagicIndicator indicator;
    public SmartRefreshLayout refreshLayout;
    public ImageView locationIcon;
    public TextView locationTitle;
    public CommonNavigator navigator;

    public FifteenTabAdapter tabAdapter;
    public NewsNavigatorAdapter navigatorAdapter;
    public List<FifteenWeatherBean.FifteenWeather> weathers;

    @Override
    public FifteenPresenter createPresenter() {
        return new FifteenPresenter();
    }

    @Override
    public void initView(View rootView) {
        LinearLayout linearLayout = rootView.findViewById(R.id.fifteen_bj);
        String packageName = DimenUtils.getPackageName(BaseApplication.context);
        // The background is changed only for these two package names; any other build keeps the
        // layout's color.
        if (packageName.equals("com.example.calendar.first") || packageName.equals("com.example.calendar.second")){
            linearLayout.setBackgroundColor(getActivity().getResources().getColor(R.color.shallowGreen));
        }

        indicator = rootView.findViewById(R.id.tab_layout_fifteen);
        viewPager = rootView.findViewById(R.id.view_pager_fifteen);
        refreshLayout = rootView.findViewById(R.id.refresh_layout_fifteen_tab);
        locationIcon = rootView.findViewById(R.id.img_location);
        locationTitle = rootView.findViewById(R.id.tv_location_title);
    }

    @Override
    public void initListener() {
        // The presenter is read inside the callback, so a refresh while it is null does nothing
        // and the spinner is not finished here; showForecast and showError are the methods that
        // finish it.
        refreshLayout.setOnRefreshListener(layout -> {
            FifteenPresenter fifteenPresenter = presenter;
            if (fifteenPresenter != null) {
                fifteenPresenter.loadForecast();
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only pull-down refresh is used; load-more is turned off.
        refreshLayout.setEnableLoadMore(false);
        tabAdapter = new FifteenTabAdapter(getChildFragmentManager());
        // A limit of 15 keeps up to 15 pages on each side alive, so with 16 or fewer days no page
        // is destroyed while swiping.
        viewPager.setOffscreenPageLimit(15);
        viewPager.setAdapter(tabAdapter);
        updateLocation();
        // 先展示缓存数据，再请求数据
        FifteenPresenter fifteenPresenter = presenter;
        if (fifteenPresenter != null) {
            // The assignment inside the condition records which area the presenter is showing, and
            // onHiddenChanged compares against it later. With no default area, neither the cache
            // nor the network is touched.
            if ((fifteenPresenter.weatherSource = AreaRepository.getInstance().getDefaultArea()) != null) {
                // The key ends with the area's full name, so each area keeps its own cached
                // forecast.
                String cache = KeyValueStore.getInstance().getString("sp_key_fifteen_weather_data" + fifteenPresenter.weatherSource.areaFullName, "");
                if (!TextUtils.isEmpty(cache)) {
                    FifteenWeatherBean bean = GsonUtils.fromJson(cache, FifteenWeatherBean.class);
                    if (bean != null) {
                        fifteenPresenter.renderForecast(bean.getFifteenWeathers());
                    }
                }
                fifteenPresenter.loadForecast();
            }
        }
        // Runs last because it needs getView(); it returns early when the view is not yet
        // available.
        setupStatusBar();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fifteen_tab;
    }

    /**
     * Makes the status bar transparent with light text and uses the weather_status_bar_view view
     * in this layout as its status-bar view. It is applied again whenever the fragment becomes
     * visible.
     */
    public final void setupStatusBar() {
        // 沉浸式状态栏
        if (getView() == null) {
            return;
        }
        ImmersionBar.with(getActivity())
                .statusBarView(getView().findViewById(R.id.weather_status_bar_view))
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false)
                .statusBarAlpha(0F)
                .init();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            FifteenPresenter fifteenPresenter = presenter;
            if (fifteenPresenter != null) {
                AreaRepository repository = AreaRepository.getInstance();
                WeatherArea loadedArea = fifteenPresenter.weatherSource;
                WeatherArea defaultArea;
                boolean sameArea;
                // If either area is null, sameArea is false, so a missing area always leads to a
                // reload rather than a reselect.
                if (loadedArea != null && (defaultArea = repository.defaultArea) != null) {
                    sameArea = loadedArea.equals(defaultArea);
                } else {
                    sameArea = false;
                }
                // 城市未变时只重新选中日期，否则重新加载
                if (sameArea) {
                    // hideLoading in this class only calls selectCurrentDay, so an unchanged area
                    // keeps the loaded pages and just moves to the pending or current day.
                    WebHost view = fifteenPresenter.agent;
                    if (view != null) {
                        ((FifteenView) view).hideLoading();
                    }
                } else {
                    fifteenPresenter.loadForecast();
                }
            }
            // Runs whether or not the presenter exists, so the title follows the default area even
            // without a reload.
            updateLocation();
            setupStatusBar();
        }
    }

    /**
     * The icon shows only for a location city. The title keeps its old text when areaName is null,
     * and nothing changes when there is no default area.
     */
    public final void updateLocation() {
        WeatherArea weatherArea = AreaRepository.getInstance().getDefaultArea();
        if (weatherArea != null) {
            locationIcon.setVisibility(weatherArea.isLocationCity() ? View.VISIBLE : View.GONE);
            if (weatherArea.areaName != null) {
                locationTitle.setText(weatherArea.areaName);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void showError() {
        refreshLayout.finishRefresh(false);
    }

    /**
     * A pending date from FifteenDateHolder takes priority over today. It is matched against each
     * day's getDateMonth, and null items or items without weather info are skipped. Example:
     * pendingDate equal to the third day's month text moves the pager to index 2.
     */
    public final void selectCurrentDay() {
        if (StringUtils.isEmpty(weathers)) {
            return;
        }
        String pendingDate = FifteenDateHolder.instance().pendingDate;
        if (!TextUtils.isEmpty(pendingDate)) {
            for (int i = 0; i < weathers.size(); i++) {
                FifteenWeatherBean.FifteenWeather item = weathers.get(i);
                if (item == null) {
                    continue;
                }
                FifteenWeatherBean.FifteenWeather.WeatherInfo weatherInfo = item.getWeather();
                if (weatherInfo == null) {
                    continue;
                }
                if (TextUtils.equals(weatherInfo.getDateMonth(), pendingDate)) {
                    viewPager.setCurrentItem(i);
                    break;
                }
            }
            // The pending date is consumed even when no day matched, and the method then returns
            // without falling back to today, so the pager stays where it was.
            FifteenDateHolder.instance().pendingDate = null;
            return;
        }
        // Without a pending date, the first day whose week label equals "今天" is selected; if none
        // matches, the pager does not move.
        for (int i = 0; i < weathers.size(); i++) {
            FifteenWeatherBean.FifteenWeather item = weathers.get(i);
            if (item == null) {
                continue;
            }
            FifteenWeatherBean.FifteenWeather.WeatherInfo weatherInfo = item.getWeather();
            if (weatherInfo == null) {
                continue;
            }
            String week = weatherInfo.getDateWeek();
            if (TextUtils.equals("今天", week)) {
                viewPager.setCurrentItem(i);
                break;
            }
        }
        FifteenDateHolder.instance().pendingDate = null;
    }

    @Override
    public void showForecast(List<FifteenWeatherBean.FifteenWeather> weathers, List<String> weekList) {

        refreshLayout.finishRefresh(true);

        if (!StringUtils.isEmpty(weathers)) {

            // Kept so that selectCurrentDay, which is also reached through hideLoading, can search
            // the latest days.
            this.weathers = weathers;

            List<FifteenPageFragment> tabFragmentList = new ArrayList<>();

            for (FifteenWeatherBean.FifteenWeather weathersBean: weathers) {
                FifteenPageFragment homePageFragment = new FifteenPageFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("args_data", weathersBean);
                homePageFragment.setArguments(bundle);
                // Each page gets its own listener, but every listener changes the shared
                // indicator, pager and refresh layout.
                homePageFragment.scrollListener = new FifteenPageFragment.ScrollStateListener() {
                    public void onStateChanged(PanelStates.PanelState newState) {
                        if(newState == PanelStates.PanelState.COLLAPSED){
                            indicator.setVisibility(View.GONE);
                            viewPager.setEnableScroller(false);
                            refreshLayout.setEnableRefresh(false);
                        }else{
                            indicator.setVisibility(View.VISIBLE);
                            viewPager.setEnableScroller(true);
                            refreshLayout.setEnableRefresh(true);
                        }
                    }
                };
                tabFragmentList.add(homePageFragment);
            }

            // The navigator and its adapter are built once; later calls reuse them and only swap
            // the titles below.
            if (navigator == null || navigatorAdapter == null) {
                navigator = new CommonNavigator(getActivity());
                navigatorAdapter = new NewsNavigatorAdapter(weekList);
                navigatorAdapter.firstColor = DimenUtils.getColor(R.color.font_white_1);
                navigatorAdapter.secondColor = DimenUtils.getColor(R.color.font_white_2);
                navigatorAdapter.firstTextSize = (int) BaseApplication.context.getResources().getDimension(R.dimen.F05);
                navigatorAdapter.secondTextSize = (int) BaseApplication.context.getResources().getDimension(R.dimen.F06);
                navigatorAdapter.titleClickListener = new NewsNavigatorAdapter.OnTitleClickListener() {
                    @Override
                    public void onTitleClick(View v, int index) {
                        viewPager.setCurrentItem(index);
                    }
                };
                navigator.setAdapter(navigatorAdapter);
                indicator.setNavigator(navigator);
            }

            // Titles come from weekList, which is set independently of weathers, so the two lists
            // are expected to line up index by index.
            navigatorAdapter.titles = weekList;
            navigatorAdapter.notifyDataSetChanged();
            DimenUtils.bindViewPager(indicator, viewPager);
            // 先移除旧的页面，再替换为新的页面
            if (tabAdapter.fragments != null) {
                FragmentTransaction transaction = tabAdapter.fragmentManager.beginTransaction();
                for (Fragment fragment : tabAdapter.fragments) {
                    transaction.remove(fragment);
                }
                transaction.commitAllowingStateLoss();
                tabAdapter.fragmentManager.executePendingTransactions();
            }
            tabAdapter.fragments = tabFragmentList;
            tabAdapter.notifyDataSetChanged();
            // Called after notifyDataSetChanged so the chosen index exists in the pager.
            selectCurrentDay();
        }

        // This runs on every call, including empty lists, so a new result always clears a lock
        // left by a collapsed panel.
        indicator.setVisibility(View.VISIBLE);
        viewPager.setEnableScroller(true);
        refreshLayout.setEnableRefresh(true);
    }

    @Override
    public void hideLoading() {
        // Used by onHiddenChanged when the area is unchanged, to move to the pending or current
        // day without reloading.
        selectCurrentDay();
    }
}
