/*
 * Click handler that hides the holder's banner layout with GONE, so the banner also stops taking
 * layout space; this class never shows it again.
 */
package app.calendar.click;

import android.view.View;

import com.fennovel.kmwnl.module.calendar.adapter.viewholder.CalendarAdNewViewHolder;

public class AdCloseClickListener implements View.OnClickListener {

    public final CalendarAdNewViewHolder holder;

    public AdCloseClickListener(CalendarAdNewViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.bannerLayout.setVisibility(View.GONE);
    }
}
