/*
 * Holder for rows of type code 1002. singleImage is found by the same id as image1, so both fields
 * refer to the same view, and the extra hook does nothing.
 */
package com.jalladex.fenbeno.newapi.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.jalladex.fenbeno.newapi.adapter.model.IYYNewsModel;

import lib.adshell.core.ViewIds;

public class NewsSingleViewHolder extends CommonNewsViewHolder {

    public ImageView singleImage;

    public NewsSingleViewHolder(@NonNull View itemView) {
        super(itemView);
        singleImage = itemView.findViewById(ViewIds.img_news_1);
    }

    @Override
    public void onBindExtra(IYYNewsModel model, int position) {

    }
}
