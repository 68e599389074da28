/*
 * Keeps a raw list of items and binds each row to its BaseViewHolder. On every bind it gives the
 * holder the adapter's item and child click listeners, plus a delegate for long clicks. It then
 * puts click and long click handlers on the row view and finally calls bind.
 */
package com.dorromex.baselib.recycler;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.ui.listener.ItemClickListener;
import app.ui.listener.ItemLongClickListener;

/**
 * A list of items shown through BaseViewHolders: binds each row's item and hands the row the
 * adapter's item, long and child click listeners.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List dataList = new ArrayList();
    public BaseViewHolder.OnItemClickListener onItemClickListener;
    public BaseViewHolder.OnItemLongClickListener itemLongClickListener;
    public BaseViewHolder.OnChildClickListener onChildClickListener;

    public void setData(List data) {
        // A null list becomes an empty one, so getItemCount never meets null. The caller's list is
        // kept itself, not copied, and the whole list is redrawn.
        dataList = data == null ? new ArrayList() : data;
        notifyDataSetChanged();
    }

    public Object getItem(int position) {
        // Out of range gives null, so with 3 items, position 3 or -1 returns null.
        return position >= 0 && position < dataList.size() ? dataList.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every holder this adapter creates must be a BaseViewHolder; any other type fails this
        // cast.
        onBindViewHolder((BaseViewHolder) holder, position);
    }

    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        Object item = getItem(position);
        // The item and child listeners are copied at bind time, so a listener set later reaches
        // only rows bound after that.
        holder.itemClickListener = onItemClickListener;
        // A new delegate is made per bind. It reads itemLongClickListener when the long click
        // happens, so a listener set after binding still gets it.
        holder.itemLongClickListener = new LongClickDelegate(this);
        holder.childClickListener = onChildClickListener;
        holder.itemView.setOnClickListener(new ItemClickListener(holder, item, position));
        holder.itemView.setOnLongClickListener(new ItemLongClickListener(holder, item, position));
        holder.bind(item, position);
    }

    /**
     * The holder's long click listener: leads to the adapter, whose itemLongClickListener gets the
     * event.
     */
    public static class LongClickDelegate implements BaseViewHolder.OnItemLongClickListener {
        public final BaseAdapter adapter;

        public LongClickDelegate(BaseAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onItemLongClick(Object item, int position) {
            // With no long click listener set, the event is dropped.
            if (adapter.itemLongClickListener != null) adapter.itemLongClickListener.onItemLongClick(item, position);
        }
    }
}
