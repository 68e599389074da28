/*
 * Long-press handler for one bound item that notifies the holder and then passes the press on to
 * the adapter's own long-click listener.
 */
package app.ui.listener;

import com.dorromex.baselib.recycler.BaseAdapter;
import com.dorromex.baselib.recycler.BaseViewHolder;
import android.view.View;

/**
 * ViewHolder长按事件
 */
public class ItemLongClickListener implements View.OnLongClickListener {
    public final BaseViewHolder holder;
    public final Object item;
    public final int position;

    public ItemLongClickListener(BaseViewHolder holder, Object item, int position) {
        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        holder.onItemLongClick();
        BaseViewHolder.OnItemLongClickListener listener = holder.itemLongClickListener;
        if (listener != null) {
            int layoutPosition = holder.getLayoutPosition();
            // 转发给adapter上设置的长按监听
            BaseViewHolder.OnItemLongClickListener adapterListener =
                    ((BaseAdapter.LongClickDelegate) listener).adapter.itemLongClickListener;
            if (adapterListener != null) {
                adapterListener.onItemLongClick(item, layoutPosition);
                // Returning true consumes the long press; false is returned when there is no
                // listener on the holder or on its adapter.
                return true;
            }
        }
        return false;
    }
}
