/*
 * Shows the fortune pages for one zodiac sign. onCreate injects the routed tag, binds the views
 * and calls requestFortunes, which fetches data for that tag on an IO thread. The result is
 * delivered to setupPages on the main thread. setupPages builds one ConstellationPageFragment and
 * one tab title per fortune entry, attaches them to the pager and tabs, and fills the header for
 * page 0 through updateContent. updateContent takes the sign's icon and name from
 * ConstellationCache and joins the chosen entry's summaries into the description. The tag field
 * and the single request disposable are shared across these steps, and each new request cancels
 * the one before it.
 */
package com.fennovel.kmwnl.module.calendar;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import lib.common.core.util.StringUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.fennovel.kmwnl.module.calendar.bean.ConstellationBean;
import com.qiguan.handwnl.R;
import com.dorromex.baselib.base.BaseActivity;
import com.dorromex.baselib.base.http.BaseResponse;

import calendar.ConstellationClickListener;
import app.wnl.core.ui.calendar.ConstellationPageChangeListener;

import app.calendar.data.ConstellationCache;
import app.calendar.data.ConstellationInfo;

import app.network2.ApiClient;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.disposables.Disposable;

@Route(path = "/wnl/constellation")
public class ConstellationActivity extends BaseActivity {
    /**
     * Filled from the "tag" extra during inject. When it is empty, requestFortunes replaces it
     * with a default sign before fetching.
     */
    @Autowired
    public String tag;
    public ImageView backImage;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public ImageView iconImage;
    public TextView nameText;
    public TextView descText;
    /**
     * Holds the request in flight, so a repeated call or onDestroy can cancel it; it is null until
     * the first request.
     */
    private Disposable fortunesDisposable;
    /**
     * The listener currently attached to viewPager; it is null until the first non-empty load.
     */
    private ConstellationPageChangeListener pageChangeListener;

    /**
     * Refreshes the header for the page at position, which must be a valid index into fortunes.
     */
    public static void showSummary(ConstellationActivity activity, List<ConstellationBean.Fortunes> fortunes, int position) {
        activity.updateContent(fortunes, position);
    }

    /**
     * Null or empty fortunes leave the pager, tabs and header unchanged.
     */
    public static void setupPages(ConstellationActivity activity, List<ConstellationBean.Fortunes> fortunes) {

        if (!StringUtils.isEmpty(fortunes)) {
            List<String> titles = new ArrayList<>();
            List<Fragment> pageList = new ArrayList<>();
            for (ConstellationBean.Fortunes bean : fortunes) {
                pageList.add(ConstellationPageFragment.newInstance(bean));
                // A null label becomes an empty title, so titles stays index-aligned with
                // pageList. For example, three entries whose second label is null give the titles
                // "a", "", "c".
                if (bean.getLabel() != null) {
                    titles.add(bean.getLabel());
                } else {
                    titles.add("");
                }
            }
            activity.viewPager.setAdapter(new ConstellationAdapter(activity.getSupportFragmentManager(), pageList, titles));
            // Later page changes refresh the header text. Each call replaces the earlier listener.
            if (activity.pageChangeListener != null) {
                activity.viewPager.removeOnPageChangeListener(activity.pageChangeListener);
            }
            activity.pageChangeListener = new ConstellationPageChangeListener(activity, fortunes);
            activity.viewPager.addOnPageChangeListener(activity.pageChangeListener);
            // setupWithViewPager builds the tabs from the adapter's page titles, so it has to run
            // after setAdapter.
            activity.tabLayout.setupWithViewPager(activity.viewPager);
            // The pager opens on page 0, so the header is filled for index 0 here.
            activity.updateContent(fortunes, 0);

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate and before requestFortunes, so tag is already set
        // when the request reads it.
        ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_constellation);
        backImage = findViewById(R.id.img_back);
        tabLayout = findViewById(R.id.tb_layout_constellation);
        viewPager = findViewById(R.id.view_pager_constellation);
        iconImage = findViewById(R.id.img_icon);
        nameText = findViewById(R.id.tv_name);
        descText = findViewById(R.id.tv_desc);

        ImmersionBar.with(this)
                .statusBarView(findViewById(R.id.wnl_status_bar_view))
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false)
                .statusBarAlpha(0f)
                .init();
        backImage.setOnClickListener(v -> finish());
        nameText.setOnClickListener(new ConstellationClickListener(this));

        requestFortunes();
    }

    public final void requestFortunes() {
        if (TextUtils.isEmpty(tag)) {
            //default
            tag = "capricorn";
        }
        // Cancelling the earlier request keeps its late response from replacing the pages built
        // from a newer one.
        if (fortunesDisposable != null) {
            fortunesDisposable.dispose();
        }
        // The request runs on an IO thread, and its result is observed on the main thread because
        // setupPages touches views.
        fortunesDisposable = ApiClient.getInstance().getApi().getConstellation(tag).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseResponse<ConstellationBean>>() {
            @Override
            public void accept(BaseResponse<ConstellationBean> response) throws Throwable {
                // A null response, or a response with no data, leaves the screen as it was.
                if (response != null && response.data != null) {
                    setupPages(ConstellationActivity.this, response.data.getFortunesList());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {

                // A failed request changes nothing on screen.
                throwable.getMessage();
            }
        }, Functions.EMPTY_ACTION);
    }

    @Override
    public void onDestroy() {
        // Disposing here stops a late response from reaching views of a destroyed activity.
        if (fortunesDisposable != null) {
            fortunesDisposable.dispose();
        }
        super.onDestroy();
    }


    /**
     * The icon and name come from the local cache by tag, independent of fortunes, while the
     * description comes from fortunes.get(index).
     */
    public final void updateContent(List<ConstellationBean.Fortunes> fortunes, int index) {
        ConstellationInfo bean = ConstellationCache.getInstance().getConstellation(tag);
        if (bean != null) {
            // A non-positive iconRes keeps whatever image the layout already shows.
            if (bean.iconRes > 0) {
                iconImage.setImageResource(bean.iconRes);
            }
            if (!TextUtils.isEmpty(bean.name)) {
                nameText.setText(bean.name);
            }
        }

        if (!StringUtils.isEmpty(fortunes)) {
            fortunes.size();
            // index must be within fortunes; an out-of-range value throws
            // IndexOutOfBoundsException.
            List<ConstellationBean.Summary> summaries = fortunes.get(index).getSummaryList();

            if (!StringUtils.isEmpty(summaries)) {

                StringBuilder content = new StringBuilder();

                for (ConstellationBean.Summary summary : summaries) {
                    // Entries that are null or lack a label or description are skipped. For
                    // example, label "Love" with description "Good" appends "Love：Good" followed
                    // by a newline.
                    if (summary != null && !TextUtils.isEmpty(summary.getLabel()) && !TextUtils.isEmpty(summary.getDesc())) {
                        content.append(summary.getLabel()).append("：").append(summary.getDesc()).append("\n");

                    }
                }
                descText.setText(content.toString());
            } else {
                // An empty summary list clears the description, but empty fortunes skip this block
                // and leave the old text in place.
                descText.setText("");
            }
        }
    }


    /**
     * Pager adapter over a fragment list built in advance, with a parallel list of titles.
     */
    public static class ConstellationAdapter extends FragmentStatePagerAdapter {

        public List<String> titles;

        public List<Fragment> fragments;

        public ConstellationAdapter(@NonNull FragmentManager fm, List<Fragment> fragments, List<String> titles) {
            // With this behavior, only the visible page reaches RESUMED, and the other pages stop
            // at STARTED.
            super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.titles = titles;
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments != null ? fragments.size() : 0;
        }

        @Override
        @NonNull
        public Fragment getItem(int position) {
            return fragments != null ? fragments.get(position) : null;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // A missing title for a position yields "" instead of throwing.
            if (titles != null && titles.size() > position) {
                return titles.get(position);
            }
            return "";
        }

    }
}
