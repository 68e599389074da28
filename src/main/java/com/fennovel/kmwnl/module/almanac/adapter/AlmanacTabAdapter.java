/*
 * Builds the rows of the almanac tab from TabItem entries; each item's viewType code picks one of
 * five layouts and holder classes. getItemViewType reads the code straight from the item, and
 * onCreateViewHolder maps it: 1001 is the almanac info row, 1002 the big operation row, 1003 the
 * grid operation row, 1004 the list operation row and 1005 the SDK ad row.
 */
package com.fennovel.kmwnl.module.almanac.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovel.kmwnl.module.almanac.adapter.viewholder.AlmanacBigOperationAdViewHolder;
import com.fennovel.kmwnl.module.almanac.adapter.viewholder.AlmanacGridOperationAdViewHolder;
import com.fennovel.kmwnl.module.almanac.adapter.viewholder.AlmanacListOperationAdViewHolder;
import com.fennovel.kmwnl.module.almanac.adapter.viewholder.AlmanacSdkAdViewHolder;
import com.fennovel.kmwnl.module.calendar.adapter.viewholder.NewAlmanacInfoViewHolder;
import com.fennovel.kmwnl.module.calendar.bean.PageData;
import com.qiguan.handwnl.R;
import com.dorromex.baselib.recycler.BaseAdapter;
import com.dorromex.baselib.recycler.BaseViewHolder;

import java.util.List;

import shared.ui.helper.inflate.StringBuilderFactory;

public class AlmanacTabAdapter extends BaseAdapter {

    /**
     * One tab row. viewType must be one of the codes onCreateViewHolder maps, 1001 to 1005, and
     * pageData carries the row's content.
     */
    public static class TabItem {
        public PageData pageData;
        public int viewType;
    }

    /**
     * Whoever builds the list sets each row's type. A null list or a null item falls back to the
     * base adapter's view type.
     */
    @Override
    public int getItemViewType(int position) {
        List<AlmanacTabAdapter.TabItem> items = dataList;
        if (items != null) {
            AlmanacTabAdapter.TabItem item = items.get(position);
            if (item != null) {
                return item.viewType;
            }
        }
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Typed as a BaseViewHolder of TabItem, so each holder class assigned below must be one
        // for this to compile.
        BaseViewHolder<AlmanacTabAdapter.TabItem> holder = null;
        if (1001 == viewType) {
            view = StringBuilderFactory.inflate(parent, R.layout.view_holder_almanac_new_info, parent, false);
            holder = new NewAlmanacInfoViewHolder(view);
        } else if (1002 == viewType) {
            view = StringBuilderFactory.inflate(parent, R.layout.view_holder_almanac_operation_big, parent, false);
            holder = new AlmanacBigOperationAdViewHolder(view);
        } else if (1003 == viewType) {
            view = StringBuilderFactory.inflate(parent, R.layout.view_holder_almanac_operation_gird, parent, false);
            holder = new AlmanacGridOperationAdViewHolder(view);
        } else if (1004 == viewType) {
            view = StringBuilderFactory.inflate(parent, R.layout.view_holder_almanac_operation_list, parent, false);
            holder = new AlmanacListOperationAdViewHolder(view);
        } else if (1005 == viewType) {
            view = StringBuilderFactory.inflate(parent, R.layout.view_holder_ad, parent, false);
            holder = new AlmanacSdkAdViewHolder(view);
        }
        return holder;
    }

    /**
     * tab类型泛型数据
     */
    public static abstract class BaseAlmanacViewHolder extends BaseViewHolder<AlmanacTabAdapter.TabItem> {
        /**
         * Passes the item view straight to BaseViewHolder; this class adds no state of its own.
         */
        public BaseAlmanacViewHolder(@NonNull View itemView) {
            super(itemView);
        }

    }
}
