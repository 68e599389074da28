/*
 * Declares a reminder list adapter whose holder binds RemindListBean items without writing to any
 * view.
 */
package com.fennovel.kmwnl.module.calendar.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovel.kmwnl.module.calendar.bean.RemindListBean;
import com.dorromex.baselib.recycler.BaseAdapter;
import com.dorromex.baselib.recycler.BaseViewHolder;

public class RemindListAdapter extends BaseAdapter {

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType and parent are not passed on; the holder comes only from createViewHolder.
        return createViewHolder();
    }

    @NonNull
    public RemindListViewHolder createViewHolder() {
        return null;
    }

    public class RemindListViewHolder extends BaseViewHolder {

        @Override
        public void bind(Object data, int position) {
            // Throws ClassCastException if data is not a RemindListBean. bindDefault has no body,
            // so nothing on screen changes.
            RemindListBean remindListBean = (RemindListBean) data;
            bindDefault();
        }

        public void bindDefault() {
        }

        protected RemindListViewHolder() {
            // The base holder receives null as its item view.
            super(null);
        }
    }
}
