/*
 * Click handler for the second ZhouGong entry. It logs its own analytics event, then opens
 * OneiromancyDetitleActivity with the title of index item 1 as the "name" extra.
 */
package app.calendar.click;

import android.content.Intent;
import android.view.View;

import com.fennovel.kmwnl.module.calendar.adapter.viewholder.CalendarAdNewViewHolder;
import com.fennovel.kmwnl.module.calendar.oneiromancy.OneiromancyDetitleActivity;

import app.storage.DimenUtils;
import MelviVio.CalendarInfo;
import app.stats.event.AnalyticsEvents;

public class ZhouGongSecondClickListener implements View.OnClickListener {

    public final CalendarAdNewViewHolder holder;
    public final CalendarInfo info;

    public ZhouGongSecondClickListener(CalendarAdNewViewHolder holder, CalendarInfo info) {
        this.holder = holder;
        this.info = info;
    }

    @Override
    public void onClick(View view) {
        DimenUtils.onEvent(AnalyticsEvents.V_CALENDAR_ZHOUGONGYY_2_CLICK);
        Intent intent = new Intent();
        intent.setClass(holder.itemView.getContext(), OneiromancyDetitleActivity.class);
        // Needs at least two index items: with only one, get(1) throws IndexOutOfBoundsException
        // after the event is logged, and a null zhouGong throws NullPointerException.
        String name = info.zhouGong.getIndex().get(1).getTitle();
        intent.putExtra("name", name);
        holder.itemView.getContext().startActivity(intent);

    }
}
