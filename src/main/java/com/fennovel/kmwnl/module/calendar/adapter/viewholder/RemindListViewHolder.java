/*
 * Shows a day's reminders inside one calendar tab row. The constructor wires a vertical
 * RecyclerView to a single MianRemindAdpter once per holder. Each bind casts the row data to
 * CalendarInfo and switches between the list and an empty-state text. Tapping that text opens
 * RemindListActivity.
 */
package com.fennovel.kmwnl.module.calendar.adapter.viewholder;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovel.kmwnl.module.calendar.adapter.CalendarTabAdapter;
import com.fennovel.kmwnl.module.calendar.adapter.MianRemindAdpter;
import com.fennovel.kmwnl.module.calendar.schedule.RemindListActivity;
import com.qiguan.handwnl.R;

import MelviVio.CalendarInfo;

public class RemindListViewHolder extends CalendarTabAdapter.BaseCalendarViewHolder {
    public TextView emptyView;
    public RecyclerView remindList;
    public MianRemindAdpter adapter;
    public RemindListViewHolder(@NonNull View itemView) {
        super(itemView);
        remindList = itemView.findViewById(R.id.mian_remind_list);
        emptyView = itemView.findViewById(R.id.tv_no_msg);
        remindList.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        adapter = new MianRemindAdpter();
        remindList.setAdapter(adapter);
        // Focus is switched off on the nested list, so it cannot take focus inside the outer row.
        remindList.setFocusable(false);
        remindList.setFocusableInTouchMode(false);
        // The empty text is the only clickable route shown here to the full reminder screen, and
        // it is started from the item view's context.
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(itemView.getContext(),RemindListActivity.class);
                itemView.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public void bind(Object data, int position) {
        // Any data that is not a CalendarInfo throws ClassCastException here. A null data passes
        // the cast but then fails on data.remindList.
        showRemindList((CalendarInfo) data);
    }

    public void showRemindList(CalendarInfo data){
        // A null list and an empty list both take the empty branch. In that branch the adapter is
        // not cleared, so its old rows stay loaded but hidden.
        if (data.remindList != null && data.remindList.size() > 0){
            emptyView.setVisibility(View.GONE);
            remindList.setVisibility(View.VISIBLE);
            adapter.setData(data.remindList);
        }else {
            emptyView.setVisibility(View.VISIBLE);
            remindList.setVisibility(View.GONE);
        }
    }
}
