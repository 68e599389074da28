/*
 * Holds a row for air-quality advice; bind casts the data to BaseWeatherModel and then calls
 * bindSuggest, whose body is empty, so binding changes no view.
 */
package com.dorromex.weather.module.aqi.adapter.viewholder;

import android.view.View;

import androidx.annotation.NonNull;

import com.dorromex.weather.module.weather.adapter.model.BaseWeatherModel;
import com.dorromex.weather.module.weather.adapter.viewholder.BaseWeatherViewHolder;

public class AqiSuggestViewHolder extends BaseWeatherViewHolder {
    public AqiSuggestViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public void bind(Object data, int index) {
        // A non-null value of another type makes this cast throw ClassCastException.
        BaseWeatherModel model = (BaseWeatherModel) data;
        bindSuggest();
    }

    public void bindSuggest() {

    }
}
