/*
 * Hosts a news tab indicator and a view pager, which it only looks up in initView. Its main work
 * is keeping the activity's status bar white with dark icons. That styling is applied after the
 * activity is created and again each time the fragment becomes visible after being hidden.
 */
package com.dorromex.weather.module.news;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.qiguan.handwnl.R;
import com.dorromex.baselib.base.BaseFragment;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class NewsTabFragment extends BaseFragment {
    public MagicIndicator tabIndicator;
    public ViewPager viewPager;

    @Override
    public int getLayoutId() {
        return com.qiguan.handwnl.R.layout.fragment_news_tab;
    }

    @Override
    public void initView(View view) {
        tabIndicator = view.findViewById(com.qiguan.handwnl.R.id.tab_layout_news);
        viewPager = view.findViewById(com.qiguan.handwnl.R.id.view_pager_news);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        updateStatusBar();
    }

    /**
     * When fragments are switched by hide and show, onResume is not called again, so the status
     * bar is reapplied here when the fragment is shown.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            updateStatusBar();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The null check skips styling before the view exists, because the status bar placeholder is
     * looked up inside this fragment's view.
     */
    public final void updateStatusBar() {
        if (getView() != null) {
            ImmersionBar.with(getActivity())
                    .statusBarView(getView().findViewById(com.qiguan.handwnl.R.id.weather_status_bar_view))
                    .statusBarColor(R.color.white)
                    .statusBarDarkFont(true)
                    .statusBarAlpha(0.f)
                    .init();
        }
    }
}
