/*
 * Feeds the RecyclerView of one fifteen-day page. Each item's view type comes from its
 * BaseWeatherModel, and onCreateViewHolder turns that type into one of four holders over an
 * inflated layout. Binding runs through the base adapter first, and then the adapter notes whether
 * the bound holder shows news. The FragmentManager given to the constructor is passed only to
 * NewsViewHolder, and the last bound NewsViewHolder stays reachable through a public field.
 */
package com.dorromex.weather.module.fifteen.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qiguan.handwnl.R;
import com.dorromex.baselib.recycler.BaseAdapter;
import com.dorromex.baselib.recycler.BaseViewHolder;
import com.dorromex.weather.module.fifteen.adapter.viewholder.FifteenHour24ViewHolder;
import com.dorromex.weather.module.fifteen.adapter.viewholder.HeaderFifteenViewHolder;
import com.dorromex.weather.module.weather.adapter.model.BaseWeatherModel;
import com.dorromex.weather.module.weather.adapter.viewholder.AdViewHolder;
import com.dorromex.weather.module.weather.adapter.viewholder.BaseWeatherViewHolder;
import com.dorromex.weather.module.weather.adapter.viewholder.NewsViewHolder;

import ad.source.AdPlatform;

public class FifteenPageListAdapter extends BaseAdapter {
    /**
     * Last NewsViewHolder bound by either onBindViewHolder overload. It is replaced each time a
     * news row is bound and stays null until the first one is.
     */
    public NewsViewHolder newsViewHolder;
    public FragmentManager fragmentManager;

    public FifteenPageListAdapter(FragmentManager fragmentManager) {
        super();
        this.fragmentManager = fragmentManager;
    }

    /**
     * Both bind overloads cast to BaseWeatherViewHolder, so every holder this adapter binds must
     * be one, or the cast throws ClassCastException. The base binding runs before the news holder
     * is recorded.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int position) {
        BaseWeatherViewHolder viewHolder = (BaseWeatherViewHolder) baseViewHolder;
        super.onBindViewHolder(viewHolder, position);
        if (viewHolder instanceof NewsViewHolder) {
            this.newsViewHolder = (NewsViewHolder) viewHolder;
        }
    }

    /**
     * Takes the type from the model at this position. A null dataList or a null element yields 0.
     */
    @Override
    public int getItemViewType(int position) {
        if (dataList != null) {
            BaseWeatherModel dataSource = (BaseWeatherModel) dataList.get(position);
            return dataSource != null ? dataSource.getItemType() : 0;
        }

        return 0;
    }

    /**
     * Does the same steps as the BaseViewHolder overload, for callers that pass a plain
     * RecyclerView.ViewHolder.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BaseWeatherViewHolder viewHolder = (BaseWeatherViewHolder) holder;
        super.onBindViewHolder(viewHolder, position);
        if (viewHolder instanceof NewsViewHolder) {
            this.newsViewHolder = (NewsViewHolder) viewHolder;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The holder depends only on viewType, so each model's getItemType must return one of the
        // codes in the switch to get the matching layout and holder class.
        View view;
        BaseWeatherViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // 1000 header, 1001 hourly forecast, 1002 news list, 1003 ad
        switch (viewType) {
            case 1000:
                view = inflater.inflate(R.layout.view_holder_fifteen_header, parent, false);
                viewHolder = new HeaderFifteenViewHolder(view);
                break;
            case 1001:
                view = inflater.inflate(R.layout.view_holder_24_hour_fifteen, parent, false);
                viewHolder = new FifteenHour24ViewHolder(view);
                break;
            case 1002:
                view = inflater.inflate(R.layout.view_holder_news_list, parent, false);
                // Only the news holder receives the FragmentManager that was stored by the
                // constructor.
                viewHolder = new NewsViewHolder(view, fragmentManager);
                break;
            case 1003:
                view = inflater.inflate(R.layout.view_holder_weather_ad_transpant, parent, false);
                viewHolder = new AdViewHolder(view);
                break;
        }
        return viewHolder;
    }

    /**
     * Click callbacks that carry the adapter position and an AdPlatform, for items, for children,
     * and for long clicks on each. onChildViewClick also passes the clicked view.
     */
    public interface OnItemActionListener {
        void onItemClick(int position, AdPlatform adPlatform);

        void onItemLongClick(int position, AdPlatform adPlatform);

        void onChildClick(int position, AdPlatform adPlatform);

        void onChildLongClick(int position, AdPlatform adPlatform);

        void onChildViewClick(int position, View v, AdPlatform adPlatform);
    }
}
