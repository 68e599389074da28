/*
 * Click handler that logs the almanac "more" analytics event and then expands the almanac card. It
 * swaps cancelLayout1 for cancelLayout2, hides the read-more row and shows the full content
 * layout.
 */
package app.calendar.click;

import app.storage.DimenUtils;
import app.stats.event.AnalyticsEvents;
import android.view.View;
import com.fennovel.kmwnl.module.calendar.adapter.viewholder.NewAlmanacInfoViewHolder;

public class AlmanacMoreClickListener implements View.OnClickListener {

    public final NewAlmanacInfoViewHolder holder;

    public AlmanacMoreClickListener(NewAlmanacInfoViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        DimenUtils.onEvent(AnalyticsEvents.V_ALMANAC_MORE_CLICK);
        // The two cancel layouts are toggled as a pair, so only one of them is visible after the
        // tap.
        holder.cancelLayout1.setVisibility(View.GONE);
        holder.cancelLayout2.setVisibility(View.VISIBLE);
        holder.readMoreLayout.setVisibility(View.GONE);
        holder.almanacContentLayout.setVisibility(View.VISIBLE);
    }
}
