/*
 * Supplies the cells of the summary grid that ConstellationContentAdapter builds. Each
 * ConstellationBean.Summary fills one cell with its label as the name and its desc as the content.
 */
package com.fennovel.kmwnl.module.calendar.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovel.kmwnl.module.calendar.bean.ConstellationBean;
import com.qiguan.handwnl.R;
import com.dorromex.baselib.recycler.BaseAdapter;
import com.dorromex.baselib.recycler.BaseViewHolder;

import shared.ui.helper.inflate.StringBuilderFactory;

/**
 * 星座运势概括
 */
public class ConstellationSummaryAdapter extends BaseAdapter {

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored; every cell uses the same summary layout.
        return createSummaryViewHolder(parent);
    }

    @NonNull
    public ConstellationSummaryViewHolder createSummaryViewHolder(@NonNull ViewGroup parent) {
        View summaryView = StringBuilderFactory.inflate(parent, R.layout.view_holder_constellation_summary, parent, false);
        return new ConstellationSummaryViewHolder(summaryView);
    }

    public static class ConstellationSummaryViewHolder extends BaseViewHolder {

        public TextView contentView;
        public TextView nameView;

        public ConstellationSummaryViewHolder(@NonNull View itemView) {
            super(itemView);
            contentView = itemView.findViewById(R.id.tv_content);
            nameView = itemView.findViewById(R.id.tv_name);
        }

        @Override
        public void bind(Object data, int position) {
            // Throws ClassCastException if data is not a ConstellationBean.Summary.
            ConstellationBean.Summary summary = (ConstellationBean.Summary) data;
            bindSummary(summary);
        }

        public void bindSummary(ConstellationBean.Summary summary) {
            // A null summary leaves the cell as its previous bind set it.
            if (summary == null) {
                return;
            }
            setText(nameView, summary.getLabel(), "");
            setText(contentView, summary.getDesc(), "");
        }
    }
}
