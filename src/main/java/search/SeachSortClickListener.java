/*
 * On click, opens the list activity from the item view's context and passes the sort title given
 * at construction as the name extra.
 */
package search;

import android.content.Intent;
import android.view.View;

import com.fennovel.kmwnl.module.calendar.adapter.SeachSortAdapter;
import com.fennovel.kmwnl.module.calendar.oneiromancy.OneiromancyListActivity;

public class SeachSortClickListener implements View.OnClickListener{

    public final SeachSortAdapter.SeachSortViewHolder holder;

    public final String title;


    public SeachSortClickListener(SeachSortAdapter.SeachSortViewHolder holder, String title) {
        this.holder = holder;
        this.title = title;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("name", title);
        // Unlike the other search listeners, this one starts OneiromancyListActivity rather than
        // the detail activity.
        intent.setClass(holder.itemView.getContext(), OneiromancyListActivity.class);
        holder.itemView.getContext().startActivity(intent);
    }
}
