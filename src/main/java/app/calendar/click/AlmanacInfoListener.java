/*
 * Holds the almanac view holder for the custom layout's gesture-change callbacks; the class body
 * adds nothing beyond that one reference.
 */
package app.calendar.click;

import com.fennovel.kmwnl.module.calendar.adapter.viewholder.NewAlmanacInfoViewHolder;
import com.fennovel.kmwnl.weight.BCustomerLinearLayout;

public class AlmanacInfoListener implements BCustomerLinearLayout.OnGestureChangeListener {

    public final NewAlmanacInfoViewHolder holder;

    public AlmanacInfoListener(NewAlmanacInfoViewHolder holder) {
        this.holder = holder;
    }
}
