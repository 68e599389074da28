/*
 * On click, starts the detail activity from the item view's context and passes the title given at
 * construction as the name extra.
 */
package search;

import android.content.Intent;
import android.view.View;

import com.fennovel.kmwnl.module.calendar.adapter.SeachHotAdapter;
import com.fennovel.kmwnl.module.calendar.oneiromancy.OneiromancyDetitleActivity;

public class SeachHotClickListener implements View.OnClickListener {

    public final SeachHotAdapter.SeachHotViewHolder holder;

    public final String title;

    public SeachHotClickListener(SeachHotAdapter.SeachHotViewHolder holder, String title) {
        this.holder = holder;
        this.title = title;
    }

    @Override
    public void onClick(View view) {

        Intent intent = new Intent();
        // The title is fixed when the listener is built, so a holder that is rebound needs a new
        // listener to open a different entry.
        intent.putExtra("name",title);
        intent.setClass(holder.itemView.getContext(), OneiromancyDetitleActivity.class);
        holder.itemView.getContext().startActivity(intent);

    }
}
