/*
 * Fills the almanac card for the shared selected date and adds two kinds of ads. bindLunarInfo
 * loads the all-calendar model for that date and writes three things: the yi and ji rows, a
 * festival line of clickable pieces, and a lunar date line. It then fills the operation-ad grid
 * from AdConfigCache and requests a template ad into adFrame. The constructor sets up the
 * four-column grid adapter once and logs one ad SHOW event per holder created. Each bind reuses
 * the adapter and the lazily created ad helper.
 */
package com.fennovel.kmwnl.module.calendar.adapter.viewholder;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.fenbeno.http.AdBean;
import com.fennovel.kmwnl.core.db.mdoel.DBFestivalModel;
import com.fennovel.kmwnl.core.db.mdoel.DBTabooModel;
import com.fennovel.kmwnl.core.db.mdoel.api.ApiAllCalendarModel;
import com.fennovel.kmwnl.core.db.mdoel.api.ApiLunarDateModel;
import com.fennovel.kmwnl.module.calendar.adapter.CalendarTabAdapter;
import com.fennovel.kmwnl.module.calendar.adapter.LunarAdAdapter;
import com.qiguan.handwnl.R;

import app.ad.config.AdConfigCache;
import ad.source.AdPlatform;
import ad.source.AdRequest;
import ad.source.AdType;
import app.ad.splash2.SplashAdWithViewHelper;
import app.date.DateHelper;
import app.almanac.data.AlmanacRepository;
import app.date.lunar.SolarTermUtils;
import app.wnl.core.date.util.LunarFestivalUtils;
import calendar.AppCalendarManager;
import MelviVio.CalendarInfo;
import app.calendar.click.AlmanacTabClickListener;
import app.calendar.click.FestivalSpan;
import app.calendar.click.NativeAdStatListener;
import app.stats.event.AdAction;
import app.stats.event.AdEventTracker;
import lib.common.core.util.StringUtils;

import java.util.List;

public class CalendarLunarViewHolder extends CalendarTabAdapter.BaseCalendarViewHolder {
    public LinearLayout lunarInfoLayout;
    public LinearLayout adLayout;
    public RecyclerView adRecycler;
    public TextView lunarDateView;
    public TextView lunarDetailView;
    public TextView yiView;
    public TextView jiView;
    public RelativeLayout festivalLayout;
    public TextView festivalView;
    public FrameLayout adFrame;
    public ImageView festivalImage;
    /**
     * Created once in the constructor and given new operation data on each bind.
     */
    public LunarAdAdapter adAdapter;
    /**
     * Created on the first bind and reused afterwards.
     */
    public SplashAdWithViewHelper lunarAd;

    public CalendarLunarViewHolder(@NonNull View itemView) {
        super(itemView);
        lunarInfoLayout = itemView.findViewById(R.id.linear_lunar_info);
        adLayout = itemView.findViewById(R.id.linear_lunar_ad);
        adRecycler = itemView.findViewById(R.id.recycler_lunar_ad);
        lunarDateView = itemView.findViewById(R.id.tv_lunar_date);
        lunarDetailView = itemView.findViewById(R.id.tv_lunar_detail);
        yiView = itemView.findViewById(R.id.tv_yi);
        jiView = itemView.findViewById(R.id.tv_ji);
        festivalLayout = itemView.findViewById(R.id.rel_festival);
        festivalView = itemView.findViewById(R.id.tv_festival);
        adFrame = itemView.findViewById(R.id.frame_lunar_ad);
        festivalImage = itemView.findViewById(R.id.img_festival);
        // Four columns, so the operation entries are laid out in rows of four.
        adRecycler.setLayoutManager(new GridLayoutManager(itemView.getContext(), 4));
        adAdapter = new LunarAdAdapter();
        adRecycler.setAdapter(adAdapter);
        adRecycler.setFocusable(false);
        adRecycler.setFocusableInTouchMode(false);
        // Logged once when the holder is created, not on each bind.
        AdEventTracker.instance.calendarJolly(AdPlatform.official, AdType.from, AdAction.SHOW, -1);
    }

    @Override
    public void bind(Object data, int position) {
        CalendarInfo calendarInfo = (CalendarInfo) data;
        // Content comes from the selected date held by AppCalendarManager, not from the item
        // passed in.
        bindLunarInfo();
    }

    public void bindLunarInfo() {
        lunarInfoLayout.setOnClickListener(new AlmanacTabClickListener(this));
        // With no selected date or no model, the yi/ji, festival and lunar views keep their
        // previous text, but the ad steps below still run.
        DateHelper dateHelper = AppCalendarManager.getInstance().getSelectedDate();
        if (dateHelper != null) {
            ApiAllCalendarModel model = AlmanacRepository.getInstance().getAllCalendar(dateHelper.calendar);
            if (model != null) {
                DBTabooModel taboo = model.getTaboo();
                if (taboo != null) {
                    // Both rows fall back to "无" when their text is empty or the taboo data is
                    // missing, so they never keep stale text once a model exists.
                    setText(yiView, taboo.getAppropriate(), "无");
                    setText(jiView, taboo.getTaboo(), "无");
                } else {
                    yiView.setText("无");
                    jiView.setText("无");
                }

                List<DBFestivalModel> list = model.getFestivalList();
                String term = SolarTermUtils.getSolarTerm(dateHelper.calendar);
                String lunar = LunarFestivalUtils.getLunarFestival(dateHelper.calendar);
                String other = LunarFestivalUtils.getOtherFestival(dateHelper.calendar);
                // The order is: solar term (plus the extra harvest text when the term is 秋分),
                // database festivals, lunar festival, then other festival. Each piece is followed
                // by one space; for example, a term T and one festival F give "T F ".
                StringBuilder builder = new StringBuilder();
                if (!TextUtils.isEmpty(term)) {
                    builder.append(term);
                    builder.append(" ");
                    if (TextUtils.equals(term, "秋分")) {//处理秋分内容
                        builder.append("丰收节");
                        builder.append(" ");
                    }
                }
                if (!StringUtils.isEmpty(list)) {
                    for (DBFestivalModel festivalModel : list) {
                        builder.append(festivalModel.getName());
                        builder.append(" ");
                    }
                }
                if (!TextUtils.isEmpty(lunar)) {
                    builder.append(lunar);
                    builder.append(" ");
                }
                if (!TextUtils.isEmpty(other)) {
                    builder.append(other);
                    builder.append(" ");
                }
                // Empty only when all four sources gave nothing, in which case the whole festival
                // row is hidden.
                if (TextUtils.isEmpty(builder.toString())) {
                    festivalLayout.setVisibility(View.GONE);
                } else {
                    festivalLayout.setVisibility(View.VISIBLE);
                    // LinkMovementMethod makes the TextView pass touches to the clickable spans
                    // set next.
                    festivalView.setMovementMethod(LinkMovementMethod.getInstance());
                    festivalView.setText(getClickableSpan(builder.toString()));
                }
                ApiLunarDateModel apiLunarDateModel = model.getLunar();
                if (apiLunarDateModel != null) {
                    setText(lunarDateView, apiLunarDateModel.getLunarDate(), "");
                    // Example: week W, week index 3, lunar year Y, zodiac Z, month M and day D
                    // give "W 第3周 Y年[Z] M月 D日". A week index of 0, an empty week, or a null part
                    // is left out.
                    StringBuilder stringBuilder = new StringBuilder();
                    if (!TextUtils.isEmpty(apiLunarDateModel.getWeek())) {
                        stringBuilder.append(apiLunarDateModel.getWeek());
                        stringBuilder.append(" ");
                    }
                    if (apiLunarDateModel.getWeekIndex() != 0) {
                        stringBuilder.append("第");
                        stringBuilder.append(apiLunarDateModel.getWeekIndex());
                        stringBuilder.append("周");
                        stringBuilder.append(" ");
                    }
                    if (apiLunarDateModel.getLunarYear() != null) {
                        stringBuilder.append(apiLunarDateModel.getLunarYear());
                        stringBuilder.append("年");
                    }
                    if (apiLunarDateModel.getZodiac() != null) {
                        stringBuilder.append("[");
                        stringBuilder.append(apiLunarDateModel.getZodiac());
                        stringBuilder.append("]");
                        stringBuilder.append(" ");

                    }
                    if (apiLunarDateModel.getLunarMonth() != null) {
                        stringBuilder.append(apiLunarDateModel.getLunarMonth());
                        stringBuilder.append("月 ");
                    }
                    if (apiLunarDateModel.getLunarDay() != null) {
                        stringBuilder.append(apiLunarDateModel.getLunarDay());
                        stringBuilder.append("日");
                    }
                    setText(lunarDetailView, stringBuilder.toString(), "");
                }
            }
        }
        if (adAdapter != null) {
            // Operation entries for this placement; a null or empty list hides the whole ad row.
            List<AdBean.OperationData> adBeans = AdConfigCache.getInstance()
                    .getOperationData("10023operationY4");
            if (!StringUtils.isEmpty(adBeans)) {
                adLayout.setVisibility(View.VISIBLE);
                adAdapter.setData(adBeans);
            } else {
                adLayout.setVisibility(View.GONE);
            }
        }
        //广告
        if (lunarAd == null) {
            lunarAd = new SplashAdWithViewHelper();
        }
        FrameLayout container = adFrame;
        NativeAdStatListener listener = new NativeAdStatListener(this);
        AdRequest adRequest = new AdRequest();
        adRequest.container = container;
        // A 100 x 50 template ad placed into adFrame. Unlike the constellation text ad, this one
        // can be closed.
        adRequest.width = 100;
        adRequest.height = 50;
        adRequest.placeId = "10023templateED";
        adRequest.fullScreen = false;
        adRequest.listener = listener;
        adRequest.closeable = true;
        // The cast requires the item view's context to be an Activity.
        lunarAd.showSplashWithView((Activity) itemView.getContext(), null, adRequest);
    }

    /**
     * Wraps each space-separated piece in a FestivalSpan carrying that piece's text. String.split
     * drops the trailing empty piece left by the final space, so no empty span is added. Each
     * start position is found with indexOf, the first place that text occurs.
     */
    private SpannableStringBuilder getClickableSpan(String spanString) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append(spanString);
        String[] spanTexts = spanString.split(" ");
        if (spanTexts != null && spanTexts.length > 0) {
            for (String spanText : spanTexts) {
                int start = spanString.indexOf(spanText); //开始位置
                int end = start + spanText.length(); //结束位置
                //设置点击事件
                spannableString.setSpan(new FestivalSpan(this, spanText), start, end, 0);
            }
        }
        return spannableString;
    }
}
