/*
 * Holder for rows of type code 1003; all binding comes from CommonNewsViewHolder, since its extra
 * hook does nothing.
 */
package com.jalladex.fenbeno.newapi.adapter.viewholder;

import android.view.View;

import androidx.annotation.NonNull;

import com.jalladex.fenbeno.newapi.adapter.model.IYYNewsModel;

public class NewsDoubleViewHolder extends CommonNewsViewHolder {
    public NewsDoubleViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public void onBindExtra(IYYNewsModel model, int position) {

    }
}
