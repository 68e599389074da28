/*
 * Serves as the NewsHost for news view holders and keeps a reference to the calendar tab fragment,
 * but declares no methods here.
 */
package calendar;

import com.fennovel.kmwnl.module.calendar.CalendarTabFragment;
import com.fennovel.kmwnl.module.calendar.adapter.viewholder.NewsViewHolder;

public class NewsItemListener implements NewsViewHolder.NewsHost {

    public final CalendarTabFragment fragment;


    public NewsItemListener(CalendarTabFragment fragment) {
        this.fragment = fragment;
    }

}
