/*
 * Builds the rows of a calendar tab list, where each row's CalendarInfo.type picks which holder
 * and layout it gets. getItemViewType reads that type from dataList, and onCreateViewHolder maps
 * the codes 1000 to 1008 to their layouts. Any other code gets an empty placeholder row. Binding
 * is left to BaseAdapter; both onBindViewHolder overloads cast to BaseCalendarViewHolder, so every
 * holder made here extends it. lastViewType is the one piece of state shared between calls: it is
 * updated after each holder is created and copied into the ad holders.
 */
package com.fennovel.kmwnl.module.calendar.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovel.kmwnl.module.calendar.adapter.viewholder.CalendarAd2ViewHolder;
import com.fennovel.kmwnl.module.calendar.adapter.viewholder.CalendarAdNewViewHolder;
import com.fennovel.kmwnl.module.calendar.adapter.viewholder.CalendarAdViewHolder;
import com.fennovel.kmwnl.module.calendar.adapter.viewholder.CalendarConstellationViewHolder;
import com.fennovel.kmwnl.module.calendar.adapter.viewholder.CalendarLunarViewHolder;
import com.fennovel.kmwnl.module.calendar.adapter.viewholder.CalendarViewHolder;
import com.fennovel.kmwnl.module.calendar.adapter.viewholder.CalendarWeatherFifteenViewHolder;
import com.fennovel.kmwnl.module.calendar.adapter.viewholder.NewsViewHolder;
import com.fennovel.kmwnl.module.calendar.adapter.viewholder.RemindListViewHolder;
import com.qiguan.handwnl.R;
import com.dorromex.baselib.recycler.BaseAdapter;
import com.dorromex.baselib.recycler.BaseViewHolder;

import app.ads.listener.AdListener;
import MelviVio.CalendarInfo;
import shared.ui.helper.inflate.StringBuilderFactory;

import java.util.List;

public class CalendarTabAdapter extends BaseAdapter {
    // view type of the holder created last; handed to the ad holders
    public int lastViewType = -1;
    /**
     * Copied into each news holder when it is created. A holder created before this field changes
     * keeps the old value.
     */
    public AdListener newsItemListener;
    /**
     * Copied into each news holder at creation, the same way as newsItemListener.
     */
    public NewsViewHolder.NewsHost newsListener;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast throws ClassCastException for any holder that is not a BaseCalendarViewHolder.
        super.onBindViewHolder((BaseCalendarViewHolder) holder, position);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder((BaseCalendarViewHolder) holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        // With no list the base type is used. Otherwise position must be within the list, and that
        // row's type field drives onCreateViewHolder.
        List<CalendarInfo> dataList = this.dataList;
        if (dataList != null) {
            return dataList.get(position).type;
        }
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every branch below assigns a holder, since the final else covers all unmatched codes.
        BaseCalendarViewHolder viewHolder = null;
        if (1000 == viewType) {
            View viewCarlendar = StringBuilderFactory.inflate(parent, R.layout.view_holder_calendar, parent, false);
            viewHolder = new CalendarViewHolder(viewCarlendar);
        } else if (1008 == viewType) {
            View viewCarlendar = StringBuilderFactory.inflate(parent, R.layout.item_mian_remind, parent, false);
            viewHolder = new RemindListViewHolder(viewCarlendar);
        } else if (1001 == viewType) {
            View viewLunar = StringBuilderFactory.inflate(parent, R.layout.view_holder_calendar_lunar, parent, false);
            viewHolder = new CalendarLunarViewHolder(viewLunar);
        } else if (1004 == viewType) {
            View viewAd = StringBuilderFactory.inflate(parent, R.layout.view_holder_ad, parent, false);
            // The adType assignment after this line reads lastViewType before the end of this
            // method overwrites it. It therefore holds the type of the previously created holder,
            // or -1 if this is the first.
            viewHolder = new CalendarAdViewHolder(viewAd);
            ((CalendarAdViewHolder) viewHolder).adType = lastViewType;
        } else if (1006 == viewType) {
            View viewAd = StringBuilderFactory.inflate(parent, R.layout.view_holder_year, parent, false);
            viewHolder = new CalendarAdNewViewHolder(viewAd);
        } else if (1007 == viewType) {
            View viewAd = StringBuilderFactory.inflate(parent, R.layout.view_holder_ad, parent, false);
            // Like the 1004 branch, adType here receives the previous holder's type, not 1007.
            viewHolder = new CalendarAd2ViewHolder(viewAd);
            ((CalendarAd2ViewHolder) viewHolder).adType = lastViewType;
        } else if (1002 == viewType) {
            View viewConstellation = StringBuilderFactory.inflate(parent, R.layout.view_holder_calendar_constellation, parent, false);
            viewHolder = new CalendarConstellationViewHolder(viewConstellation);
        } else if (1003 == viewType) {
            View viewWeaFift = StringBuilderFactory.inflate(parent, R.layout.view_holder_calendar_weather_five, parent, false);
            viewHolder = new CalendarWeatherFifteenViewHolder(viewWeaFift);
        } else if (1005 == viewType) {
            View newsView = StringBuilderFactory.inflate(parent, R.layout.view_holder_news_list, parent, false);
            // Both listener fields are handed over now, so they should be set before the list
            // creates its news rows.
            viewHolder = new NewsViewHolder(newsView);
            ((NewsViewHolder) viewHolder).tabPresenter = newsItemListener;
            ((NewsViewHolder) viewHolder).host = newsListener;
        } else {
            // Unknown codes, including -1, land here and show the empty layout.
            View viewEmpty = StringBuilderFactory.inflate(parent, R.layout.view_holder_calendar_empty, parent, false);
            viewHolder = new DefaultViewHolder(viewEmpty);
        }
        // Example: creating a 1000 holder and then a 1004 holder gives the ad holder adType 1000,
        // and lastViewType becomes 1004.
        lastViewType = viewType;
        return viewHolder;
    }

    /**
     * Common base for every holder this adapter creates; it binds CalendarInfo items.
     */
    public static abstract class BaseCalendarViewHolder extends BaseViewHolder<CalendarInfo> {

        public BaseCalendarViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public static class DefaultViewHolder extends BaseCalendarViewHolder {

        public DefaultViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void bind(Object data, int position) {
            // Throws ClassCastException if data is not a CalendarInfo. bindDefault has no body, so
            // the row shows only the inflated empty layout.
            CalendarInfo calendarInfo = (CalendarInfo) data;
            bindDefault();
        }

        public void bindDefault() {
        }
    }
}
