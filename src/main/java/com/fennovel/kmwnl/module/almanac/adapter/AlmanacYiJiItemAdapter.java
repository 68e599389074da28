/*
 * Shows one almanac activity name per list cell, styled by whether the adapter is in yi or ji
 * mode, and opens the query screen for that name when tapped. The adapter's public yiMode flag is
 * copied into each holder at bind time. The holder's bindItem and onItemClick both read that copy,
 * so the flag must be set before binding, and the list rebound after a change, for the colours and
 * the navigation extra to agree.
 */
package com.fennovel.kmwnl.module.almanac.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qiguan.handwnl.R;
import com.dorromex.baselib.recycler.BaseAdapter;
import com.dorromex.baselib.recycler.BaseViewHolder;

import app.storage.DimenUtils;

public class AlmanacYiJiItemAdapter extends BaseAdapter {
    /**
     * Public mode switch read on every bind; true selects the red yi styling, false the grey ji
     * styling.
     */
    public boolean yiMode = true;

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // The copy must come before super because bindItem and onItemClick read the holder's own
        // isYiMode, not this field; the cast holds because onCreateViewHolder only creates
        // YiJiItemViewHolder.
        final YiJiItemViewHolder vh = (YiJiItemViewHolder) holder;
        vh.isYiMode = yiMode;
        super.onBindViewHolder(vh, position);
    }

    @NonNull
    public YiJiItemViewHolder createYiJiHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_yi_ji_item, parent, false);
        return new YiJiItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Same mode copy for the RecyclerView overload, so whichever entry point is used, the
        // holder sees the current mode.
        final YiJiItemViewHolder vh = (YiJiItemViewHolder) holder;
        vh.isYiMode = yiMode;
        super.onBindViewHolder(vh, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createYiJiHolder(parent);
    }

    public static class YiJiItemViewHolder extends BaseViewHolder {
        public ImageView hotImage;
        public TextView nameText;
        public RelativeLayout itemLayout;
        public boolean isYiMode = true;

        public YiJiItemViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name);
            itemLayout = itemView.findViewById(R.id.rel_item);
            hotImage = itemView.findViewById(R.id.img_hot);
        }

        @Override
        public void bind(Object t, int position) {
            bindItem((String) t);
        }

        @Override
        public void onItemClick(Object t, int position) {
            // 事件
            final String name = (String) t;
            // Routes to the query page with the tapped name and the mode captured at the holder's
            // latest bind.
            ARouter.getInstance().build("/wnl/yiJiQuery")
                    .withBoolean("isYiMode", isYiMode)
                    .withString("name", name)
                    .navigation();
        }

        public void bindItem(String name) {
            // The hot marker shows only for this one exact name; any other name, or null, hides it
            // with GONE so it takes no space.
            if (TextUtils.equals(name, "嫁娶")) {
                hotImage.setVisibility(View.VISIBLE);
            } else {
                hotImage.setVisibility(View.GONE);
            }
            setText(nameText, name, "");
            if (isYiMode) {
                nameText.setTextColor(DimenUtils.getColor(R.color.wnl_app_red));
                itemLayout.setBackgroundResource(R.drawable.shape_yi_item);
            } else {
                nameText.setTextColor(DimenUtils.getColor(R.color.wnl_app_grey));
                itemLayout.setBackgroundResource(R.drawable.shape_ji_item);
            }
        }
    }
}
