/*
 * Calendar list row for the dream-interpretation and "that year today" module. It records one show
 * event per holder, then each bind fills two tab titles and descriptions from the item's zhouGong
 * index and wires every clickable area to its own listener. All listeners take this holder, so
 * they can reach its public views to switch tabs, open details or close the weather banner. The
 * tab listeners also take the bound CalendarInfo, so a click acts on the data shown now.
 */
package com.fennovel.kmwnl.module.calendar.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fennovel.kmwnl.module.calendar.adapter.CalendarTabAdapter;
import com.qiguan.handwnl.R;

import app.stats.event.AnalyticsEvents;
import app.calendar.click.AdCloseClickListener;
import app.calendar.click.AdTabSelectListener;
import app.calendar.click.WeatherTabClickListener;
import app.calendar.click.YearDetailClickListener;
import app.calendar.click.ZhouGongFirstClickListener;
import app.calendar.click.ZhouGongSearchClickListener;
import app.calendar.click.ZhouGongSecondClickListener;
import app.calendar.click.ZhouGongYearTabClickListener;
import MelviVio.CalendarInfo;
import app.storage.DimenUtils;

public class CalendarAdNewViewHolder extends CalendarTabAdapter.BaseCalendarViewHolder {
    public TextView zgjmText;
    public TextView nnjrText;
    public RelativeLayout seachLayout;
    public LinearLayout tab1Layout;
    public LinearLayout tab2Layout;
    public RelativeLayout yearLayout;

    public LinearLayout zgjmLayout;
    public LinearLayout seachContainer;

    public TextView contentText;

    public ImageView weatherCloseIcon;

    public ImageView weatherIcon;

    public RelativeLayout bannerLayout;

    public TextView tab1Name;
    public TextView tab2Name;

    public TextView tab1Data;
    public TextView tab2Data;

    public TextView nextText;


    public CalendarAdNewViewHolder(@NonNull View itemView) {
        super(itemView);

        // 周公模块展示统计
        DimenUtils.onEvent(AnalyticsEvents.V_CALENDAR_ZHOUGONG_SHOW);

        zgjmText = itemView.findViewById(R.id.tv_zgjm); // 周公解梦
        nnjrText = itemView.findViewById(R.id.tv_nnjr); // 那年今日
        nextText = itemView.findViewById(R.id.Tv_next);

        seachLayout = itemView.findViewById(R.id.rl_seach); // 搜索
        tab1Layout = itemView.findViewById(R.id.ll_tab1);
        tab2Layout = itemView.findViewById(R.id.ll_tab2);
        yearLayout = itemView.findViewById(R.id.rl_year);
        zgjmLayout = itemView.findViewById(R.id.LL_zgjm);    // 解梦
        seachContainer = itemView.findViewById(R.id.LLSeach); // 搜索
        contentText = itemView.findViewById(R.id.tv_contet_data);
        weatherCloseIcon = itemView.findViewById(R.id.Img_tq_x); //关闭
        weatherIcon = itemView.findViewById(R.id.Img_tq); //天气点击
        bannerLayout = itemView.findViewById(R.id.rl_img_banner);

        tab1Name = itemView.findViewById(R.id.tv_tab1_name);
        tab2Name = itemView.findViewById(R.id.tv_tab2_name);

        tab1Data = itemView.findViewById(R.id.tv_tab1_data);
        tab2Data = itemView.findViewById(R.id.tv_tab2_data);
    }

    @Override
    public void bind(Object obj, int position) {
        CalendarInfo item = (CalendarInfo) obj;
        bindZhouGong(item);
    }

    public void bindZhouGong(CalendarInfo item) {
        // Tab texts are filled only when zhouGong and its index exist. If either is missing, a
        // recycled holder keeps the titles from its previous bind.
        if (item.zhouGong != null && item.zhouGong.getIndex() != null) {
            // The first two index entries feed tab 1 and tab 2 in order.
            setText(tab1Name, item.zhouGong.getIndex().get(0).getWord(), "");
            setText(tab2Name, item.zhouGong.getIndex().get(1).getWord(), "");

            setText(tab1Data, item.zhouGong.getIndex().get(0).getDesc(), "");
            setText(tab2Data, item.zhouGong.getIndex().get(1).getDesc(), "");

        }

        // 周公解梦
        zgjmText.setOnClickListener(new AdTabSelectListener(this));

        // 那年今日
        nnjrText.setOnClickListener(new ZhouGongYearTabClickListener(this, item));

        // The year area opens the detail view and takes only the holder, so it does not depend on
        // the bound item.
        yearLayout.setOnClickListener(new YearDetailClickListener(this));

        // 搜索
        seachLayout.setOnClickListener(new ZhouGongSearchClickListener(this));

        // 关闭
        weatherCloseIcon.setOnClickListener(new AdCloseClickListener(this));

        // 天气
        weatherIcon.setOnClickListener(new WeatherTabClickListener(this));

        // 第一个tab的点击
        tab1Layout.setOnClickListener(new ZhouGongFirstClickListener(this, item));

        // 第二个tab的点击
        tab2Layout.setOnClickListener(new ZhouGongSecondClickListener(this, item));
    }
}
