/*
 * Click handler that calls openModernPage on the almanac holder with 6, the counterpart of the
 * collapse listener's 4.
 */
package app.calendar.click;

import android.view.View;

import com.fennovel.kmwnl.module.calendar.adapter.viewholder.NewAlmanacInfoViewHolder;

public class AlmanacExpandClickListener implements View.OnClickListener {

    public final NewAlmanacInfoViewHolder holder;

    public AlmanacExpandClickListener(NewAlmanacInfoViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.openModernPage(6);
    }
}
