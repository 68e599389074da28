/*
 * Binds the shared parts of a news row: title, source, time, up to three images and an optional
 * source badge. It also passes clicks back to the model. Subclasses add their own binding through
 * onBindExtra, which bind calls before anything else.
 */
package com.jalladex.fenbeno.newapi.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jalladex.fenbeno.newapi.adapter.model.IYYNewsModel;

import lib.adshell.core.DrawableIds;
import lib.adshell.core.ViewIds;
import app.base.common.utils.DisplayUtils;

import java.util.List;
import com.dorromex.baselib.recycler.BaseViewHolder;

public abstract class CommonNewsViewHolder extends BaseViewHolder {
    public TextView titleView;
    public TextView sourceView;
    public TextView timeView;
    public ImageView image1;
    public ImageView image2;
    public ImageView image3;
    public LinearLayout adSourceParent;

    /**
     * Looks up every view by a fixed id, and a layout lacking one leaves that field null; bind
     * checks for null only on adSourceParent.
     */
    public CommonNewsViewHolder(@NonNull View itemView) {
        super(itemView);
        titleView = itemView.findViewById(ViewIds.tv_news_title);
        sourceView = itemView.findViewById(ViewIds.tv_news_source);
        timeView = itemView.findViewById(ViewIds.tv_news_time);
        image1 = itemView.findViewById(ViewIds.img_news_1);
        image2 = itemView.findViewById(ViewIds.img_news_2);
        image3 = itemView.findViewById(ViewIds.img_news_3);
        adSourceParent = itemView.findViewById(ViewIds.linear_ad_source_parent);
    }

    public abstract void onBindExtra(IYYNewsModel model, int position);

    @Override
    public void bind(Object data, int position) {
        IYYNewsModel model = (IYYNewsModel) data;
        // Runs before the null check, so overrides receive null models too.
        onBindExtra(model, position);
        if (model != null) {
            setText(titleView, model.getYYTitle(), "");
            setText(sourceView, model.getYYSource(), "");
            setText(timeView, model.getYYPublishTime(), "");
            List<String> strings = model.getYYImageUrls();
            // One URL fills image1, two fill image1 and image2, and three or more fill all three
            // from the first three entries; image views beyond the URL count are left as they
            // were. A null or empty list sets all three to the grey drawable.
            if (strings != null && strings.size() == 1) {
                DisplayUtils.loadImage(image1, strings.get(0));
            } else if (strings != null && strings.size() == 2) {
                DisplayUtils.loadImage(image1, strings.get(0));
                DisplayUtils.loadImage(image2, strings.get(1));
            } else if (strings != null && strings.size() >= 3) {
                DisplayUtils.loadImage(image1, strings.get(0));
                DisplayUtils.loadImage(image2, strings.get(1));
                DisplayUtils.loadImage(image3, strings.get(2));
            } else {
                DisplayUtils.loadImageRes(image1, DrawableIds.grey);
                DisplayUtils.loadImageRes(image2, DrawableIds.grey);
                DisplayUtils.loadImageRes(image3, DrawableIds.grey);
            }

            // Shown only for news type 3 and hidden for every other type, so a recycled row never
            // keeps the badge from an earlier item.
            if (adSourceParent != null) {
                if (model.getYYNewsType() == 3) {
                    adSourceParent.setVisibility(View.VISIBLE);
                } else {
                    adSourceParent.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onItemClick(Object data, int position) {
        IYYNewsModel model = (IYYNewsModel) data;
        if (model != null) {
            model.handlerClick(itemView);
        }

        // Logged on every click, even when the model is null.
        DisplayUtils.onEvent("news_item_click");
    }
}
