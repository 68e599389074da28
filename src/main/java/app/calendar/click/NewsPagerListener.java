/*
 * Links the news title indicator to the pager. A tapped title at index pos makes that page current
 * in holder.newsPager, so titles and pages must share the same indexes.
 */
package app.calendar.click;

import android.view.View;

import com.fennovel.kmwnl.module.calendar.adapter.viewholder.NewsViewHolder;

import app.core.weather.widget.indicator.NewsNavigatorAdapter;

public class NewsPagerListener implements NewsNavigatorAdapter.OnTitleClickListener {

    public final NewsViewHolder holder;

    public NewsPagerListener(NewsViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onTitleClick(View inflate, int pos) {
        holder.newsPager.setCurrentItem(pos);
    }
}
