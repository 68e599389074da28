/*
 * Lists the title and description of each ApiModernModel.AlmanacItem in a single row layout.
 * AlmanacModernAdapter uses it as the nested list for section types 1 to 9.
 */
package com.fennovel.kmwnl.module.almanac.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovel.kmwnl.core.db.mdoel.api.ApiModernModel;
import com.qiguan.handwnl.R;
import com.dorromex.baselib.recycler.BaseAdapter;
import com.dorromex.baselib.recycler.BaseViewHolder;

import shared.ui.helper.inflate.StringBuilderFactory;

/**
 * 黄历 现代 Adapter
 */
public class AlmanacModernOtherAdapter extends BaseAdapter {

    @NonNull
    public AlmanacModernOtherViewHolder createOtherViewHolder(@NonNull ViewGroup parent) {
        View view;
        view = StringBuilderFactory.inflate(parent, R.layout.view_holder_modern_other, parent, false);
        return new AlmanacModernOtherViewHolder(view);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type gets the same holder, since this list has only one row form.
        return createOtherViewHolder(parent);
    }

    public static class AlmanacModernOtherViewHolder extends BaseViewHolder {
        public TextView descView;
        public TextView labelView;


        public AlmanacModernOtherViewHolder(@NonNull View itemView) {
            super(itemView);
            // Looks up the two text views once per holder, so each bind only sets text.
            labelView = itemView.findViewById(R.id.tv_label);
            descView = itemView.findViewById(R.id.tv_desc);

        }

        @Override
        public void bind(Object data, int position) {
            // The data must be an AlmanacItem, or the cast throws ClassCastException. A null
            // passes the cast and is handled in bindItem.
            ApiModernModel.AlmanacItem almanacItem = (ApiModernModel.AlmanacItem) data;
            bindItem(almanacItem);
        }

        public void bindItem(ApiModernModel.AlmanacItem almanacItem) {
            if (almanacItem != null) {
                setText(labelView, almanacItem.title, "");
                setText(descView, almanacItem.description, "");
            }

        }

    }


}
