/*
 * On click, opens the detail activity for the bound sort-list item from the holder's context and
 * passes the item's title as the name extra.
 */
package search;

import android.content.Intent;
import android.view.View;

import com.fennovel.kmwnl.module.calendar.adapter.SeachSortListAdapter;
import com.fennovel.kmwnl.module.calendar.bean.SeachSortListBean;
import com.fennovel.kmwnl.module.calendar.oneiromancy.OneiromancyDetitleActivity;

public class SeachSortListClickListener implements View.OnClickListener {

    public final SeachSortListAdapter.SeachSortListViewHolder holder;

    public final SeachSortListBean.ListDTO item;

    public SeachSortListClickListener(SeachSortListAdapter.SeachSortListViewHolder holder, SeachSortListBean.ListDTO item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();

        // The same name key is used by the other search listeners, so the detail activity gets the
        // title under one key whichever list it came from.
        intent.putExtra("name", item.getTitle());
        intent.setClass(holder.itemView.getContext(), OneiromancyDetitleActivity.class);
        holder.itemView.getContext().startActivity(intent);
    }
}
