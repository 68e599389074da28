/*
 * On click, opens the detail activity for the bound item from the holder's context and passes the
 * item's title as the name extra.
 */
package search;

import android.content.Intent;
import android.view.View;

import com.fennovel.kmwnl.module.calendar.adapter.SeachListAdapter;
import com.fennovel.kmwnl.module.calendar.bean.SeachListBean;
import com.fennovel.kmwnl.module.calendar.oneiromancy.OneiromancyDetitleActivity;

public class SeachListClickListener implements View.OnClickListener{

    public final SeachListAdapter.SeachListViewHolder holder;

    public final SeachListBean.InfoDTO item;

    public SeachListClickListener(SeachListAdapter.SeachListViewHolder holder, SeachListBean.InfoDTO item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(holder.itemView.getContext(), OneiromancyDetitleActivity.class);
        // getTitle is called at click time, not at construction, so the extra holds whatever title
        // the item object has when it is tapped.
        intent.putExtra("name", item.getTitle());
        holder.itemView.getContext().startActivity(intent);
    }

}
