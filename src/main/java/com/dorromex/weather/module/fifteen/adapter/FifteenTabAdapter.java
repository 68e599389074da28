/*
 * Pages through the fifteen-day fragments held in the public fragments list, which is assigned
 * from outside. While that list is null the pager has no pages and never asks for an item.
 */
package com.dorromex.weather.module.fifteen.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dorromex.weather.module.fifteen.FifteenPageFragment;

import java.util.List;

public class FifteenTabAdapter extends FragmentStatePagerAdapter {
    public FragmentManager fragmentManager;
    public List<FifteenPageFragment> fragments;

    public FifteenTabAdapter(@NonNull FragmentManager fm) {
        // With this behavior only the fragment of the current page reaches the resumed state.
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentManager = fm;
    }

    @Override
    public int getCount() {
        return fragments != null ? fragments.size() : 0;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments != null ? fragments.get(position) : null;
    }

    /**
     * Returning POSITION_NONE makes notifyDataSetChanged rebuild every page, so a replaced
     * fragments list is shown instead of the cached fragments.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
