/*
 * Lists the entries under one sort as SeachSortListBean.ListDTO items, showing each title in a
 * row. createHolder builds each row, and bind wires a SeachSortListClickListener carrying the DTO.
 * It uses the same seach_hot_item layout as the hot-term list, so rows look alike and both read
 * the tv_hot_name view.
 */
package com.fennovel.kmwnl.module.calendar.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovel.kmwnl.module.calendar.bean.SeachSortListBean;
import com.qiguan.handwnl.R;
import com.dorromex.baselib.recycler.BaseAdapter;
import com.dorromex.baselib.recycler.BaseViewHolder;

import search.SeachSortListClickListener;
import shared.ui.helper.inflate.StringBuilderFactory;

public class SeachSortListAdapter extends BaseAdapter {

    @NonNull
    public SeachSortListViewHolder createHolder(@NonNull ViewGroup parent) {
        // The seach_hot_item layout is reused here, so any change to that layout or to its
        // tv_hot_name id also affects this list.
        View itemView = StringBuilderFactory.inflate(parent,R.layout.seach_hot_item,parent,false);
        return new SeachSortListViewHolder(itemView);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent);
    }

    public class SeachSortListViewHolder extends BaseViewHolder{

        public TextView tv_hot_name;

        public SeachSortListViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_hot_name = itemView.findViewById(R.id.tv_hot_name);
        }

        @Override
        public void bind(Object obj, int position) {
            // Every item must be a ListDTO; mixing in another type fails this cast.
            bindItem((SeachSortListBean.ListDTO) obj);
        }

        public void bindItem(SeachSortListBean.ListDTO obj) {
            tv_hot_name.setText(obj.getTitle());

            // The DTO passed to the listener is the one just shown, since the listener is replaced
            // on each bind.
            tv_hot_name.setOnClickListener(new SeachSortListClickListener(this,obj));
        }
    }
}
