/*
 * Picks a row layout and view holder for each news item from the item's own type code.
 * getItemViewType asks each model for its code, and onCreateViewHolder inflates the matching
 * layout. Six content codes map to the news holders, one code maps to the ad holder, and anything
 * else goes to the empty holder. The items come from the inherited dataList.
 */
package com.jalladex.fenbeno.newapi.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.fenbeno.newapi.adapter.model.IYYNewsModel;
import com.dorromex.baselib.recycler.BaseViewHolder;
import com.jalladex.fenbeno.newapi.adapter.viewholder.EmptyViewHolder;
import com.jalladex.fenbeno.newapi.adapter.viewholder.NewsAdViewHolder;
import com.jalladex.fenbeno.newapi.adapter.viewholder.NewsBigViewHolder;
import com.jalladex.fenbeno.newapi.adapter.viewholder.NewsBlankViewHolder;
import com.jalladex.fenbeno.newapi.adapter.viewholder.NewsDoubleViewHolder;
import com.jalladex.fenbeno.newapi.adapter.viewholder.NewsSingleViewHolder;
import com.jalladex.fenbeno.newapi.adapter.viewholder.NewsThreeViewHolder;
import com.jalladex.fenbeno.newapi.adapter.viewholder.NewsVideoViewHolder;
import com.dorromex.baselib.recycler.BaseAdapter;

import ad.manager.LayoutIds;
import app.ads.listener.AdListener;

public class NewsAdapter extends BaseAdapter {

    /**
     * Handed to each ad holder when it is created, so it must be set before the first ad row is
     * created; holders already made keep the value they were given.
     */
    public AdListener adListener;

    @Override
    public int getItemViewType(int position) {
        // A null list or a null item falls back to the base adapter's type, which reaches the
        // empty holder unless it equals one of the listed codes. Every element must be an
        // IYYNewsModel or the cast fails.
        if (dataList != null) {
            IYYNewsModel model = (IYYNewsModel) dataList.get(position);
            if (model != null) {
                return model.getYYItemType();
            }
        }
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        BaseViewHolder viewHolder = null;
        // Codes 1001 to 1006 each map to one content layout and holder; for example, a model
        // returning 1003 gets item_news_double and a NewsDoubleViewHolder.
        if (1001 == type) {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.item_news_blank, viewGroup, false);
            NewsBlankViewHolder blankViewHolder = new NewsBlankViewHolder(itemView);
            viewHolder = blankViewHolder;
        } else if (1002 == type) {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.item_news_single, viewGroup, false);
            NewsSingleViewHolder singleViewHolder = new NewsSingleViewHolder(itemView);
            viewHolder = singleViewHolder;
        } else if (1003 == type) {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.item_news_double, viewGroup, false);
            NewsDoubleViewHolder doubleViewHolder = new NewsDoubleViewHolder(itemView);
            viewHolder = doubleViewHolder;
        } else if (1004 == type) {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.item_news_three, viewGroup, false);
            NewsThreeViewHolder threeViewHolder = new NewsThreeViewHolder(itemView);
            viewHolder = threeViewHolder;
        } else if (1005 == type) {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.item_news_big, viewGroup, false);
            NewsBigViewHolder bigViewHolder = new NewsBigViewHolder(itemView);
            viewHolder = bigViewHolder;
        } else if (1006 == type) {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.item_news_video, viewGroup, false);
            NewsVideoViewHolder videoViewHolder = new NewsVideoViewHolder(itemView);
            viewHolder = videoViewHolder;
        } else if (2001 == type) {
            // Only this branch passes the adapter's listener on.
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.item_news_ad_sdk, viewGroup, false);
            NewsAdViewHolder adViewHolder = new NewsAdViewHolder(itemView, adListener);
            viewHolder = adViewHolder;
        } else {
            // Any unmatched code, such as 0 or 2002, gets the empty layout, so the method never
            // returns null.
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.item_news_empty, viewGroup, false);
            EmptyViewHolder emptyViewHolder = new EmptyViewHolder(itemView);
            viewHolder = emptyViewHolder;
        }

        return viewHolder;
    }
}
