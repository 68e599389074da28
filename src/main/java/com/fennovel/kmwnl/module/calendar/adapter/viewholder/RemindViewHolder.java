/*
 * A calendar tab holder built with no item view: bind casts data to CalendarInfo and then calls
 * refresh, which is public and has an empty body here.
 */
package com.fennovel.kmwnl.module.calendar.adapter.viewholder;

import com.fennovel.kmwnl.module.calendar.adapter.CalendarTabAdapter;

import MelviVio.CalendarInfo;

public class RemindViewHolder extends CalendarTabAdapter.BaseCalendarViewHolder {
    protected RemindViewHolder() {
        super(null);
    }

    @Override
    public void bind(Object data, int position) {
       CalendarInfo info = (CalendarInfo) data;

        refresh();
    }

    public void refresh(){
    }
}
