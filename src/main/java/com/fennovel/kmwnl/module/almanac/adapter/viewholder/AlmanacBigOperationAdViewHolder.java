/*
 * Shows a single operation promotion in an almanac list row. On bind it reads the cached operation
 * list for a fixed placement key, fills the title and image from the first entry, and records a
 * show event. Tapping the row records a click event with the same position and passes that entry
 * to the ad action handler.
 */
package com.fennovel.kmwnl.module.almanac.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jalladex.fenbeno.http.AdBean;
import com.fennovel.kmwnl.module.almanac.adapter.AlmanacTabAdapter;
import com.qiguan.handwnl.R;

import app.ad.config.AdConfigCache;
import app.ad.action.AdActionHandler;
import app.stats.event.AdAction;
import app.stats.event.AdEventTracker;
import app.base.common.utils.DisplayUtils;
import lib.common.core.util.StringUtils;

import java.util.List;

public class AlmanacBigOperationAdViewHolder extends AlmanacTabAdapter.BaseAlmanacViewHolder {

    public TextView titleText;
    public ImageView adImage;

    public AlmanacBigOperationAdViewHolder(@NonNull View itemView) {
        super(itemView);

        titleText = itemView.findViewById(R.id.tv_title);
        adImage = itemView.findViewById(R.id.img_ad);
    }

    @Override
    public void bind(Object data, int position) {
        AlmanacTabAdapter.TabItem bigOperationItem = (AlmanacTabAdapter.TabItem) data;
        showOperationAd(position);
    }

    public void bindPlaceholder(Object data, int position) {
        AlmanacTabAdapter.TabItem bigOperationItem = (AlmanacTabAdapter.TabItem) data;
    }

    /**
     * Nothing happens when the cached list is empty, so a recycled row keeps whatever title, image
     * and click listener it had. The listener captures the position, so a click reports the
     * position from the latest bind.
     */
    public void showOperationAd(final int position) {
        List<AdBean.OperationData> dataList = AdConfigCache.getInstance().getOperationData("10023operationLQ");
        if (!StringUtils.isEmpty(dataList)) {
            AdBean.OperationData data = dataList.get(0);
            if (data != null) {
                setText(titleText, data.getTitle(), "");
                DisplayUtils.loadImage(adImage, data.getImgUrl());
            }
            itemView.setOnClickListener(view -> {
                AdEventTracker.INSTANCE.almanacBig(AdAction.CLICK, position);
                AdActionHandler.getInstance().handleOperation(data);
            });
            AdEventTracker.INSTANCE.almanacBig(AdAction.SHOW, position);
        }
    }
}
