/*
 * Keeps the news pager in step with the title strip: clicking the title at a given position makes
 * the holder's viewPager show the page with the same index.
 */
package app.weather.listener;

import android.view.View;

import com.dorromex.weather.module.weather.adapter.viewholder.NewsViewHolder;

import app.core.weather.widget.indicator.NewsNavigatorAdapter;

public class NewsPageChangeListener implements NewsNavigatorAdapter.OnTitleClickListener {
    public final NewsViewHolder holder;

    public NewsPageChangeListener(NewsViewHolder viewHolder) {
        holder = viewHolder;
    }

    @Override
    public void onTitleClick(View view, int position) {
        holder.viewPager.setCurrentItem(position);
    }
}
