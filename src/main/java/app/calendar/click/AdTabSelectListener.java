/*
 * Click handler that switches the holder's two-tab card to the zgjm tab. It paints zgjmText red
 * with white text and nnjrText btn_grard with black text, shows zgjmLayout and hides yearLayout.
 * ZhouGongYearTabClickListener sets the mirror-image state, so both listeners must keep touching
 * the same views.
 */
package app.calendar.click;

import android.view.View;

import com.fennovel.kmwnl.module.calendar.adapter.viewholder.CalendarAdNewViewHolder;
import com.qiguan.handwnl.R;

public class AdTabSelectListener implements View.OnClickListener {

    public final CalendarAdNewViewHolder holder;

    public AdTabSelectListener(CalendarAdNewViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.zgjmText.setBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.btn_red));
        holder.zgjmText.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.white));
        holder.nnjrText.setBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.btn_grard));
        holder.nnjrText.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.black));

        holder.zgjmLayout.setVisibility(View.VISIBLE);
        holder.yearLayout.setVisibility(View.GONE);

        // The search container is shown only for the zgjm tab; the year-tab listener hides it
        // again.
        holder.seachContainer.setVisibility(View.VISIBLE);

    }
}
