/*
 * Common parent of the weather row holders. It fixes the bound item type to BaseWeatherModel and
 * gives each holder a public pageListener field of FifteenPageListAdapter's item-action listener
 * type.
 */
package com.dorromex.weather.module.weather.adapter.viewholder;

import android.view.View;

import androidx.annotation.NonNull;

import com.dorromex.baselib.recycler.BaseViewHolder;
import com.dorromex.weather.module.fifteen.adapter.FifteenPageListAdapter;
import com.dorromex.weather.module.weather.adapter.model.BaseWeatherModel;

public abstract class BaseWeatherViewHolder extends BaseViewHolder<BaseWeatherModel> {
    public FifteenPageListAdapter.OnItemActionListener pageListener;

    public BaseWeatherViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
