/*
 * Click handler that calls the almanac holder's openModernPage with argument 4; the expand
 * listener makes the same call with 6.
 */
package app.calendar.click;

import android.view.View;

import com.fennovel.kmwnl.module.calendar.adapter.viewholder.NewAlmanacInfoViewHolder;

public class AlmanacCollapseClickListener implements View.OnClickListener {

    public final NewAlmanacInfoViewHolder holder;

    public AlmanacCollapseClickListener(NewAlmanacInfoViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.openModernPage(4);
    }
}
