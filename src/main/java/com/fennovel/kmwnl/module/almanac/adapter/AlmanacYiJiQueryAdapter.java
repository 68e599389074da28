/*
 * Fills each cell of a day search result list from a DayInfo, laying out the Gregorian date, the
 * weekday, the lunar date and the almanac deity and star fields. The adapter only creates
 * YiJiQueryViewHolder instances and forwards binding to the base class; the holder's bind casts
 * the item to DayInfo and passes it to bindDayInfo. The three parts of DayInfo, calendar, lunar
 * and almanac, are each null-checked on their own, so a missing part leaves its views untouched
 * while the others are still filled.
 */
package com.fennovel.kmwnl.module.almanac.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovel.kmwnl.core.db.mdoel.api.ApiAlmanacModel;
import com.fennovel.kmwnl.core.db.mdoel.api.ApiLunarDateModel;
import com.qiguan.handwnl.R;
import com.dorromex.baselib.recycler.BaseAdapter;
import com.dorromex.baselib.recycler.BaseViewHolder;

import app.almanac.data.model.DayInfo;
import app.storage.DimenUtils;

import java.util.Calendar;

public class AlmanacYiJiQueryAdapter extends BaseAdapter {

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns YiJiQueryViewHolder; nothing else
        // happens before delegating.
        final YiJiQueryViewHolder vh = (YiJiQueryViewHolder) holder;
        super.onBindViewHolder(vh, position);
    }

    @NonNull
    public YiJiQueryViewHolder createYiJiQueryHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_yi_ji_query, parent, false);
        return new YiJiQueryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final YiJiQueryViewHolder vh = (YiJiQueryViewHolder) holder;
        super.onBindViewHolder(vh, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createYiJiQueryHolder(parent);
    }

    public static class YiJiQueryViewHolder extends BaseViewHolder {

        // 日历
        public TextView monthText;
        public TextView dayText;
        public TextView weekText;
        // 农历
        public TextView lunarText;
        public TextView lunarAllText;
        // 偏移
        public TextView offsetText;
        // 值神与星宿
        public TextView shenText;
        public TextView xingxiuText;

        public YiJiQueryViewHolder(@NonNull View itemView) {
            super(itemView);
            // 日历
            monthText = itemView.findViewById(R.id.tv_date_month);
            dayText = itemView.findViewById(R.id.tv_date_day);
            weekText = itemView.findViewById(R.id.tv_week);
            // 农历
            lunarText = itemView.findViewById(R.id.tv_lunar);
            lunarAllText = itemView.findViewById(R.id.tv_lunar_all);
            // 偏移
            offsetText = itemView.findViewById(R.id.tv_offset);

            shenText = itemView.findViewById(R.id.tv_shen);
            xingxiuText = itemView.findViewById(R.id.tv_xingxiu);
        }

        @Override
        public void bind(Object t, int position) {
            bindDayInfo((DayInfo) t);
        }

        /**
         * 添加日期信息
         */
        public void bindDayInfo(DayInfo dayInfo) {
            // 日期信息
            if (dayInfo != null) {
                // 日历信息
                Calendar calendar = dayInfo.calendar;
                // A null calendar skips the date texts and the weekend colouring together.
                if (calendar != null) {
                    // 月
                    int year = calendar.get(Calendar.YEAR);// 年
                    // Calendar.MONTH is zero-based, hence the +1; the month is then zero-padded to
                    // two digits, so index 2 becomes 3 and then "03", giving the year followed by
                    // ".03", while index 10 becomes "11" unchanged.
                    int month = calendar.get(Calendar.MONTH) + 1;// 月
                    int day = calendar.get(Calendar.DATE);// 日
                    String monthMsg = year + ("." + (month < 10 ? "0" + month : month));
                    setText(monthText, monthMsg, "");
                    // 日
                    setText(dayText, String.valueOf(day), "");
                    // 颜色
                    int week = calendar.get(Calendar.DAY_OF_WEEK); // 一周的第几天
                    // Saturday and Sunday turn the month, day and weekday texts red; other days
                    // use two shades of black, the first for the day number and the second for the
                    // other two. The weekday text takes its colour here but its wording from the
                    // lunar model below.
                    if (week == Calendar.SUNDAY || week == Calendar.SATURDAY) {
                        monthText.setTextColor(DimenUtils.getColor(R.color.wnl_app_red));
                        dayText.setTextColor(DimenUtils.getColor(R.color.wnl_app_red));
                        weekText.setTextColor(DimenUtils.getColor(R.color.wnl_app_red));
                    } else {
                        monthText.setTextColor(DimenUtils.getColor(R.color.wnl_font_black_2));
                        dayText.setTextColor(DimenUtils.getColor(R.color.wnl_font_black_1));
                        weekText.setTextColor(DimenUtils.getColor(R.color.wnl_font_black_2));
                    }
                }
                // 农历信息
                ApiLunarDateModel lunar = dayInfo.lunar;
                if (lunar != null) {
                    // 星期
                    setText(weekText, lunar.getWeek(), "");
                    // 农历日期
                    setText(lunarText, lunar.getLunarDate(), "");
                    // 农历日期
                    StringBuilder lunarMsg = new StringBuilder();
                    // 农历年
                    if (lunar.getLunarYear() != null) {
                        // Each lunar part is appended only when non-null, building a string shaped
                        // like Y年[Z] M月 D日; the zodiac and month segments each end with a space,
                        // and if every part is null the view is set to an empty string.
                        lunarMsg.append(lunar.getLunarYear()).append("年");
                    }
                    // 生肖
                    if (lunar.getZodiac() != null) {
                        lunarMsg.append("[").append(lunar.getZodiac()).append("]").append(" ");
                    }
                    // 农历月
                    if (lunar.getLunarMonth() != null) {
                        lunarMsg.append(lunar.getLunarMonth()).append("月").append(" ");
                    }
                    // 农历日
                    if (lunar.getLunarDay() != null) {
                        lunarMsg.append(lunar.getLunarDay()).append("日");
                    }
                    setText(lunarAllText, lunarMsg.toString(), "");
                }
                // 其他信息
                ApiAlmanacModel almanac = dayInfo.almanac;
                if (almanac != null) {
                    // 值神与十二神
                    StringBuilder shenMsg = new StringBuilder();
                    // 值神
                    if (almanac.getZhiShen() != null) {
                        // With both values present the text reads 值神：A 十二神：B; with only the first
                        // it ends in a trailing space, and with neither it is empty.
                        shenMsg.append("值神：").append(almanac.getZhiShen()).append(" ");
                    }
                    // 十二神
                    if (almanac.getJc12Shen() != null) {
                        shenMsg.append("十二神：").append(almanac.getJc12Shen());
                    }
                    setText(shenText, shenMsg.toString(), "");
                    // 星宿
                    StringBuilder xingxiuMsg = new StringBuilder();
                    // 星宿
                    if (almanac.getXingXiu() != null) {
                        // The star label is added only with a value, so a null value yields an
                        // empty string rather than a bare label.
                        xingxiuMsg.append("星宿：").append(almanac.getXingXiu());
                    }
                    setText(xingxiuText, xingxiuMsg.toString(), "");
                }
            }
        }
    }
}
