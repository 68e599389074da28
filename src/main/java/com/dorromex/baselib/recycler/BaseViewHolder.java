package com.dorromex.baselib.recycler;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of a BaseAdapter. The adapter hands it its item through bind and its listeners before
 * that; a tap on the row calls onItemClick and then itemClickListener.
 */
public class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public interface OnItemClickListener {
        void onItemClick(Object item, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(Object item, int position);
    }

    public interface OnChildClickListener {
        void onChildClick(View view, Object item, int position);
    }

    public OnItemClickListener itemClickListener;
    public OnItemLongClickListener itemLongClickListener;
    public OnChildClickListener childClickListener;

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * Shows the item of this row.
     */
    public void bind(Object data, int position) {
    }

    /**
     * The row's own answer to a tap.
     */
    public void onItemClick(Object data, int position) {
    }

    public void onItemLongClick() {
    }

    /**
     * A tap on the child view goes to the adapter's child click listener.
     */
    public void setChildClickListener(View view, Object item, int position) {
        view.setOnClickListener(v -> {
            if (childClickListener != null) childClickListener.onChildClick(v, item, position);
        });
    }

    /**
     * Sets the text, or the default when it is empty.
     */
    public void setText(TextView textView, String text, String defaultText) {
        if (textView != null) textView.setText(TextUtils.isEmpty(text) ? defaultText : text);
    }
}
