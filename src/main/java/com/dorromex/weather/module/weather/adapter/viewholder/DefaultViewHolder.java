/*
 * Placeholder holder built with a null item view; bind ignores the item, and bindEmpty does
 * nothing.
 */
package com.dorromex.weather.module.weather.adapter.viewholder;

public class DefaultViewHolder extends BaseWeatherViewHolder {
    protected DefaultViewHolder() {
        super(null);
    }

    @Override
    public void bind(Object object, int index) {
        bindEmpty();
    }

    public void bindEmpty() {

    }
}
