/*
 * Click handler for one bound item: the holder reacts first, then any listener set on the holder.
 */
package app.ui.listener;

import android.view.View;

import com.dorromex.baselib.recycler.BaseViewHolder;

/**
 * ViewHolder点击事件
 */
public class ItemClickListener implements View.OnClickListener {
    public final BaseViewHolder holder;
    public final Object item;
    public final int position;

    public ItemClickListener(BaseViewHolder holder, Object item, int position) {
        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The holder gets the position captured at bind time and the outside listener gets the
        // current layout position; the two differ if items moved after binding.
        holder.onItemClick(item, position);
        BaseViewHolder.OnItemClickListener listener = holder.itemClickListener;
        if (listener != null) listener.onItemClick(item, holder.getLayoutPosition());
    }
}
