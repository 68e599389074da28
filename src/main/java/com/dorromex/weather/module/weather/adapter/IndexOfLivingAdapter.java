/*
 * Lists life-index cards, each either an operation item (title and image from its OperationData)
 * or a regular index (description, title as subtitle, image). Binding and clicking both branch on
 * whether getOperationData is non-null. Operation items are reported to AdEventTracker and handed
 * to AdActionHandler. Regular entries report a click event through EventReporter and open a
 * WeatherDialog built from the index's description, detail and image.
 */
package com.dorromex.weather.module.weather.adapter;

import android.app.Activity;
import android.text.TextUtils;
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
import com.dorromex.weather.module.weather.bean.WeatherBean;

import app.ad.action.AdActionHandler;
import app.base.common.utils.DisplayUtils;
import app.weather.dialog.WeatherDialog;
import app.stats.event.AdAction;
import app.stats.event.AdEventTracker;
import app.stats.event.EventReporter;
import app.stats.event.WeatherTabTracker;

public class IndexOfLivingAdapter extends BaseAdapter {

    @NonNull
    public IndexOfLivingItemViewHolder createItemViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_item_index_of_living, parent, false);
        return new IndexOfLivingItemViewHolder(view);
    }

    /**
     * create a new {@link RecyclerView.ViewHolder} (and its associated {@link View}) to represent items
     * of the given view type.
     */
    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type gets the same holder and layout.
        return createItemViewHolder(parent);
    }

    public static class IndexOfLivingItemViewHolder extends BaseViewHolder {

        public TextView titleText;
        public TextView subTitleText;
        public ImageView iconImage;

        public IndexOfLivingItemViewHolder(@NonNull View itemView) {
            super(itemView);
            iconImage = itemView.findViewById(R.id.img_icon);
            titleText = itemView.findViewById(R.id.tv_title);
            subTitleText = itemView.findViewById(R.id.tv_sub_title);
        }

        @Override
        public void bind(Object model, int position) {
            bindIndex((WeatherBean.LifeIndex) model);
        }

        public void bindIndex(WeatherBean.LifeIndex index) {
            if (index != null) {
                if (index.getOperationData() != null) {
                    AdBean.OperationData _data = index.getOperationData();
                    String title = _data.getTitle();
                    setText(this.titleText, title, "");
                    // Operation items hide the subtitle. The regular branch sets it back to
                    // VISIBLE, which matters because one holder can be recycled between both kinds
                    // of entry.
                    this.subTitleText.setVisibility(View.GONE);
                    DisplayUtils.loadImage(this.iconImage, _data.getImgUrl());
                } else {
                    String des = index.getDes();
                    // For regular entries the description is the main title and getTitle fills the
                    // subtitle line, with - shown when it is null or empty.
                    setText(this.titleText, des, "");
                    String subTitle = index.getTitle();
                    this.subTitleText.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(subTitle)) {
                        setText(this.subTitleText, subTitle, "");
                    } else {
                        setText(this.subTitleText, "-", "");
                    }
                    DisplayUtils.loadImage(this.iconImage, index.getImageUrl());
                }
            }
        }

        @Override
        public void onItemClick(Object model, int position) {
            WeatherBean.LifeIndex index = (WeatherBean.LifeIndex) model;
            if (index != null) {
                if (index.getOperationData() != null) {
                    AdEventTracker.instance.weatherLiving(AdAction.CLICK, position);
                    AdActionHandler.getInstance().handleOperation(index.getOperationData());
                } else {
                    // The event name embeds the list position, so a click at position 3 reports
                    // V_WEATHER_INDEX_3_CLICK.
                    EventReporter.reportApp(WeatherTabTracker.instance, null, "WEATHER", "V_WEATHER_INDEX_" + position + "_CLICK", 1, null);

                    String title = index.getDes();
                    String imageUrl = index.getImageUrl();
                    String content = index.getDetail();
                    // The cast requires the row to have been inflated with an Activity context,
                    // since the dialog is built on it.
                    Activity activity = (Activity) this.itemView.getContext();
                    WeatherDialog dialog;
                    if (activity == null) {
                        dialog = null;
                    } else {
                        dialog = new WeatherDialog(activity);
                        dialog.title = title;
                        dialog.content = content;
                        dialog.iconUrl = imageUrl;
                        // The dialog shows the description as its title and the detail text as its
                        // body, with a fixed confirmation label on its button.
                        dialog.buttonText = "我知道了";
                    }
                    dialog.show();
                }
            }
        }
    }
}
