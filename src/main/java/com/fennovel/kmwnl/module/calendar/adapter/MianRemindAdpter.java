/*
 * Shows reminders as rows. Each RemindListBean's beginTime is written as year and month, weekday
 * and day, followed by an icon for types 1 to 4 and the title. Tapping any row opens
 * RemindListActivity, whatever the item. The holder is an inner class, so each instance keeps a
 * reference to this adapter.
 */
package com.fennovel.kmwnl.module.calendar.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovel.kmwnl.module.calendar.bean.RemindListBean;
import com.fennovel.kmwnl.module.calendar.schedule.RemindListActivity;
import com.qiguan.handwnl.R;
import com.dorromex.baselib.recycler.BaseAdapter;
import com.dorromex.baselib.recycler.BaseViewHolder;

import app.base.common.utils.DisplayUtils;
import app.util.DateTextUtils;
import shared.ui.helper.inflate.StringBuilderFactory;

import java.text.SimpleDateFormat;

public class MianRemindAdpter extends BaseAdapter {

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored; every row inflates remind_item.
        return createMianRemindViewHolder(parent);
    }

    @NonNull
    public MianRemindViewHolder createMianRemindViewHolder(@NonNull ViewGroup parent) {
        View remindView = StringBuilderFactory.inflate(parent, R.layout.remind_item, parent, false);
        return new MianRemindViewHolder(remindView);
    }

    /**
     * Non-static inner class, so it can only be created through an adapter instance, as
     * createMianRemindViewHolder does.
     */
    public class MianRemindViewHolder extends BaseViewHolder {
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
         * bindRemind writes only the year-month, weekday, day, type icon and title views. The
         * other views found here keep what the layout gives them.
         */
        public MianRemindViewHolder(@NonNull View itemView) {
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
            // The cast throws for non-RemindListBean data. The intent carries nothing from the
            // item, so every row opens the same screen.
            RemindListBean remindListBean = (RemindListBean) data;

            Intent intent = new Intent();

            intent.setClass(itemView.getContext(), RemindListActivity.class);
            itemView.getContext().startActivity(intent);
        }

        public void bindRemind(RemindListBean remindListBean) {
            // A new SimpleDateFormat is made per bind, using the default locale and time zone. The
            // pattern yields a four-digit year and two-digit month around the 年 and 月 characters.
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
