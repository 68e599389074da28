/*
 * Adapts WeatherPageState items into the city menu list: saved cities, an add-city entry and a
 * location entry. Each item's index field chooses the view type and therefore the holder class.
 * The editMode flag lives on the adapter and is copied into each holder right before binding.
 * Toggling it and rebinding switches city rows between showing a delete action and showing cached
 * weather. City rows read their weather from CityCache, keyed by the area's full name.
 */
package com.dorromex.weather.module.home.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.qiguan.handwnl.R;
import com.dorromex.baselib.recycler.BaseAdapter;
import com.dorromex.baselib.recycler.BaseViewHolder;
import com.dorromex.weather.module.weather.bean.WeatherCityListBean;

import e.a0.location.LocationManager;
import app.city.area.repo.AreaRepository;
import weather.area.model.WeatherArea;
import app.weather.about.state.WeatherPageState;
import app.core.weather.module.weather.cache.CityCache;
import app.core.weather.common.WeatherIconMapper;
import app.permission.request.PageEventHelper;

public class MenuCityAdapter extends BaseAdapter {

    public boolean editMode;

    /**
     * The item's index field is used directly as the view type. A null item falls back to 1, the
     * plain city row.
     */
    @Override
    public int getItemViewType(int position) {
        WeatherPageState pageState = (WeatherPageState) getItem(position);
        return pageState != null ? pageState.index : 1;
    }

    /**
     * Both bind overloads copy the adapter's flag into the holder before delegating, because bind
     * reads the holder's own editMode field and not the adapter's.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BaseMenuCityViewHolder cityViewHolder = (BaseMenuCityViewHolder) holder;
        cityViewHolder.editMode = editMode;
        super.onBindViewHolder(cityViewHolder, position);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        BaseMenuCityViewHolder cityViewHolder = (BaseMenuCityViewHolder) holder;
        cityViewHolder.editMode = editMode;
        super.onBindViewHolder(cityViewHolder, position);
    }

    /**
     * Type 1 inflates a city row, 2 the add-city entry, and 3 the location entry, matching the
     * index values that getItemViewType returns.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseMenuCityViewHolder viewHolder = null;
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_menu_city, parent, false);
            viewHolder = new MenuCityViewHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_menu_add_city, parent, false);
            viewHolder = new MenuAddCityViewHolder(view);
        } else if (viewType == 3) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_menu_city_location, parent, false);
            viewHolder = new MenuCityLocationViewHolder(view);
        }
        return viewHolder;
    }

    /**
     * notifyDataSetChanged rebinds every visible row, so each holder receives the new flag through
     * onBindViewHolder.
     */
    public void toggleEditMode() {
        editMode = !editMode;
        notifyDataSetChanged();
    }

    /**
     * Common parent that gives every menu holder an editMode field for the adapter to set before
     * binding.
     */
    public abstract static class BaseMenuCityViewHolder extends BaseViewHolder<WeatherPageState> {
        public boolean editMode;

        public BaseMenuCityViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public static class MenuCityViewHolder extends BaseMenuCityViewHolder {

        public TextView cityNameText;
        public ImageView locationIcon;
        public TextView deleteText;
        public LinearLayout weatherLayout;
        public ImageView weatherIcon;
        public TextView temperatureText;

        public MenuCityViewHolder(@NonNull View itemView) {
            super(itemView);
            cityNameText = itemView.findViewById(R.id.tv_city_name);
            // Marks the name view as selected. TextView needs this for marquee scrolling if the
            // layout asks for it.
            cityNameText.setSelected(true);
            locationIcon = itemView.findViewById(R.id.img_city_location);
            deleteText = itemView.findViewById(R.id.tv_weather_delete);
            weatherLayout = itemView.findViewById(R.id.linear_weather);
            weatherIcon = itemView.findViewById(R.id.img_city_weather);
            temperatureText = itemView.findViewById(R.id.tv_city_temperature);
        }

        @Override
        public void bind(Object item, int position) {
            // A null item or an item without an area returns early, which leaves whatever the
            // recycled view last showed.
            WeatherPageState data = (WeatherPageState) item;
            if (data == null) {
                return;
            }
            WeatherArea area = data.model;
            if (area == null) {
                return;
            }
            boolean isLocationArea = area.isLocationCity();
            locationIcon.setVisibility(isLocationArea ? View.VISIBLE : View.GONE);
            // The highlighted gradient appears only on the default city (defaultCity == 1) and
            // only in edit mode. Every other case resets to transparent, which clears any
            // highlight left on a recycled view.
            boolean isCurrentArea = area.defaultCity == 1;
            if (isCurrentArea) {
                if (editMode) {
                    itemView.setBackgroundResource(R.drawable.shape_gradient_item_bg_horizontal);
                } else {
                    itemView.setBackgroundResource(R.color.transparent);
                }
            } else {
                itemView.setBackgroundResource(R.color.transparent);
            }
            setText(cityNameText, area.areaName, "");
            // Edit mode shows the delete text and hides the weather block; normal mode does the
            // reverse.
            if (editMode) {
                deleteText.setVisibility(View.VISIBLE);
                weatherLayout.setVisibility(View.GONE);
            } else {
                deleteText.setVisibility(View.GONE);
                weatherLayout.setVisibility(View.VISIBLE);
            }
            CityCache cityCache = CityCache.getInstance();
            String areaFullName = area.areaFullName;
            WeatherCityListBean.WeatherCityBean bean = null;
            // Cached weather is keyed by the full area name. An empty name skips the lookup, and
            // with no cached entry the icon and temperature are cleared.
            if (!TextUtils.isEmpty(areaFullName)) {
                bean = cityCache.cityMap.get(areaFullName);
            }
            if (bean != null) {
                weatherIcon.setImageResource(WeatherIconMapper.getWeatherIcon(bean.getWeatherCode()));
                // Temperatures are truncated to ints, so a low of 12.7 and a high of 20.3 display
                // as "12~20°".
                int min = (int) bean.getTempLow();
                int max = (int) bean.getTempHigh();
                String temperature = min + "~" + max + "°";
                temperatureText.setText(temperature);
            } else {
                weatherIcon.setImageDrawable(null);
                temperatureText.setText("");
            }
            // The delete text is registered as a child click with this item and position, so the
            // adapter's child listener can tell which city to remove.
            setChildClickListener(deleteText, data, position);
        }
    }

    public static class MenuCityLocationViewHolder extends BaseMenuCityViewHolder {

        public MenuCityLocationViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void bind(Object data, int position) {
            refreshLocation();
        }

        public void refreshLocation() {

        }

        /**
         * Tapping the location entry starts a permission check and a location request. The
         * holder's context must be a FragmentActivity or the cast fails.
         */
        @Override
        public void onItemClick(Object data, int position) {
            LocationManager.getInstance().checkPermissionAndLocate(((FragmentActivity) itemView.getContext()),
                    new PageEventHelper(((FragmentActivity) itemView.getContext())),
                    true);
        }
    }

    public static class MenuAddCityViewHolder extends BaseMenuCityViewHolder {

        public MenuAddCityViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void bind(Object data, int position) {
            refreshAddCity();
        }

        public void refreshAddCity() {
        }

        /**
         * Tapping the add-city entry opens the add-city flow through AreaRepository.
         */
        @Override
        public void onItemClick(Object data, int position) {
            AreaRepository.getInstance().openAddCity();
        }
    }
}
