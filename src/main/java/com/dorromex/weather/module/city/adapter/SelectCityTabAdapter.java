/*
 * Supplies a fragment pager with a fixed page title and a count of zero. A pager using it
 * therefore shows no pages, and getItem is never asked for a fragment.
 */
package com.dorromex.weather.module.city.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

public class SelectCityTabAdapter extends FragmentPagerAdapter {


    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return "测试";
    }

    @Override
    public int getCount() {
        return 0;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return null;
    }

    protected SelectCityTabAdapter() {
        super(null);
    }
}
