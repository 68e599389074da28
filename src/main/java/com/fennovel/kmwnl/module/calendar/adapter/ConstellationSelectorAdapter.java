/*
 * Lists constellations to choose from. Each item is a name String that ConstellationCache resolves
 * to a ConstellationInfo. The row shows the name, icon and date range, and gets the checked
 * background when its key matches the saved tag read from the same cache on every bind.
 */
package com.fennovel.kmwnl.module.calendar.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qiguan.handwnl.R;
import com.dorromex.baselib.recycler.BaseAdapter;
import com.dorromex.baselib.recycler.BaseViewHolder;

import app.calendar.data.ConstellationCache;
import app.calendar.data.ConstellationInfo;
import shared.ui.helper.inflate.StringBuilderFactory;

/**
 * 星座选择
 */
public class ConstellationSelectorAdapter extends BaseAdapter {

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored; all rows share one layout.
        return createSelectorViewHolder(parent);
    }

    @NonNull
    public ConstellationSelectorViewHolder createSelectorViewHolder(@NonNull ViewGroup parent) {
        View selectorView = StringBuilderFactory.inflate(parent, R.layout.view_holder_constellation_selector, parent, false);
        return new ConstellationSelectorViewHolder(selectorView);
    }

    public static class ConstellationSelectorViewHolder extends BaseViewHolder {

        public ImageView iconView;
        public TextView nameView;
        public TextView dateView;
        public LinearLayout rootLayout;

        public ConstellationSelectorViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.img_icon);
            nameView = itemView.findViewById(R.id.tv_name);
            dateView = itemView.findViewById(R.id.tv_date);
            rootLayout = itemView.findViewById(R.id.linear_root);
        }

        @Override
        public void bind(Object data, int position) {
            // Throws ClassCastException if data is not a String.
            String constellationName = (String) data;
            bindSelector(constellationName);
        }

        public void bindSelector(String constellationName) {
            // The saved tag is read on each bind, so rebinding rows after it changes moves the
            // highlight.
            String savedTag = ConstellationCache.getInstance().getSavedTag();
            ConstellationInfo constellationInfo = ConstellationCache.getInstance().getConstellation(constellationName);
            // A name the cache cannot resolve updates nothing, so a recycled row keeps its
            // previous content.
            if (constellationInfo != null) {
                setText(nameView, constellationInfo.name, "");
                // An iconRes of 0 means no icon, and the previously set image stays.
                if (constellationInfo.iconRes != 0) {
                    iconView.setImageResource(constellationInfo.iconRes);
                }
                // Date text: both ends give "start-end", only a start gives "start-", only an end
                // gives "end", and neither gives an empty string.
                StringBuilder dateBuilder = new StringBuilder();
                if (!TextUtils.isEmpty(constellationInfo.startDate)) {
                    dateBuilder.append(constellationInfo.startDate).append("-");
                }
                if (!TextUtils.isEmpty(constellationInfo.endDate)) {
                    dateBuilder.append(constellationInfo.endDate);
                }
                setText(dateView, dateBuilder.toString(), "");
                // highlight the currently selected constellation
                if (TextUtils.equals(savedTag, constellationInfo.key)) {
                    // Also reached when both the tag and the key are null, since TextUtils.equals
                    // treats two nulls as equal.
                    rootLayout.setBackgroundResource(R.drawable.shape_constellation_dialog_checked);
                } else {
                    rootLayout.setBackgroundResource(R.color.white);
                }
            }
        }
    }
}
