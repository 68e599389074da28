/*
 * Lists search results held as SeachListBean.InfoDTO items, one title per row from
 * seach_list_item. createHolder builds each row. bind casts the item, shows its title and attaches
 * a SeachListClickListener that carries the same DTO, so a click gets the whole item rather than
 * only the text shown.
 */
package com.fennovel.kmwnl.module.calendar.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovel.kmwnl.module.calendar.bean.SeachListBean;
import com.qiguan.handwnl.R;
import com.dorromex.baselib.recycler.BaseAdapter;
import com.dorromex.baselib.recycler.BaseViewHolder;

import search.SeachListClickListener;
import shared.ui.helper.inflate.StringBuilderFactory;

public class SeachListAdapter extends BaseAdapter {

    @NonNull
    public SeachListViewHolder createHolder(@NonNull ViewGroup parent) {
        View itemView = StringBuilderFactory.inflate(parent,R.layout.seach_list_item,parent,false);
        return new SeachListViewHolder(itemView);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent);
    }

    public class SeachListViewHolder extends BaseViewHolder{
        public TextView tv_data;
        public SeachListViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_data = itemView.findViewById(R.id.tv_data);
        }

        @Override
        public void bind(Object obj, int position) {
            // Every item in the list must be an InfoDTO; a String or other type fails this cast.
            bindInfo((SeachListBean.InfoDTO) obj);
        }

        public void bindInfo(SeachListBean.InfoDTO obj) {
            tv_data.setText(obj.getTitle());
            // A fresh listener on each bind keeps a recycled row pointing at the DTO it now
            // displays.
            tv_data.setOnClickListener(new SeachListClickListener(this,obj));
        }
    }
}
