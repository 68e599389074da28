/*
 * Builds the weather page as a list of section rows whose layout is chosen by each model's item
 * type and, for some sections, by the app's package name. getItemViewType reads getItemType from
 * the BaseWeatherModel at that position, and onCreateViewHolder maps that number to a layout and
 * holder. Both onBindViewHolder overloads delegate to the base binding, then keep the most
 * recently bound NewsViewHolder in newsHolder. The listener field is only handed to the header
 * holder when that holder is created, so it must be set before the header row is first built.
 */
package com.dorromex.weather.module.weather.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qiguan.handwnl.R;
import com.dorromex.baselib.recycler.BaseAdapter;
import com.dorromex.baselib.recycler.BaseViewHolder;
import com.dorromex.weather.module.weather.adapter.model.BaseWeatherModel;
import com.dorromex.weather.module.weather.adapter.viewholder.AdViewHolder;
import com.dorromex.weather.module.weather.adapter.viewholder.BaseWeatherViewHolder;
import com.dorromex.weather.module.weather.adapter.viewholder.FifteenViewHolder;
import com.dorromex.weather.module.weather.adapter.viewholder.FifteenViewHolder1;
import com.dorromex.weather.module.weather.adapter.viewholder.FifteenViewHolder2;
import com.dorromex.weather.module.weather.adapter.viewholder.HeaderViewHolder;
import com.dorromex.weather.module.weather.adapter.viewholder.HeaderViewHolder1;
import com.dorromex.weather.module.weather.adapter.viewholder.Hour24ViewHolder;
import com.dorromex.weather.module.weather.adapter.viewholder.IndexOfLivingViewHolder;
import com.dorromex.weather.module.weather.adapter.viewholder.NewsViewHolder;
import com.dorromex.weather.module.weather.adapter.viewholder.VideoViewHolder;

import java.util.List;

import app.startup.BaseApplication;
import app.storage.DimenUtils;

public class WeatherPageListAdapter extends BaseAdapter {

    /**
     * Read once when the adapter is constructed; it selects the header and fifteen-day layouts in
     * onCreateViewHolder.
     */
    public String appPackage = DimenUtils.getPackageName(BaseApplication.instance);
    public ActionListener listener;

    public NewsViewHolder newsHolder;

    public WeatherPageListAdapter(FragmentManager fragmentManager) {
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Both overloads do the same work. The cast relies on every holder built in
        // onCreateViewHolder extending BaseWeatherViewHolder.
        BaseWeatherViewHolder weatherViewHolder = (BaseWeatherViewHolder) holder;
        super.onBindViewHolder(weatherViewHolder, position);
        if (weatherViewHolder instanceof NewsViewHolder) {
            newsHolder = (NewsViewHolder) weatherViewHolder;
        }
    }

    @Override
    public int getItemViewType(int position) {
        List<BaseWeatherModel> dataList = this.dataList;
        // A null list or null entry falls back to type 0. Otherwise the model's own item type is
        // used, for example 1004 for the fifteen-day section.
        if (dataList != null && dataList.get(position) != null) {
            return dataList.get(position).getItemType();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BaseWeatherViewHolder weatherViewHolder = (BaseWeatherViewHolder) holder;
        super.onBindViewHolder(weatherViewHolder, position);
        if (weatherViewHolder instanceof NewsViewHolder) {
            newsHolder = (NewsViewHolder) weatherViewHolder;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        BaseWeatherViewHolder viewHolder = null;
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            // header
            case 1001:
                // The named package falls through to default, so it gets the same header2 layout
                // as any unlisted package. Only this header holder receives the listener.
                switch (appPackage) {
                    case "":
                        view = layoutInflater.inflate(R.layout.view_holder_header, parent, false);
                        viewHolder = new HeaderViewHolder(view);
                        break;
                    case "com.baige.fivefwnl":
                    default:
                        view = layoutInflater.inflate(R.layout.view_holder_header2, parent, false);
                        viewHolder = new HeaderViewHolder1(view);
                        ((HeaderViewHolder1) viewHolder).actionListener = this.listener;
                        break;
                }
                break;
            // 15日预报
            case 1004:
                view = layoutInflater.inflate(R.layout.view_holder_fifteen, parent, false);
                viewHolder = new FifteenViewHolder(view);
                break;
            case 1010:
                // Net effect: com.qiguan.qifwnl gets view_holder_fifteen2, and every other
                // package, including the two named in the outer test, gets view_holder_fifteen1.
                if (!("com.baige.fivefwnl".equals(appPackage) || "com.qiguan.handwnl".equals(appPackage))) {
                    if (appPackage.equals("com.qiguan.qifwnl")) {
                        view = layoutInflater.inflate(R.layout.view_holder_fifteen2, parent, false);
                        viewHolder = new FifteenViewHolder2(view);
                    } else {
                        view = layoutInflater.inflate(R.layout.view_holder_fifteen1, parent, false);
                        viewHolder = new FifteenViewHolder1(view);
                    }
                } else {
                    view = layoutInflater.inflate(R.layout.view_holder_fifteen1, parent, false);
                    viewHolder = new FifteenViewHolder1(view);
                }
                break;
            // 24小时预报
            case 1002:
                view = layoutInflater.inflate(R.layout.view_holder_24_hour, parent, false);
                viewHolder = new Hour24ViewHolder(view);
                break;

            case 1009:
                view = layoutInflater.inflate(R.layout.view_holder_weather_ad, parent, false);
                viewHolder = new AdViewHolder(view);
                break;
            case 1006:
                view = layoutInflater.inflate(R.layout.view_holder_video, parent, false);
                viewHolder = new VideoViewHolder(view);
                break;
            case 1005:
                view = layoutInflater.inflate(R.layout.view_holder_index_of_living, parent, false);
                viewHolder = new IndexOfLivingViewHolder(view);
                break;
        }

        return viewHolder;
    }

    /**
     * Callback handed to HeaderViewHolder1 through its actionListener field, taking a single int
     * action code.
     */
    public interface ActionListener {
        void onAction(int action);
    }


}
