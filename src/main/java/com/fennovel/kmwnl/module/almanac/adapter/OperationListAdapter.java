/*
 * Displays operation entries as list rows with an image, a title and an optional button label.
 * Binding casts each item to AdBean.OperationData and fills the row; a tap passes the same entry
 * straight to AdActionHandler with no click tracking. The button's visibility is set on every
 * non-null bind, so a recycled row does not carry over a label from an earlier entry.
 */
package com.fennovel.kmwnl.module.almanac.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.fenbeno.http.AdBean;
import com.qiguan.handwnl.R;
import com.dorromex.baselib.recycler.BaseAdapter;
import com.dorromex.baselib.recycler.BaseViewHolder;

import app.ad.action.AdActionHandler;
import app.base.common.utils.DisplayUtils;

public class OperationListAdapter extends BaseAdapter {

    @NonNull
    public OperationListViewHolder createOperationListHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_operation_list, parent, false);
        return new OperationListViewHolder(view);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createOperationListHolder(parent);
    }

    public static class OperationListViewHolder extends BaseViewHolder {
        public ImageView operationImage;
        public TextView titleText;
        public TextView buttonText;

        public OperationListViewHolder(@NonNull View itemView) {
            super(itemView);
            operationImage = itemView.findViewById(R.id.img_operation);
            titleText = itemView.findViewById(R.id.tv_title);
            buttonText = itemView.findViewById(R.id.tv_button);
        }

        @Override
        public void bind(Object t, int position) {
            bindOperation((AdBean.OperationData) t);
        }

        @Override
        public void onItemClick(Object t, int position) {
            // The cast expects every item in this adapter's data to be AdBean.OperationData, as
            // bind also does.
            final AdBean.OperationData data = (AdBean.OperationData) t;
            AdActionHandler.getInstance().handleOperation(data);
        }

        public void bindOperation(AdBean.OperationData data) {
            // A null entry skips all binding, leaving the row's previous content in place.
            if (data != null) {
                // 图片
                DisplayUtils.loadImage(operationImage, data.getImgUrl());
                // 标题
                setText(titleText, data.getTitle(), "");
                // 按钮
                if (!TextUtils.isEmpty(data.getButtonTxt())) {
                    // TextUtils.isEmpty treats null and "" alike, so either one hides the button
                    // with GONE, removing its space from the layout; any non-empty label shows it.
                    buttonText.setVisibility(View.VISIBLE);
                    setText(buttonText, data.getButtonTxt(), "");
                } else {
                    buttonText.setVisibility(View.GONE);
                }
            }
        }
    }
}
