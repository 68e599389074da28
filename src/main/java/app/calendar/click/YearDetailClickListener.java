/*
 * Click handler that starts YearDetitleActivity from the item view's context with an explicit
 * intent and no extras. The same context resolves the target class and launches the activity.
 */
package app.calendar.click;

import android.content.Intent;
import android.view.View;

import com.fennovel.kmwnl.module.calendar.adapter.viewholder.CalendarAdNewViewHolder;
import com.fennovel.kmwnl.module.calendar.oneiromancy.YearDetitleActivity;

public class YearDetailClickListener implements View.OnClickListener {

    public final CalendarAdNewViewHolder holder;

    public YearDetailClickListener(CalendarAdNewViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(holder.itemView.getContext(), YearDetitleActivity.class);
        holder.itemView.getContext().startActivity(intent);
    }
}
