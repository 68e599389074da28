/*
 * Shows constellation detail cards, each from a ConstellationContent that pairs a Detail with an
 * optional list of Summary items. Every row uses one layout. bindContent first fills the label,
 * star and description from the detail. It then sets visibility according to whether summaries
 * exist, which can override the star visibility the detail set. When summaries exist, they go into
 * a nested one-row grid driven by ConstellationSummaryAdapter.
 */
package com.fennovel.kmwnl.module.calendar.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovel.kmwnl.module.calendar.bean.ConstellationBean;
import com.fennovel.kmwnl.module.calendar.weight.ConstellationStarView;
import com.qiguan.handwnl.R;
import com.dorromex.baselib.recycler.BaseAdapter;
import com.dorromex.baselib.recycler.BaseViewHolder;

import lib.common.core.util.StringUtils;
import shared.ui.helper.inflate.StringBuilderFactory;

import java.util.List;

/**
 * 星座详情适配器
 */
public class ConstellationContentAdapter extends BaseAdapter {

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so every row gets the same content holder.
        return createContentViewHolder(parent);
    }

    @NonNull
    public ConstellationContentViewHolder createContentViewHolder(@NonNull ViewGroup parent) {
        View contentView = StringBuilderFactory.inflate(parent, R.layout.view_holder_constellation_content, parent, false);
        return new ConstellationContentViewHolder(contentView);
    }

    public static class ConstellationContentViewHolder extends BaseViewHolder {

        public TextView labelView;
        public TextView descView;
        public ConstellationStarView starView;
        public ImageView titleImage;
        public RecyclerView summaryList;
        public ImageView lineImage;

        /**
         * The views are looked up once here and reused on every bind of this holder.
         */
        public ConstellationContentViewHolder(@NonNull View itemView) {
            super(itemView);
            labelView = itemView.findViewById(R.id.tv_label);
            descView = itemView.findViewById(R.id.tv_desc);
            starView = itemView.findViewById(R.id.star_view);
            titleImage = itemView.findViewById(R.id.img_title);
            summaryList = itemView.findViewById(R.id.recycler_summary);
            lineImage = itemView.findViewById(R.id.view_line_1);
        }

        @Override
        public void bind(Object data, int position) {
            // Throws ClassCastException if data is not a ConstellationContent.
            ConstellationContent content = (ConstellationContent) data;
            bindContent(content);
        }

        public void bindContent(ConstellationContent content) {
            // A null item returns early, so a recycled row keeps whatever its previous bind set.
            if (content == null) {
                return;
            }
            ConstellationBean.Detail detail = content.detail;
            if (detail != null) {
                // 基础运势
                setText(labelView, detail.getLabel(), "");
                // hasStar works as a flag: only the value 1 shows the star and passes it the star
                // value.
                if (detail.getHasStar() == 1) {
                    starView.setVisibility(View.VISIBLE);
                    starView.setStar(detail.getStar());
                } else {
                    starView.setVisibility(View.GONE);
                }
                setText(descView, detail.getDesc(), "");
            }
            List<ConstellationBean.Summary> summaries = content.summaries;
            // This block runs after the detail block, so its visibility wins. With summaries, the
            // star and label are hidden even when hasStar is 1. Without summaries, the star is
            // hidden when a detail has hasStar other than 1.
            if (!StringUtils.isEmpty(summaries)) {
                titleImage.setVisibility(View.VISIBLE);
                summaryList.setVisibility(View.VISIBLE);
                starView.setVisibility(View.GONE);
                labelView.setVisibility(View.GONE);
                lineImage.setVisibility(View.VISIBLE);
                // at most four summary columns
                summaries = summaries.size() > 4 ? summaries.subList(0, 4) : summaries;
                // Each bind builds a new adapter and layout manager, replacing the ones from this
                // holder's previous bind.
                ConstellationSummaryAdapter adapter = new ConstellationSummaryAdapter();
                // The span count equals the number of summaries after trimming, so they fill a
                // single row. Example: 6 summaries are cut to 4 and laid out in 4 columns. Because
                // the list is non-empty here, the count is at least 1.
                summaryList.setLayoutManager(new GridLayoutManager(itemView.getContext(), summaries.size()));
                summaryList.setAdapter(adapter);
                adapter.setData(summaries);
            } else {
                titleImage.setVisibility(View.GONE);
                summaryList.setVisibility(View.GONE);
                // A null detail leaves the star visible. A detail whose hasStar is 0 hides it.
                starView.setVisibility(detail != null && detail.getHasStar() != 1 ? View.GONE : View.VISIBLE);
                labelView.setVisibility(View.VISIBLE);
                lineImage.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Item passed to bindContent; either field may be null, and each null case is handled there.
     */
    public static class ConstellationContent {
        public ConstellationBean.Detail detail;
        public List<ConstellationBean.Summary> summaries;
    }
}
