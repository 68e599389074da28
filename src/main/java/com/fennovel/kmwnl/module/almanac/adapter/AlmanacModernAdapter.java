/*
 * Shows one day's modern almanac as a list of sections. Each section is a ModernSectionItem whose
 * viewType picks both the row layout and which part of its ApiModernModel is shown. Type 0 fills
 * two nested lists from the yi and ji data, while types 1 to 9 each pass one list from the model
 * to a shared nested list. A holder builds its nested adapters on first use and keeps them, so
 * later binds only swap data. Type 9 alone inflates the full-screen layout.
 */
package com.fennovel.kmwnl.module.almanac.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovel.kmwnl.core.db.mdoel.api.ApiModernModel;
import com.qiguan.handwnl.R;
import com.dorromex.baselib.recycler.BaseAdapter;
import com.dorromex.baselib.recycler.BaseViewHolder;

import java.util.List;

import shared.ui.helper.inflate.StringBuilderFactory;
import lib.common.core.util.StringUtils;

/**
 * 黄历 现代 Adapter
 */
public class AlmanacModernAdapter extends BaseAdapter {

    /**
     * Takes the view type from the section item itself, so whoever builds the list decides each
     * row's type. With no data list, or a null item at that position, it falls back to the base
     * adapter's type.
     */
    @Override
    public int getItemViewType(int position) {
        List<AlmanacModernAdapter.ModernSectionItem> items = dataList;
        if (items != null) {
            AlmanacModernAdapter.ModernSectionItem item = items.get(position);
            if (item != null) {
                return item.viewType;
            }
        }
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Only type 9 gets the full-screen layout; every other value, including 0 to 8, shares the
        // standard one.
        if (viewType == 9) {
            view = StringBuilderFactory.inflate(parent, R.layout.view_holder_almanac_modern_full_screen, parent, false);
        } else {
            view = StringBuilderFactory.inflate(parent, R.layout.view_holder_almanac_modern, parent, false);
        }
        return new AlmanacModernAdapter.AlmanacModernViewHolder(view);
    }


    /**
     * One row of the section list: viewType selects the layout and the branch in bindItem, model
     * supplies the data, and title is the heading text. AlmanacModernIndexAdapter binds this same
     * class and shows only its title.
     */
    public static class ModernSectionItem {
        public int viewType;
        public ApiModernModel model;
        public String title;
    }

    /**
     * Holds the views of both section forms. The nested adapters start null, are created by the
     * first bind that needs them, and are then reused for every later bind of this holder.
     */
    public static class AlmanacModernViewHolder extends BaseViewHolder {
        public TextView titleView;

        public LinearLayout yiLayout;
        public LinearLayout jiLayout;

        public RecyclerView yiRecycler;
        public AlmanacModernYiJiAdapter yiAdapter;

        public RecyclerView jiRecycler;
        public AlmanacModernYiJiAdapter jiAdapter;

        public RecyclerView otherRecycler;
        public AlmanacModernOtherAdapter otherAdapter;

        public AlmanacModernViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            yiLayout = itemView.findViewById(R.id.linear_yi);
            jiLayout = itemView.findViewById(R.id.linear_ji);

            yiRecycler = itemView.findViewById(R.id.recycler_modern_yi);
            jiRecycler = itemView.findViewById(R.id.recycler_modern_ji);

            otherRecycler = itemView.findViewById(R.id.recycler_modern_other);
        }

        /**
         * The data must be a ModernSectionItem, or the cast throws ClassCastException.
         */
        @Override
        public void bind(Object data, int position) {
            ModernSectionItem sectionItem = (ModernSectionItem) data;
            bindItem(sectionItem);
        }

        /**
         * 常规渲染
         */
        public void bindItem(ModernSectionItem sectionItem) {
            // Every branch reads the model, so an item without one is skipped entirely, title
            // included.
            if (sectionItem != null && sectionItem.model != null) {
                setText(titleView, sectionItem.title, "");
                switch (sectionItem.viewType) {
                    //  宜忌
                    case 0:
                        ApiModernModel model = sectionItem.model;
                        if (model != null) {
                            // Hides the shared other-list so only the yi/ji blocks can show in
                            // this row. Each block is then shown or hidden by whether its list is
                            // empty.
                            otherRecycler.setVisibility(View.GONE);
                            if (!StringUtils.isEmpty(model.getYi())) {
                                yiLayout.setVisibility(View.VISIBLE);
                                // Creates the yi adapter with kind 1 and attaches it with a
                                // vertical LinearLayoutManager once per holder; later binds reuse
                                // it and just replace its data.
                                if (yiAdapter == null) {
                                    yiAdapter = new AlmanacModernYiJiAdapter(1);
                                    yiRecycler.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
                                    yiRecycler.setAdapter(yiAdapter);
                                }
                                yiAdapter.setData(model.getYi());
                            } else {
                                yiLayout.setVisibility(View.GONE);
                            }
                            if (!StringUtils.isEmpty(model.getJi())) {
                                jiLayout.setVisibility(View.VISIBLE);
                                if (jiAdapter == null) {
                                    // Kind 2 makes the ji adapter color its labels red instead of
                                    // green.
                                    jiAdapter = new AlmanacModernYiJiAdapter(2);
                                    jiRecycler.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
                                    jiRecycler.setAdapter(jiAdapter);
                                }
                                jiAdapter.setData(model.getJi());
                            } else {
                                jiLayout.setVisibility(View.GONE);
                            }
                        }
                        break;

                    // Types 1 to 9 differ only in which list of the model they hand to
                    // showOtherItems.
                    case 1:
                        showOtherItems(sectionItem.model.getChongSha());
                        break;

                    case 2:
                        showOtherItems(sectionItem.model.getZhiShen());
                        break;

                    case 3:
                        showOtherItems(sectionItem.model.getWuXing());
                        break;

                    case 4:
                        showOtherItems(sectionItem.model.getJiShen());
                        break;

                    case 5:
                        showOtherItems(sectionItem.model.getXiongShen());
                        break;

                    case 6:
                        showOtherItems(sectionItem.model.getTaiShen());
                        break;

                    case 7:
                        showOtherItems(sectionItem.model.getPengZu());
                        break;

                    case 8:
                        showOtherItems(sectionItem.model.getJianChu());
                        break;

                    case 9:
                        showOtherItems(sectionItem.model.getXingXiu());
                        break;

                    default:
                        break;
                }
            }
        }

        /**
         * 渲染其他
         */
        public final void showOtherItems(List<ApiModernModel.AlmanacItem> items) {
            // Shows the other-list and hides both yi/ji blocks, so the row shows only this list
            // whatever the layout's initial visibility. It then creates the other adapter once per
            // holder and replaces its data with items.
            otherRecycler.setVisibility(View.VISIBLE);
            yiLayout.setVisibility(View.GONE);
            jiLayout.setVisibility(View.GONE);
            if (otherAdapter == null) {
                otherAdapter = new AlmanacModernOtherAdapter();
                otherRecycler.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
                otherRecycler.setAdapter(otherAdapter);
            }
            otherAdapter.setData(items);
        }
    }
}
