/*
 * Shows reminder rows the same way as the list-screen adapter, with the same layout and binding.
 * Here a tap opens a screen chosen by the item's type, 1 to 4, and passes the item id as the
 * String extra "RemindId". Type 4 also swaps the window transition, which needs the row's context
 * to be an Activity. Any other type does nothing on tap.
 */
package com.fennovel.kmwnl.module.calendar.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovel.kmwnl.module.calendar.bean.RemindListBean;
import com.fennovel.kmwnl.module.calendar.schedule.RemindType1Activity;
import com.fennovel.kmwnl.module.calendar.schedule.RemindType2Activity;
import com.fennovel.kmwnl.module.calendar.schedule.RemindType3Activity;
import com.fennovel.kmwnl.module.calendar.schedule.RemindType4Activity;
import com.qiguan.handwnl.R;
import com.dorromex.baselib.recycler.BaseAdapter;
import com.dorromex.baselib.recycler.BaseViewHolder;

import app.base.common.utils.DisplayUtils;
import app.util.DateTextUtils;
import shared.ui.helper.inflate.StringBuilderFactory;

import java.text.SimpleDateFormat;

public class RemindAdapter extends BaseAdapter {

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored; every row inflates remind_item.
        return createRemindViewHolder(parent);
    }

    @NonNull
    public RemindViewHolder createRemindViewHolder(@NonNull ViewGroup parent) {
        View remindView = StringBuilderFactory.inflate(parent, R.layout.remind_item, parent, false);
        return new RemindViewHolder(remindView);
    }

    /**
     * Non-static inner class; instances are created through createRemindViewHolder and hold a
     * reference to this adapter.
     */
    public class RemindViewHolder extends BaseViewHolder {
        public LinearLayout rootLayout;
        public TextView yearTimeView;
        public TextView monthNumberView;
        public TextView weekNumberView;
        public TextView remarkView;
        public ImageView typeImage;
        public TextView noMsgView;
        public TextView isDayView;
        public TextView remark2View;
        public TextView contentView;

        /**
         * bindRemind fills only some of these views; the rest show the layout's own content.
         */
        public RemindViewHolder(@NonNull View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.ll_view);
            monthNumberView = itemView.findViewById(R.id.tv_month_number);
            weekNumberView = itemView.findViewById(R.id.tv_week_number);
            yearTimeView = itemView.findViewById(R.id.tv_year_time);
            remarkView = itemView.findViewById(R.id.tv_bz);
            typeImage = itemView.findViewById(R.id.img_type);
            isDayView = itemView.findViewById(R.id.tv_is_day);
            remark2View = itemView.findViewById(R.id.tv_bz_2);
            contentView = itemView.findViewById(R.id.tv_content);
            noMsgView = itemView.findViewById(R.id.tv_no_msg);

        }

        @Override
        public void bind(Object data, int position) {
            RemindListBean remindListBean = (RemindListBean) data;
            bindRemind(remindListBean);
        }

        @Override
        public void onItemClick(Object data, int position) {
            // Throws ClassCastException if data is not a RemindListBean.
            RemindListBean remindListBean = (RemindListBean) data;

            // Each type gets its own independent check. The id goes out as a String through
            // concatenation, so id 42 becomes "42".
            if (remindListBean.getType() == 1) {
                Intent intent = new Intent();
                intent.putExtra("RemindId", remindListBean.getId() + "");
                intent.setClass(itemView.getContext(), RemindType1Activity.class);
                itemView.getContext().startActivity(intent);
            }

            if (remindListBean.getType() == 2) {
                Intent intent = new Intent();
                intent.putExtra("RemindId", remindListBean.getId() + "");
                intent.setClass(itemView.getContext(), RemindType2Activity.class);
                itemView.getContext().startActivity(intent);
            }

            if (remindListBean.getType() == 3) {
                Intent intent = new Intent();
                intent.putExtra("RemindId", remindListBean.getId() + "");
                intent.setClass(itemView.getContext(), RemindType3Activity.class);
                itemView.getContext().startActivity(intent);
            }

            if (remindListBean.getType() == 4) {
                Intent intent = new Intent();
                intent.putExtra("RemindId", remindListBean.getId() + "");
                intent.setClass(itemView.getContext(), RemindType4Activity.class);
                // The transition override after this call must come right after startActivity to
                // apply to this launch. Its cast throws if the row's context is not an Activity.
                itemView.getContext().startActivity(intent);

                ((Activity) itemView.getContext()).overridePendingTransition(R.anim.from_bottom_to_top,
                        R.anim.bottom_silent);
            }

        }

        public void bindRemind(RemindListBean remindListBean) {
            // A new formatter is built per bind, using the default locale and time zone, with a
            // four-digit year and two-digit month.
            setText(yearTimeView, new SimpleDateFormat("yyyy年MM月").format(remindListBean.getBeginTime()), "");
            setText(weekNumberView, DateTextUtils.getWeekday(remindListBean.getBeginTime()), "");
            setText(monthNumberView, DateTextUtils.getDay(remindListBean.getBeginTime()), "");

            // type icon per remind type
            if (remindListBean.getType() == 1) {
                DisplayUtils.loadImageRes(typeImage, R.mipmap.ic_remind_tab4);
            }
            if (remindListBean.getType() == 2) {
                DisplayUtils.loadImageRes(typeImage, R.mipmap.ic_remind_tab2);
            }
            if (remindListBean.getType() == 3) {
                DisplayUtils.loadImageRes(typeImage, R.mipmap.ic_remind_tab1);
            }
            if (remindListBean.getType() == 4) {
                DisplayUtils.loadImageRes(typeImage, R.mipmap.ic_remind_tab3);
            }


            setText(remarkView, remindListBean.getTitle(), "");
        }
    }
}
