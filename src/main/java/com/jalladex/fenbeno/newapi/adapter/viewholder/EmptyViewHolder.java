/*
 * Holder for items with no recognised type. bind casts the data, which fails for anything that is
 * not an IYYNewsModel, then calls onBindEmpty, which does nothing unless overridden.
 */
package com.jalladex.fenbeno.newapi.adapter.viewholder;

import com.dorromex.baselib.recycler.BaseViewHolder;

import android.view.View;

import androidx.annotation.NonNull;

import com.jalladex.fenbeno.newapi.adapter.model.IYYNewsModel;

public class EmptyViewHolder extends BaseViewHolder {
    public EmptyViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public void bind(Object data, int position) {
        IYYNewsModel model = (IYYNewsModel) data;
        onBindEmpty();
    }

    public void onBindEmpty() {

    }
}
