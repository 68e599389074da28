/*
 * Shows operation entries, each an AdBean.OperationData rendered as an image loaded from its URL
 * plus a title. Tapping an entry first records a click event carrying the row's position. The
 * entry is then handed to AdActionHandler, which decides what the tap does.
 */
package com.fennovel.kmwnl.module.calendar.adapter;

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

import ad.source.AdPlatform;
import ad.source.AdType;
import app.ad.action.AdActionHandler;
import app.stats.event.AdAction;
import app.stats.event.AdEventTracker;
import app.base.common.utils.DisplayUtils;
import shared.ui.helper.inflate.StringBuilderFactory;

/**
 * 操作广告入口适配器
 */
public class LunarAdAdapter extends BaseAdapter {

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored; one layout serves all entries.
        return createLunarAdViewHolder(parent);
    }

    @NonNull
    public LunarAdViewHolder createLunarAdViewHolder(@NonNull ViewGroup parent) {
        View lunarOperationView = StringBuilderFactory.inflate(parent, R.layout.view_holder_calendar_lunar_operation, parent, false);
        return new LunarAdViewHolder(lunarOperationView);
    }

    public static class LunarAdViewHolder extends BaseViewHolder {

        public ImageView iconView;
        public TextView titleView;

        public LunarAdViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.img_icon);
            titleView = itemView.findViewById(R.id.tv_ad_title);
        }

        @Override
        public void bind(Object data, int position) {
            AdBean.OperationData operationData = (AdBean.OperationData) data;
            bindOperation(operationData);
        }

        public void bindOperation(AdBean.OperationData operationData) {
            // A null entry changes nothing, so a recycled row keeps its earlier image and title.
            if (operationData != null) {
                DisplayUtils.loadImage(iconView, operationData.getImgUrl());
                setText(titleView, operationData.getTitle(), "");
            }
        }

        @Override
        public void onItemClick(Object data, int position) {
            // Throws ClassCastException if data is not an AdBean.OperationData.
            AdBean.OperationData operationData = (AdBean.OperationData) data;
            // The click is tracked with this row's position before the entry goes to the handler.
            AdEventTracker.INSTANCE.calendarJolly(AdPlatform.official, AdType.from, AdAction.CLICK, position);
            AdActionHandler.getInstance().handleOperation(operationData);
        }
    }
}
