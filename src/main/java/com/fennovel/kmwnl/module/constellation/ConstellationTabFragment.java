/*
 * Shows the user's horoscope tab: a form for name, sex and birth date, and a summary row with a
 * pager of fortune pages fetched from the API. On activity creation it reads the saved name to
 * choose between the form and the summary. When a name is present, it maps the saved date to a
 * sign and requests the fortunes. onHiddenChanged repeats that request when the tab is shown
 * again. Click handlers and the date-picker callback are separate classes that receive this
 * fragment. Each request replaces the previous subscription, and the last one is disposed in
 * onDestroyView.
 */
package com.fennovel.kmwnl.module.constellation;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import lib.common.core.util.StringUtils;

import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.fennovel.kmwnl.module.calendar.ConstellationPageFragment;
import com.fennovel.kmwnl.module.calendar.bean.ConstellationBean;
import com.qiguan.handwnl.R;
import com.dorromex.baselib.base.BaseFragment;
import com.dorromex.baselib.base.http.BaseResponse;

import app.network2.ApiClient;
import app.constellation.ConstellationDateClick;
import app.constellation.ConstellationFormShowClick;
import app.constellation.ConstellationSaveClick;
import app.constellation.PageChangeListener;
import app.constellation.ConstellationPrefs;
import app.almanac.core.widget.picker.AlmanacDayPicker;
import app.constellation.ConstellationDateCallback;
import app.prefs3.SpUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.functions.Functions;

/**
 * 星座Tab
 *
 */
public class ConstellationTabFragment extends BaseFragment {

    /**
     * The views are public fields, so the separate click and picker callback classes given this
     * fragment can reach them.
     */
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public LinearLayout editLayout;
    public EditText nameEdit;
    public RadioGroup sexGroup;
    public RadioButton manRadio;
    public RadioButton womanRadio;
    public TextView dateSelectView;
    public Button completeButton;
    public RelativeLayout userInfoLayout;
    public TextView userNameView;
    public TextView userDateView;
    /**
     * Created in onActivityCreated; it is null until then.
     */
    public AlmanacDayPicker eventHelper;
    public ImageView editImage;
    /**
     * Holds the running fortune request; it is disposed before a new request starts and when the
     * view is destroyed.
     */
    private Disposable constellationDisposable;
    /**
     * Kept so that setupTabs can remove the previous listener before it registers a new one.
     */
    private PageChangeListener pageChangeListener;


    public static ConstellationTabFragment newInstance() {
        Bundle args = new Bundle();
        ConstellationTabFragment fragment = new ConstellationTabFragment();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_constellation;
    }

    @Override
    public void initView(View decorView) {
        tabLayout=decorView.findViewById(R.id.tb_layout_constellation);
        viewPager=decorView.findViewById(R.id.view_pager_constellation);
        editLayout=decorView.findViewById(R.id.linear_edit);
        nameEdit=decorView.findViewById(R.id.et_user_name);
        sexGroup=decorView.findViewById(R.id.rg_sex);
        manRadio=decorView.findViewById(R.id.rb_man);
        womanRadio=decorView.findViewById(R.id.rb_woman);
        dateSelectView=decorView.findViewById(R.id.tv_select_date);
        completeButton=decorView.findViewById(R.id.btn_complete);
        userInfoLayout=decorView.findViewById(R.id.rel_user_info);
        userNameView=decorView.findViewById(R.id.tv_user_name);
        userDateView=decorView.findViewById(R.id.tv_user_date);
        editImage=decorView.findViewById(R.id.img_edit);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initStatusBar();
        String userName=SpUtil.getString("sp_key_constellation_name", "");
        // An empty saved name means no profile exists: the form is shown and no fortune request is
        // made.
        if (TextUtils.isEmpty(userName)){
            editLayout.setVisibility(View.VISIBLE);
            userInfoLayout.setVisibility(View.GONE);
        }else {
            editLayout.setVisibility(View.GONE);
            userInfoLayout.setVisibility(View.VISIBLE);
            userNameView.setText(userName);
            nameEdit.setText(userName);
            // Stored value 2 checks the woman button; any other value, including the default 1,
            // checks the man button.
            int sex=SpUtil.getInt("sp_key_constellation_SEX", 1);
            if (sex==2){
                womanRadio.setChecked(true);
            }else {
                manRadio.setChecked(true);
            }
            // The date comes from ConstellationPrefs rather than SpUtil, and the same string fills
            // both date views and drives the request.
            String savedDate=ConstellationPrefs.getInstance().getSavedDate();
            dateSelectView.setText(savedDate);
            userDateView.setText(savedDate);
            updateConstellation(savedDate);
        }
        // The picker and all three click listeners are attached on both branches.
        eventHelper = new AlmanacDayPicker();
        eventHelper.datePickerListener = new ConstellationDateCallback(this);
        dateSelectView.setOnClickListener(new ConstellationDateClick(this));
        userInfoLayout.setOnClickListener(new ConstellationFormShowClick(this));
        completeButton.setOnClickListener(new ConstellationSaveClick(this));
    }

    /**
     * SimpleDateFormat.parse(String) stops after the pattern and ignores trailing text. If parsing
     * fails, the stack trace is printed and the calendar keeps the current time, so today's sign
     * is requested. It never returns null.
     */
    public final Calendar parseDate(String date){
        Calendar calendar= Calendar.getInstance();
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy年MM月dd");
        try {
            Date targetDate=simpleDateFormat.parse(date);
            calendar.setTime(targetDate);
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        return calendar;
    }

    public final void updateConstellation(String date) {
        Calendar calendar=parseDate(date);
        // Map the birthday to the zodiac sign key used by the API
        String constell="capricorn";
        if (calendar != null) {
            // Calendar.MONTH is zero-based, hence the + 1.
            int month=calendar.get(Calendar.MONTH) + 1;
            int day=calendar.get(Calendar.DAY_OF_MONTH);
            switch (month) {
                case 1:
                    if (day > 19) {
                        constell="aquarius";
                    }
                    break;
                case 2:
                    constell = day <= 18 ? "aquarius" : "pisces";
                    break;
                case 3:
                    constell = day <= 20 ? "pisces" : "aries";
                    break;
                case 4:
                    constell = day <= 19 ? "aries" : "taurus";
                    break;
                case 5:
                    constell = day <= 20 ? "taurus" : "gemini";
                    break;
                case 6:
                    constell = day <= 21 ? "gemini" : "cancer";
                    break;
                case 7:
                    constell = day <= 22 ? "cancer" : "leo";
                    break;
                case 8:
                    constell = day <= 22 ? "leo" : "virgo";
                    break;
                case 9:
                    constell = day <= 22 ? "virgo" : "libra";
                    break;
                case 10:
                    constell = day <= 23 ? "libra" : "scorpio";
                    break;
                case 11:
                    constell = day <= 21 ? "scorpio" : "sagittarius";
                    break;
                case 12:
                    if (day <= 21) {
                        constell="sagittarius";
                    }
                    break;
                default:
                    break;
            }
        }
        // Every assignment above is a non-empty literal, so this return is never taken.
        if (TextUtils.isEmpty(constell)) {
            return;
        }

        // Disposing the earlier request stops an older response from replacing the tabs built from
        // a newer one.
        if (constellationDisposable != null) {
            constellationDisposable.dispose();
        }
        // The call runs on the io scheduler, and results are delivered on the main thread, where
        // setupTabs changes views.
        constellationDisposable = ApiClient.getInstance().getApi().getConstellation(constell)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object object) throws Throwable {
                        BaseResponse response = (BaseResponse) object;
                        if (null != response) {
                            // A null response or null data leaves the current pager untouched.
                            ConstellationBean Bean = (ConstellationBean) response.data;
                            if (Bean != null) {
                                setupTabs(ConstellationTabFragment.this, Bean.getFortunesList());
                            }
                        }
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object object) throws Throwable {
                        ((Throwable) object).getMessage();
                    }
                }, Functions.EMPTY_ACTION);
    }

    public final void initStatusBar() {
        // Before the view exists, getView is null and the status bar is left unstyled.
        if (null != getView()) {
            ImmersionBar.with(getActivity())
                    .statusBarView(getView().findViewById(R.id.wnl_status_bar_view))
                    .statusBarColor(R.color.transparent)
                    .statusBarDarkFont(false)
                    .statusBarAlpha(0)
                    .init();
        }
    }

    /**
     * Static, so it works on the fragment passed in. When StringUtils.isEmpty reports the list
     * empty, the existing pages are kept.
     */
    public static void setupTabs(ConstellationTabFragment fragment, List<ConstellationBean.Fortunes> fortunesList) {
        if (StringUtils.isEmpty(fortunesList)) return;
        final List<Fragment> pageList = new ArrayList<>();
        final List<String> titleList = new ArrayList<>();
        for (ConstellationBean.Fortunes fortunes : fortunesList) {
            pageList.add(ConstellationPageFragment.newInstance(fortunes));
            // A null label becomes an empty title, so titleList stays index-aligned with pageList.
            if(fortunes.getLabel()!=null){
                titleList.add(fortunes.getLabel());
            }else{
                titleList.add("");
            }

        }
        // Each load builds a new adapter on the child fragment manager, replacing all pages.
        fragment.viewPager.setAdapter(new ConstellationAdapter(fragment.getChildFragmentManager(), pageList, titleList));
        // Removing the old listener keeps repeated loads from stacking listeners on the same
        // ViewPager.
        if (fragment.pageChangeListener != null) {
            fragment.viewPager.removeOnPageChangeListener(fragment.pageChangeListener);
        }
        fragment.pageChangeListener = new PageChangeListener(fragment);
        fragment.viewPager.addOnPageChangeListener(fragment.pageChangeListener);
        // Called after the adapter is set, so the tabs are built from the new adapter's page
        // titles.
        fragment.tabLayout.setupWithViewPager(fragment.viewPager);
    }

    public static class ConstellationAdapter extends FragmentStatePagerAdapter {
        public List<Fragment> fragments;
        public List<String> titles;

        public ConstellationAdapter(@NonNull FragmentManager fm, List<Fragment> fragmentList, List<String> titleList) {
            // With this behaviour, only the current page is resumed; the other pages are kept at
            // most started.
            super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            fragments = fragmentList;
            titles = titleList;
        }

        @Override
        public int getCount() {
            return fragments != null ? fragments.size() : 0;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // When fragments is null, getCount returns 0, so this null branch is not reached
            // through the pager.
            return fragments != null ? fragments.get(position) : null;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Positions past the end of the titles list get an empty title instead of an
            // exception.
            if (titles != null && titles.size() > position) {
                return titles.get(position);
            }
            return "";
        }
    }

    @Override
    public void onDestroyView() {
        // Disposing and clearing here stops a late response from touching views after they are
        // destroyed.
        if (constellationDisposable != null) {
            constellationDisposable.dispose();
            constellationDisposable = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // On becoming visible, fortunes are reloaded only when both a name and a date are saved.
        if (!hidden) {
            initStatusBar();
            String userName=SpUtil.getString("sp_key_constellation_name", "");
            String date=ConstellationPrefs.getInstance().getSavedDate();
            boolean isSetting=false;
            if (TextUtils.isEmpty(userName)||TextUtils.isEmpty(date)){
                isSetting=false;
            }else {
                isSetting=true;
            }
            if (isSetting){
                // The date is read from the prefs again rather than reusing the date checked
                // above.
                updateConstellation(ConstellationPrefs.getInstance().getSavedDate());
            }
        }
    }


}
