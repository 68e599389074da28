/*
 * Fills the star-sign card on the calendar tab. bindConstellation picks a sign tag: it uses the
 * cached saved tag, or else derives one from the month and day of the shared selected date. It
 * then sets the sign image, stores the tag, and copies the name, date range, text and stars from
 * the item in calendarInfo.constellations that matches the cached entry by name. bind also
 * attaches the change-sign listener and requests a small text ad into adContainer. onItemClick
 * opens the "/wnl/constellation" route with the tag, so it depends on an earlier bind having set
 * that tag.
 */
package com.fennovel.kmwnl.module.calendar.adapter.viewholder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fennovel.kmwnl.module.calendar.adapter.CalendarTabAdapter;
import com.fennovel.kmwnl.module.calendar.bean.CalendarTabBean;
import com.fennovel.kmwnl.module.calendar.weight.ConstellationStarView;
import com.qiguan.handwnl.R;

import ad.source.AdRequest;
import app.ad.splash2.SplashAdLoader;
import app.startup.BaseApplication;
import app.storage.DimenUtils;
import app.prefs.SpUtils;
import com.alibaba.android.arouter.launcher.ARouter;
import app.base.common.utils.DisplayUtils;
import app.date.DateHelper;
import calendar.AppCalendarManager;
import MelviVio.CalendarInfo;
import app.calendar.click.ConstellationClickListener;
import app.calendar.click.ConstellationStatListener;
import app.calendar.data.ConstellationCache;
import app.calendar.data.ConstellationInfo;
import app.stats.event.AnalyticsEvents;
import lib.common.core.util.StringUtils;

import java.util.Calendar;
import java.util.List;

public class CalendarConstellationViewHolder extends CalendarTabAdapter.BaseCalendarViewHolder {
    public TextView nameView;
    public TextView dateView;
    public TextView descView;
    public TextView changeView;
    public ConstellationStarView starView;
    public FrameLayout adContainer;
    public ImageView constellationImage;
    /**
     * Created on the first bind and reused by later binds of this holder.
     */
    public SplashAdLoader adLoader;
    /**
     * Set by bindConstellation and read by onItemClick. It stays null until a bind gets past the
     * null and empty-list checks.
     */
    public String constellationTag;

    public CalendarConstellationViewHolder(@NonNull View itemView) {
        super(itemView);
        nameView = itemView.findViewById(R.id.tv_constellation_name);
        dateView = itemView.findViewById(R.id.tv_constellation_date);
        descView = itemView.findViewById(R.id.tv_desc);
        starView = itemView.findViewById(R.id.star_view);
        changeView = itemView.findViewById(R.id.tv_change);
        adContainer = itemView.findViewById(R.id.frame_text_ad_container);
        constellationImage = itemView.findViewById(R.id.img_constellation);
    }

    /**
     * Rebinds the given holder with the given item.
     */
    public static void refresh(CalendarConstellationViewHolder holder, CalendarInfo calendarInfo) {
        // Only reruns bindConstellation, so the click listener and ad request from the last bind
        // stay as they were.
        holder.bindConstellation(calendarInfo);
    }

    @Override
    public void bind(Object data, int position) {
        CalendarInfo calendarInfo = (CalendarInfo) data;
        bindConstellation(calendarInfo);
        // Set again on every bind, so the listener always holds the item of the latest bind.
        changeView.setOnClickListener(new ConstellationClickListener(this, calendarInfo));

        if (adLoader == null) {
            adLoader = new SplashAdLoader();
        }

        if (itemView == null)
            return;

        FrameLayout container = adContainer;
        // The 180 x 30 dp slot is converted to pixels with the application context.
        int width = DisplayUtils.dp2px(BaseApplication.instance, 180.0F);
        int height = DisplayUtils.dp2px(BaseApplication.instance, 30.0F);
        ConstellationStatListener listener = new ConstellationStatListener(this, position);
        AdRequest adRequest = new AdRequest();
        adRequest.container = container;
        adRequest.width = width;
        adRequest.height = height;
        adRequest.placeId = "10023text6S";
        adRequest.fullScreen = false;
        adRequest.listener = listener;
        adRequest.closeable = false;
        // The cast requires the item view's context to be an Activity; any other context throws
        // ClassCastException.
        adLoader.showSplash((Activity) itemView.getContext(), adRequest);
    }

    @Override
    public void onItemClick(Object data, int position) {
        CalendarInfo calendarInfo = (CalendarInfo) data;
        DimenUtils.onEvent(AnalyticsEvents.V_CALENDAR_ASTRO_CLICK);
        // Navigates with the tag from the last bind; before any bind the extra is null.
        ARouter.getInstance().build("/wnl/constellation")
                .withString("tag", constellationTag)
                .navigation();
    }

    public final void bindConstellation(CalendarInfo calendarInfo) {
        // Null or empty data returns early, so the views and the tag keep their previous values.
        if (calendarInfo == null) {
            return;
        }
        List<CalendarTabBean.Constellation> constellations = calendarInfo.constellations;
        if (StringUtils.isEmpty(constellations)) {
            return;
        }
        // A saved tag wins over the date; a tag is derived below only when this is null or empty.
        constellationTag = ConstellationCache.getInstance().getSavedTag();
        // Default image. A null tag, or any text outside the twelve cases, keeps it.
        int imgId = R.mipmap.ic_x_1_capricorn;
        if (constellationTag != null) {
            switch (constellationTag) {
                case "capricorn":
                    imgId = R.mipmap.ic_x_1_capricorn;
                    break;
                case "aquarius":
                    imgId = R.mipmap.ic_x_2_aquarius;
                    break;
                case "pisces":
                    imgId = R.mipmap.ic_x_3_pisces;
                    break;
                case "aries":
                    imgId = R.mipmap.ic_x_4_aries;
                    break;
                case "taurus":
                    imgId = R.mipmap.ic_x_5_taurus;
                    break;
                case "gemini":
                    imgId = R.mipmap.ic_x_6_gemini;
                    break;
                case "cancer":
                    imgId = R.mipmap.ic_x_7_cancer;
                    break;
                case "leo":
                    imgId = R.mipmap.ic_x_8_leo;
                    break;
                case "virgo":
                    imgId = R.mipmap.ic_x_9_virgo;
                    break;
                case "libra":
                    imgId = R.mipmap.ic_x_10_libra;
                    break;
                case "scorpio":
                    imgId = R.mipmap.ic_x_11_scorpio;
                    break;
                case "sagittarius":
                    imgId = R.mipmap.ic_x_12_sagittarius;
                    break;
            }
        }
        constellationImage.setImageResource(imgId);

        if (TextUtils.isEmpty(constellationTag)) {
            DateHelper dateHelper = AppCalendarManager.getInstance().getSelectedDate();
            if (dateHelper != null) {
                // Derive the tag from the month and day of the selected date
                String tag = "capricorn";
                Calendar calendar = dateHelper.calendar;
                if (calendar != null) {
                    // Calendar.MONTH is 0-based, so adding 1 gives 1..12. For example, February 19
                    // gives month 2 and day 19 > 18, so pisces; February 18 stays aquarius.
                    int month = calendar.get(Calendar.MONTH) + 1;
                    int day = calendar.get(Calendar.DAY_OF_MONTH);
                    switch (month) {
                        case 1:
                            // Each month splits at a fixed day: days up to the bound keep the
                            // earlier sign and later days take the next one. December 22 onward
                            // wraps to capricorn, the same as January 1 to 19.
                            tag = day <= 19 ? "capricorn" : "aquarius";
                            break;
                        case 2:
                            tag = day <= 18 ? "aquarius" : "pisces";
                            break;
                        case 3:
                            tag = day <= 20 ? "pisces" : "aries";
                            break;
                        case 4:
                            tag = day <= 19 ? "aries" : "taurus";
                            break;
                        case 5:
                            tag = day <= 20 ? "taurus" : "gemini";
                            break;
                        case 6:
                            tag = day <= 21 ? "gemini" : "cancer";
                            break;
                        case 7:
                            tag = day <= 22 ? "cancer" : "leo";
                            break;
                        case 8:
                            tag = day <= 22 ? "leo" : "virgo";
                            break;
                        case 9:
                            tag = day <= 22 ? "virgo" : "libra";
                            break;
                        case 10:
                            tag = day <= 23 ? "libra" : "scorpio";
                            break;
                        case 11:
                            tag = day <= 21 ? "scorpio" : "sagittarius";
                            break;
                        case 12:
                            tag = day <= 21 ? "sagittarius" : "capricorn";
                            break;
                        default:
                            tag = "capricorn";
                            break;
                    }
                }
                constellationTag = tag;
            }
        }

        if (constellationTag != null) {
            // Stores the resolved tag, whether saved or derived; a null tag is not written.
            SpUtils.putString("sp_key_constellation_tag", constellationTag);
        }
        // The cache entry supplies the name and date range, while the description and stars come
        // from the matching item in calendarInfo.
        ConstellationInfo constellation = ConstellationCache.getInstance()
                .getConstellation(constellationTag);
        if (constellation != null) {
            // Stops at the first item whose name equals the cached name. With no match, the text
            // views keep their old content.
            for (CalendarTabBean.Constellation cc : constellations) {
                if (cc != null) {
                    if (TextUtils.equals(constellation.name, cc.getName())) {//根据名称字段取的对应数据
                        setText(nameView, constellation.name, "");
                        StringBuilder builder = new StringBuilder();
                        // The range reads "start-end" when both dates exist, "end" when only the
                        // end exists and "start-" when only the start exists.
                        if (!TextUtils.isEmpty(constellation.startDate)) {
                            builder.append(constellation.startDate);
                            builder.append("-");
                        }
                        if (!TextUtils.isEmpty(constellation.endDate)) {
                            builder.append(constellation.endDate);
                        }
                        setText(dateView, builder.toString(), "");
                        setText(descView, cc.getDesc(), "");
                        starView.setStar(cc.getStar());
                        break;
                    }
                }
            }
        }

    }
}
