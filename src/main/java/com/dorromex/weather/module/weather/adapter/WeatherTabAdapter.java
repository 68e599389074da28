/*
 * Pages one WeatherPageFragment per entry of the public fragments list, resuming only the
 * currently visible page.
 */
package com.dorromex.weather.module.weather.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dorromex.weather.module.weather.WeatherPageFragment;

import java.util.List;

public class WeatherTabAdapter extends FragmentStatePagerAdapter {

    public List<WeatherPageFragment> fragments;

    public WeatherTabAdapter(@NonNull FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public WeatherPageFragment getItem(int position) {
        // A position past the end returns the last fragment: position 5 with three fragments
        // returns index 2.
        if (position > fragments.size() - 1) {
            return fragments.get(fragments.size() - 1);
        }
        return fragments != null ? fragments.get(position) : null;
    }

    @Override
    public int getCount() {
        return fragments != null ? fragments.size() : 0;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Returning POSITION_NONE makes the pager treat every page as changed, so
        // notifyDataSetChanged rebuilds all pages after the list is replaced.
        return POSITION_NONE;
    }
}
