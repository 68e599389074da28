/*
 * Click handler that opens the constellation selector dialog over the activity hosting the item
 * view. Once a constellation is picked, it re-renders the card through
 * CalendarConstellationViewHolder.refresh with the same holder and CalendarInfo. The picked key is
 * not used here; refresh gets only the holder and info.
 */
package app.calendar.click;

import android.app.Activity;
import android.view.View;

import com.fennovel.kmwnl.module.calendar.adapter.viewholder.CalendarConstellationViewHolder;

import MelviVio.CalendarInfo;
import app.calendar.constellation.ConstellationSelectorDialog;

public class ConstellationClickListener implements View.OnClickListener {

    public final CalendarConstellationViewHolder holder;
    public final CalendarInfo info;

    public ConstellationClickListener(CalendarConstellationViewHolder holder, CalendarInfo info) {
        this.holder = holder;
        this.info = info;
    }

    @Override
    public void onClick(View view) {
        ConstellationSelectorDialog dialog =
                new ConstellationSelectorDialog();
        // The cast requires the item view's context to be an Activity; any other context throws
        // ClassCastException.
        dialog.show(((Activity) holder.itemView.getContext()), new ConstellationSelectorDialog.OnConstellationSelectedListener() {
            @Override
            public void onSelected(String key) {
                CalendarConstellationViewHolder.refresh(holder, info);
            }
        });
    }
}
