/*
 * Keeps a reference to the calendar tab fragment as an AdListener, but declares no callback
 * methods of its own.
 */
package calendar;

import com.fennovel.kmwnl.module.calendar.CalendarTabFragment;

import app.ads.listener.AdListener;

public class CalendarTabHolderListener implements AdListener {

    public final CalendarTabFragment fragment;

    public CalendarTabHolderListener(CalendarTabFragment fragment) {
        this.fragment = fragment;
    }

}
