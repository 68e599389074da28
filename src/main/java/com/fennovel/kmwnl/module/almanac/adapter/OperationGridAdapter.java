/*
 * Displays operation entries as grid cells, each with an icon loaded from the entry's image URL
 * and its title. A tap first records an almanac click event for the official platform and the
 * cell's adapter position. It then passes the entry to AdActionHandler to carry out its action.
 */
package com.fennovel.kmwnl.module.almanac.adapter;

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
import app.stats.event.AdAction;
import app.stats.event.AdEventTracker;
import ad.source.AdPlatform;

public class OperationGridAdapter extends BaseAdapter {

    @NonNull
    public OperationGridViewHolder createOperationGridHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_operation_grid, parent, false);
        return new OperationGridViewHolder(view);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createOperationGridHolder(parent);
    }

    public static class OperationGridViewHolder extends BaseViewHolder {
        public ImageView iconImage;
        public TextView titleText;

        public OperationGridViewHolder(@NonNull View itemView) {
            super(itemView);
            iconImage = itemView.findViewById(R.id.img_icon);
            titleText = itemView.findViewById(R.id.tv_ad_title);
        }

        @Override
        public void bind(Object t, int position) {
            // Items must be AdBean.OperationData; any other type fails the cast.
            bindOperation((AdBean.OperationData) t);
        }

        /**
         * Tracking runs before handling, and position is the index passed into onItemClick,
         * identifying which grid slot was tapped.
         */
        @Override
        public void onItemClick(Object t, int position) {
            // 获取
            final AdBean.OperationData data = (AdBean.OperationData) t;
            // 统计
            AdEventTracker.instance.almanacCustom(AdPlatform.official, AdAction.CLICK, position);
            // 事件
            AdActionHandler.getInstance().handleOperation(data);
        }

        public void bindOperation(AdBean.OperationData data) {
            // A null entry skips binding entirely, so the icon and title keep whatever they last
            // showed.
            if (data != null) {
                // 图片
                DisplayUtils.loadImage(iconImage, data.getImgUrl());
                // 标题
                setText(titleText, data.getTitle(), "");
            }
        }
    }
}
