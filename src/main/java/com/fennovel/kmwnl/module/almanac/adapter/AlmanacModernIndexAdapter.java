/*
 * Draws the index strip for the modern almanac sections. Each row shows a ModernSectionItem's
 * title; the row at selectedPosition is fully opaque and the rest are dimmed. The adapter keeps
 * the selected position and copies it into every holder just before the base adapter binds it,
 * because the holder compares against its own copy.
 */
package com.fennovel.kmwnl.module.almanac.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qiguan.handwnl.R;
import com.dorromex.baselib.recycler.BaseAdapter;
import com.dorromex.baselib.recycler.BaseViewHolder;

import shared.ui.helper.inflate.StringBuilderFactory;

/**
 * 黄历 现代 滚动索引Adapter
 */
public class AlmanacModernIndexAdapter extends BaseAdapter {

    /**
     * Index of the highlighted row. It is read only during binding, so a change shows only once
     * rows are rebound.
     */
    public int selectedPosition;

    @NonNull
    public AlmanacModernIndexViewHolder createIndexViewHolder(@NonNull ViewGroup parent) {
        View view;
        view = StringBuilderFactory.inflate(parent, R.layout.view_holder_modern_index, parent, false);
        return new AlmanacModernIndexViewHolder(view);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createIndexViewHolder(parent);
    }

    /**
     * Both onBindViewHolder overloads do the same copy, so the selection reaches the holder
     * whichever one the base adapter routes through.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        AlmanacModernIndexViewHolder indexViewHolder = (AlmanacModernIndexViewHolder) holder;
        indexViewHolder.selectedPosition = selectedPosition;
        super.onBindViewHolder(indexViewHolder, position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AlmanacModernIndexViewHolder indexViewHolder = (AlmanacModernIndexViewHolder) holder;
        indexViewHolder.selectedPosition = selectedPosition;
        super.onBindViewHolder(indexViewHolder, position);
    }


    public static class AlmanacModernIndexViewHolder extends BaseViewHolder {
        public TextView labelView;
        public RelativeLayout indexLayout;

        public int selectedPosition;

        public AlmanacModernIndexViewHolder(@NonNull View itemView) {
            super(itemView);
            labelView = itemView.findViewById(R.id.tv_label);
            indexLayout = itemView.findViewById(R.id.rel_index);
        }

        @Override
        public void bind(Object data, int position) {
            AlmanacModernAdapter.ModernSectionItem sectionItem = (AlmanacModernAdapter.ModernSectionItem) data;
            setText(labelView, sectionItem.title, "");

            // Example: with selectedPosition 2, row 2 is drawn at alpha 1.0 and rows 0, 1 and 3 at
            // 0.5. Both branches set alpha, so a rebound row never keeps an old highlight.
            if (position == selectedPosition) {
                indexLayout.setAlpha(1.0f);
            } else {
                indexLayout.setAlpha(0.5f);
            }
        }
    }
}
