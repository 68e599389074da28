/*
 * Shows "that year today" entries from ThatYearTodayBean.ListDTO, each row holding a date and a
 * text from view_holder_ysar_detitle_item. createHolder builds each row, and bind casts the item
 * and fills both text views. The rows have no click handling, so they are display only.
 */
package com.fennovel.kmwnl.module.calendar.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovel.kmwnl.module.calendar.bean.ThatYearTodayBean;
import com.qiguan.handwnl.R;
import com.dorromex.baselib.recycler.BaseAdapter;
import com.dorromex.baselib.recycler.BaseViewHolder;

import shared.ui.helper.inflate.StringBuilderFactory;

public class YearDetitleAdapter extends BaseAdapter {

    @NonNull
    public YearDetitleViewHolder createHolder(@NonNull ViewGroup parent) {
        View inflate = StringBuilderFactory.inflate(parent, R.layout.view_holder_ysar_detitle_item, parent, false);
        return new YearDetitleViewHolder(inflate);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent);
    }

    public class YearDetitleViewHolder extends BaseViewHolder {
        public TextView item_time;
        public TextView item_context;
        public YearDetitleViewHolder(@NonNull View itemView) {
            super(itemView);

            item_time = itemView.findViewById(R.id.tv_item_time);
            item_context = itemView.findViewById(R.id.tv_item_context);
        }

        @Override
        public void bind(Object obj, int position) {
            // Every item must be a ListDTO, or this cast throws a ClassCastException.
            bindEntry((ThatYearTodayBean.ListDTO) obj);
        }

        public void bindEntry(ThatYearTodayBean.ListDTO obj) {
            // Both fields are set on every bind, so a recycled row never keeps text from an
            // earlier entry.
            item_time.setText(obj.getDate());
            item_context.setText(obj.getContent());
        }
    }
}
