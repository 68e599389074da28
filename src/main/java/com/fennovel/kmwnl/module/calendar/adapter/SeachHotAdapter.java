/*
 * Lists hot search terms held as plain Strings. onCreateViewHolder hands off to createHolder,
 * which builds a row from seach_hot_item and wraps it in a SeachHotViewHolder. bind then shows the
 * term and wires its click.
 */
package com.fennovel.kmwnl.module.calendar.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qiguan.handwnl.R;
import com.dorromex.baselib.recycler.BaseAdapter;
import com.dorromex.baselib.recycler.BaseViewHolder;

import search.SeachHotClickListener;
import shared.ui.helper.inflate.StringBuilderFactory;

public class SeachHotAdapter extends BaseAdapter {

    @NonNull
    public SeachHotViewHolder createHolder(@NonNull ViewGroup parent) {
        View itemView = StringBuilderFactory.inflate(parent, R.layout.seach_hot_item, parent, false);
        return new SeachHotViewHolder(itemView);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent);
    }

    public class SeachHotViewHolder extends BaseViewHolder {
        public TextView tv_hot_name;

        public SeachHotViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_hot_name = itemView.findViewById(R.id.tv_hot_name);
        }

        @Override
        public void bind(Object obj, int position) {
            // Items arrive as Object, so each item in the list must be a String; any other type
            // fails this cast with a ClassCastException.
            bindHotName((String) obj);
        }

        public void bindHotName(String obj) {
            tv_hot_name.setText(obj);
            // The listener is replaced on every bind, so a recycled row always reports the term it
            // shows now, not one from an earlier position.
            tv_hot_name.setOnClickListener(new SeachHotClickListener(this,obj));
        }
    }
}
