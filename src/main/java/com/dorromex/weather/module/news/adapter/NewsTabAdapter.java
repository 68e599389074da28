/*
 * Pager adapter for news tabs that supplies no pages: getCount returns 0 and getItem returns null.
 */
package com.dorromex.weather.module.news.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class NewsTabAdapter extends FragmentStatePagerAdapter {
    protected NewsTabAdapter() {
        super(null);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return null;
    }

    @Override
    public int getCount() {
        return 0;
    }
}
