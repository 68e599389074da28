/*
 * Shows yi/ji detail groups, each a YiJiBean drawn as an icon, a label and a three-column grid of
 * its entries. The adapter-wide expanded flag is copied into each holder right before the base
 * adapter binds it. The holder then passes the flag on as the nested AlmanacYiJiItemAdapter's
 * yiMode. setExpanded rebinds every row only when the flag really changes.
 */
package com.fennovel.kmwnl.module.almanac.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovel.kmwnl.module.almanac.bean.YiJiBean;
import com.qiguan.handwnl.R;
import com.dorromex.baselib.recycler.BaseAdapter;
import com.dorromex.baselib.recycler.BaseViewHolder;

import shared.ui.helper.inflate.StringBuilderFactory;

public class AlmanacYiJiDetailAdapter extends BaseAdapter {

    /**
     * Starts true, as does each holder's copy, so rows bound before any setExpanded call use the
     * expanded value.
     */
    public boolean expanded = true;

    /**
     * Copies the flag into the holder before super binds it, since bindBean reads the holder's
     * copy. The overload below does the same for the RecyclerView.ViewHolder entry point.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        AlmanacYiJiDetailViewHolder detailViewHolder = (AlmanacYiJiDetailViewHolder) holder;
        detailViewHolder.expanded = expanded;
        super.onBindViewHolder(detailViewHolder, position);
    }

    /**
     * Skips notifyDataSetChanged when the value is unchanged. Example: calling setExpanded(false)
     * twice from true rebinds all rows once.
     */
    public void setExpanded(boolean expanded) {
        if (this.expanded != expanded) {
            this.expanded = expanded;
            notifyDataSetChanged();
        }
    }

    @NonNull
    public AlmanacYiJiDetailViewHolder createDetailViewHolder(@NonNull ViewGroup parent) {
        View view;
        view = StringBuilderFactory.inflate(parent, R.layout.view_holder_yi_ji_detail, parent, false);
        return new AlmanacYiJiDetailAdapter.AlmanacYiJiDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AlmanacYiJiDetailViewHolder detailViewHolder = (AlmanacYiJiDetailViewHolder) holder;
        detailViewHolder.expanded = expanded;
        super.onBindViewHolder(detailViewHolder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createDetailViewHolder(parent);
    }

    public static class AlmanacYiJiDetailViewHolder extends BaseViewHolder {
        public ImageView iconView;
        public TextView labelView;
        public RecyclerView itemRecycler;
        public AlmanacYiJiItemAdapter itemAdapter;

        public boolean expanded = true;

        /**
         * Each holder owns its nested grid adapter, created here with a three-column
         * GridLayoutManager. Binds therefore only swap data and never rebuild the grid.
         */
        public AlmanacYiJiDetailViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.img_icon);
            labelView = itemView.findViewById(R.id.tv_label);
            itemRecycler = itemView.findViewById(R.id.recycler_yi_ji_item);
            itemAdapter = new AlmanacYiJiItemAdapter();
            itemRecycler.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3));
            itemRecycler.setAdapter(itemAdapter);
        }

        @Override
        public void bind(Object data, int position) {
            YiJiBean yiJiBean = (YiJiBean) data;
            bindBean(yiJiBean);
        }

        public void bindBean(YiJiBean yiJiBean) {
            if (yiJiBean != null) {
                // Ids 1 to 6 each pick the matching ic_yi_ji icon.
                switch (yiJiBean.getId()) {
                    case 1:
                        iconView.setImageResource(R.mipmap.ic_yi_ji_1);
                        break;
                    case 2:
                        iconView.setImageResource(R.mipmap.ic_yi_ji_2);
                        break;
                    case 3:
                        iconView.setImageResource(R.mipmap.ic_yi_ji_3);
                        break;
                    case 4:
                        iconView.setImageResource(R.mipmap.ic_yi_ji_4);
                        break;
                    case 5:
                        iconView.setImageResource(R.mipmap.ic_yi_ji_5);
                        break;
                    case 6:
                        iconView.setImageResource(R.mipmap.ic_yi_ji_6);
                        break;
                }
                setText(labelView, yiJiBean.getLabel(), "");
                if (itemAdapter != null) {
                    // 仅在状态变化时刷新子列表
                    if (itemAdapter.yiMode != expanded) {
                        itemAdapter.yiMode = expanded;
                        itemAdapter.notifyDataSetChanged();
                    }
                    // setData comes after the mode check, so the list is replaced on every bind
                    // even when the mode is unchanged.
                    itemAdapter.setData(yiJiBean.getList());
                }
            }
        }
    }


}
