/*
 * Lists sort or category names as plain Strings in rows from seach_sort_item. createHolder builds
 * each row. bind shows the name and attaches a SeachSortClickListener holding that name and the
 * holder.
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

import search.SeachSortClickListener;
import shared.ui.helper.inflate.StringBuilderFactory;

public class SeachSortAdapter extends BaseAdapter {

    @NonNull
    public SeachSortViewHolder createHolder(@NonNull ViewGroup parent) {
        View itemView = StringBuilderFactory.inflate(parent,R.layout.seach_sort_item,parent,false);
        return new SeachSortViewHolder(itemView);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent);
    }

    public class SeachSortViewHolder extends BaseViewHolder {
        public TextView tv_hot_name;
        public SeachSortViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_hot_name = itemView.findViewById(R.id.tv_hot_name);
        }

        @Override
        public void bind(Object obj, int position) {
            // Items must be Strings; any other type in the list fails this cast with a
            // ClassCastException.
            bindSort((String) obj);
        }

        public void bindSort(String obj) {
            tv_hot_name.setText(obj);

            // Setting the listener on each bind rather than once in the constructor keeps recycled
            // rows tied to their current name.
            tv_hot_name.setOnClickListener(new SeachSortClickListener(this,obj));
        }
    }
}
