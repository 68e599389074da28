/*
 * Click handler that logs the ZhouGong search event and opens OneiromancySeachActivity from the
 * item view's context, with no extras.
 */
package app.calendar.click;

import android.content.Intent;
import android.view.View;

import com.fennovel.kmwnl.module.calendar.adapter.viewholder.CalendarAdNewViewHolder;
import com.fennovel.kmwnl.module.calendar.oneiromancy.OneiromancySeachActivity;

import app.storage.DimenUtils;
import app.stats.event.AnalyticsEvents;

public class ZhouGongSearchClickListener implements View.OnClickListener {

    public final CalendarAdNewViewHolder holder;

    public ZhouGongSearchClickListener(CalendarAdNewViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        DimenUtils.onEvent(AnalyticsEvents.V_CALENDAR_ZHOUGONG_CLICK);
        Intent intent = new Intent();
        // An explicit component intent; the activity must be declared in the manifest, or
        // startActivity throws.
        intent.setClass(holder.itemView.getContext(), OneiromancySeachActivity.class);
        holder.itemView.getContext().startActivity(intent);
    }
}
