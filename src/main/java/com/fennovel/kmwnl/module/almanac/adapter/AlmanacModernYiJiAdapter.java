/*
 * Renders the yi or the ji entries of the modern almanac as rows of label and description. The
 * kind given to the constructor is handed to each holder as it is created and picks the label
 * color: kind 1 green, any other value red. AlmanacModernAdapter builds one instance with kind 1
 * for yi and one with kind 2 for ji.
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

import app.storage.DimenUtils;
import shared.ui.helper.inflate.StringBuilderFactory;

/**
 * 宜忌 黄历 现代版本
 */
public class AlmanacModernYiJiAdapter extends BaseAdapter {

    /**
     * 1： 宜
     * 2 :  忌
     */
    public int kind;

    /**
     * Holders copy the kind when they are created, so a later change to this field reaches only
     * holders created after it.
     */
    public AlmanacModernYiJiAdapter(int kind) {
        this.kind = kind;
    }

    @NonNull
    public AlmanacModernYiJiViewHolder createYiJiViewHolder(@NonNull ViewGroup parent) {
        View view;
        view = StringBuilderFactory.inflate(parent, R.layout.view_holder_modern_yi_ji, parent, false);
        return new AlmanacModernYiJiViewHolder(view, kind);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createYiJiViewHolder(parent);
    }

    public static class AlmanacModernYiJiViewHolder extends BaseViewHolder {
        public TextView labelView;
        public TextView descView;

        public int kind;

        public AlmanacModernYiJiViewHolder(@NonNull View itemView, int kind) {
            super(itemView);
            this.kind = kind;
            labelView = itemView.findViewById(R.id.tv_label);
            descView = itemView.findViewById(R.id.tv_desc);

        }

        @Override
        public void bind(Object data, int position) {
            ApiModernModel.AlmanacItem almanacItem = (ApiModernModel.AlmanacItem) data;
            bindItem(almanacItem);
        }

        public void bindItem(ApiModernModel.AlmanacItem almanacItem) {
            // The color is set before the null check, so even a null item gets its kind's color.
            // Example: kind 2 falls into the else branch and gets wnl_app_red.
            if (kind == 1) {
                labelView.setTextColor(DimenUtils.getColor(R.color.wnl_app_green));
            } else {
                labelView.setTextColor(DimenUtils.getColor(R.color.wnl_app_red));
            }
            if (almanacItem != null) {
                setText(labelView, almanacItem.title, "");
                setText(descView, almanacItem.description, "");
            }

        }

    }


}
