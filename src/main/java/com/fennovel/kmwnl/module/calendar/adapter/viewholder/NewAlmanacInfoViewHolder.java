/*
 * Renders the almanac card for the date stored in CalendarManager. It covers the Gregorian date,
 * the lunar detail line, the yi/ji lists, hour fortunes and the deity and direction fields, all
 * read from one combined model that AlmanacRepository returns for that date. Binding wires each
 * section to a route, usually the modern page at a fixed position or the compass page, and then
 * calls refreshAlmanac. The constructor creates the date picker and a DisposableManager
 * subscription once per holder. Picking a date writes it into CalendarManager, broadcasts
 * IntBox(1) and refreshes, and an IntBox(2) posted from elsewhere also triggers a refresh.
 */
package com.fennovel.kmwnl.module.calendar.adapter.viewholder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.almanac.data.AlmanacRepository;
import app.almanac.core.widget.picker.AlmanacDayPicker;
import app.almanac.ui.CalendarManager;
import app.calendar.click.AlmanacCollapseClickListener;
import app.calendar.click.AlmanacExpandClickListener;
import app.calendar.click.AlmanacInfoListener;
import app.calendar.click.AlmanacMoreClickListener;
import app.data.IntBox;
import app.date.DateHelper;
import app.stats.event.AnalyticsEvents;
import app.storage.DimenUtils;
import app.storage.DisposableManager;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fennovel.kmwnl.core.db.mdoel.DBDivineModel;
import com.fennovel.kmwnl.core.db.mdoel.DBTabooModel;
import com.fennovel.kmwnl.core.db.mdoel.api.ApiAllCalendarModel;
import com.fennovel.kmwnl.core.db.mdoel.api.ApiAlmanacModel;
import com.fennovel.kmwnl.core.db.mdoel.api.ApiLunarDateModel;
import com.fennovel.kmwnl.module.almanac.adapter.AlmanacTabAdapter;
import com.fennovel.kmwnl.module.calendar.bean.PageData;
import com.fennovel.kmwnl.weight.AlmanacHourView;
import com.fennovel.kmwnl.weight.BCustomerLinearLayout;
import com.qiguan.handwnl.R;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.subjects.Subject;

public class NewAlmanacInfoViewHolder extends AlmanacTabAdapter.BaseAlmanacViewHolder {

    public TextView tabLeftText;
    public TextView tabRightText;
    public TextView dateText;
    public TextView monthText;
    public TextView monthTimeText;
    public TextView lunarDetailText;
    public TextView yiText;
    public TextView jiText;
    public AlmanacHourView hourView;
    public TextView nowTimeText;

    public TextView jishenyiquText;
    public TextView jishenyiquText1;
    public TextView taishenText;
    public TextView taishenText1;
    public TextView wuxingText;
    public TextView zhishenText;
    public TextView pengzuText;
    public TextView chongshaText;
    public TextView xingxiuText;
    public TextView xiongshenText;
    public TextView jianchuText;
    public TextView caishenText;
    public TextView xishenText;
    public TextView fushenText;
    public TextView yangguiText;

    public BCustomerLinearLayout contentLayout;
    public LinearLayout almanacButtonLayout;
    public LinearLayout cancelLayout2;
    public LinearLayout cancelLayout1;
    public LinearLayout almanacDateLayout;
    public LinearLayout readMoreLayout;
    public LinearLayout modernLayout;
    public LinearLayout almanacContentLayout;
    public RelativeLayout jiRelativeLayout;
    public RelativeLayout yiRelativeLayout;
    public LinearLayout yiJiLayout;
    public LinearLayout wuxingLayout;
    public LinearLayout zhishenLayout;
    public LinearLayout pengzuLayout;
    public LinearLayout chongshaLayout;
    public LinearLayout xingxiuLayout;
    public LinearLayout jishenLayout;
    public LinearLayout taishenLayout;
    public LinearLayout jianchuLayout;
    public LinearLayout xiongshenLayout;
    public LinearLayout caishenLayout;
    public LinearLayout xishenLayout;
    public LinearLayout fushenLayout;
    public LinearLayout yangguiLayout;
    public LinearLayout compassLayout;
    public ImageView compassImage;
    public ImageView yiJiQueryImage;

    public AlmanacDayPicker dayPicker;

    /**
     * Resolves every view once, so each bind only sets text and listeners.
     */
    public NewAlmanacInfoViewHolder(@NonNull View itemView) {
        super(itemView);

        almanacButtonLayout=itemView.findViewById(R.id.LLbtn);
        cancelLayout1=itemView.findViewById(R.id.LLcanc1);
        cancelLayout2=itemView.findViewById(R.id.LLcanc2);
        
        tabLeftText = itemView.findViewById(R.id.tv_tab1);
        tabRightText = itemView.findViewById(R.id.tv_tab2);
        dateText = itemView.findViewById(R.id.tv_date);
        monthText = itemView.findViewById(R.id.tv_month);
        monthTimeText = itemView.findViewById(R.id.tv_month_time);
        lunarDetailText = itemView.findViewById(R.id.tv_lunar_date_detail);
        yiText = itemView.findViewById(R.id.tv_yi);
        jiText = itemView.findViewById(R.id.tv_ji);
        hourView = itemView.findViewById(R.id.almanac_hour_view);
        nowTimeText = itemView.findViewById(R.id.NowTime);
        jishenyiquText = itemView.findViewById(R.id.tv_jishenyiqu);
        jishenyiquText1 = itemView.findViewById(R.id.tv_jishenyiqu1);
        taishenText = itemView.findViewById(R.id.tv_taishen);
        taishenText1 = itemView.findViewById(R.id.tv_taishen1);

        contentLayout = itemView.findViewById(R.id.LLview);
        almanacDateLayout = itemView.findViewById(R.id.linear_almanac_date);
        readMoreLayout = itemView.findViewById(R.id.linear_read_more);

        wuxingText = itemView.findViewById(R.id.tv_wuxing);
        zhishenText = itemView.findViewById(R.id.tv_zhishen);
        pengzuText = itemView.findViewById(R.id.tv_pengZu);
        chongshaText = itemView.findViewById(R.id.tv_chongsha);
        xingxiuText = itemView.findViewById(R.id.tv_xingxiu);
        xiongshenText = itemView.findViewById(R.id.tv_xiongshenyiji);
        jianchuText = itemView.findViewById(R.id.tv_jianchu);
        caishenText = itemView.findViewById(R.id.tv_cai_shen);
        xishenText = itemView.findViewById(R.id.tv_xi_shen);
        fushenText = itemView.findViewById(R.id.tv_fu_shen);
        yangguiText = itemView.findViewById(R.id.tv_yang_gui);

        modernLayout = itemView.findViewById(R.id.linear_almanac_modern);

        almanacContentLayout = itemView.findViewById(R.id.linear_almanac_content);
        jiRelativeLayout = itemView.findViewById(R.id.rl_ji);
        yiRelativeLayout = itemView.findViewById(R.id.rl_yi);

        yiJiLayout = itemView.findViewById(R.id.linear_yi_ji);
        wuxingLayout = itemView.findViewById(R.id.linear_wuxing);
        zhishenLayout = itemView.findViewById(R.id.linear_zhishen);
        pengzuLayout = itemView.findViewById(R.id.linear_pengzu);
        chongshaLayout = itemView.findViewById(R.id.linear_chongsha);
        xingxiuLayout = itemView.findViewById(R.id.linear_xingxiu);
        jishenLayout = itemView.findViewById(R.id.linear_jishen);
        taishenLayout = itemView.findViewById(R.id.linear_taishen);
        jianchuLayout = itemView.findViewById(R.id.linear_jianchu);
        xiongshenLayout = itemView.findViewById(R.id.linear_xiongshen);
        caishenLayout = itemView.findViewById(R.id.linear_cai_shen);
        xishenLayout = itemView.findViewById(R.id.linear_xi_shen);
        fushenLayout = itemView.findViewById(R.id.linear_fu_shen);
        yangguiLayout = itemView.findViewById(R.id.linear_yang_gui);

        compassLayout = itemView.findViewById(R.id.linear_compass);
        compassImage = itemView.findViewById(R.id.Img_Compass);

        yiJiQueryImage = itemView.findViewById(R.id.tv_yi_ji_query);

        // There is one picker per holder, and the date row's click handler in bindAlmanac reuses
        // it.
        dayPicker = new AlmanacDayPicker();
        dayPicker.datePickerListener = new AlmanacDayPicker.DatePickerListener() {
            @Override
            public void onDateSelected(DateHelper holder) {
                CalendarManager calendarManager = CalendarManager.getInstance();
                // The date is stored before the broadcast and the refresh, because refreshAlmanac
                // reads the card's date back from CalendarManager.
                calendarManager.holder = holder;
                DisposableManager manager = DisposableManager.getInstance();
                // This picker posts value 1. The subscription below reacts only to 2, so the
                // holder does not refresh a second time for its own pick.
                IntBox intBox = new IntBox(1);
                Subject<Object> subject = manager.subject;
                if (subject != null) {
                    subject.onNext(intBox);
                }
                refreshAlmanac();
            }
        };
        
        // Registered with this holder as the owner. Any IntBox of value 2 posted on the shared
        // subject redraws the card with whatever date CalendarManager holds.
        DisposableManager.getInstance().subscribe(this, IntBox.class, new Consumer() {
            @Override
            public void accept(Object object) throws Throwable {
                IntBox intBox = (IntBox)object;
                // A null box or any other value is ignored.
                boolean equals = intBox!=null && intBox.value==2;
                if (equals) {
                    refreshAlmanac();
                }
            }
        });

    }

    @Override
    public void bind(Object object, int position) {
        // The item must be an AlmanacTabAdapter.TabItem; any other type fails the cast.
        bindAlmanac((AlmanacTabAdapter.TabItem)object);
    }

    public void bindAlmanac(AlmanacTabAdapter.TabItem item) {
        PageData pageData = item.pageData;
        // Without page data, the tab labels and current-hour text keep their old values, but
        // listeners are still attached and the card still refreshes.
        if (pageData != null) {
            setText(tabLeftText, pageData.getWord().getLeft(), "");
            setText(tabRightText, pageData.getWord().getRight(), "");
            // The current-hour label is the fixed 当前时辰 prefix followed by the value from getSc.
            setText(nowTimeText, "当前时辰"+pageData.getTime().getSc(), "");
        }
        // Listeners are rebuilt on every bind. setOnClickListener replaces the previous listener,
        // so rebinding does not stack handlers.
        almanacButtonLayout.setOnClickListener(new AlmanacMoreClickListener(this));
        hourView.setOnClickListener(view -> ARouter.getInstance().build("/wnl/yiJiHour").navigation());
        jiRelativeLayout.setOnClickListener(new AlmanacExpandClickListener(this));
        yiRelativeLayout.setOnClickListener(new AlmanacCollapseClickListener(this));
        almanacDateLayout.setOnClickListener(view -> {
            DateHelper current = CalendarManager.getInstance().getHolder();
            AlmanacDayPicker tmpDatePicker = dayPicker;
            if (tmpDatePicker != null) {
                // The item view's context must be an Activity, since it is cast to one for the
                // picker. The date CalendarManager currently holds is passed along with it.
                tmpDatePicker.show((Activity) itemView.getContext(),current);
            }
        });
        // Gestures on the content area go to AlmanacInfoListener, which receives this holder.
        contentLayout.setOnGestureChangeListener(new AlmanacInfoListener(this));

        modernLayout.setOnClickListener(view -> {
            // Only this entry logs an analytics event; the yi/ji row opens the same position 0
            // without one.
            DimenUtils.onEvent(AnalyticsEvents.V_ALMANAC_WRITINGS_CLICK);
            openModernPage(0);
        });
        yiJiLayout.setOnClickListener(view -> openModernPage(0));
        // Each number is the targetPosition handed to the modern page. For example, wuxing opens
        // position 3 and xingxiu position 9. Across these rows, positions 0 to 9 are each used,
        // and 0 is used twice.
        wuxingLayout.setOnClickListener(view -> openModernPage(3));
        zhishenLayout.setOnClickListener(view -> openModernPage(2));
        pengzuLayout.setOnClickListener(view -> openModernPage(7));
        chongshaLayout.setOnClickListener(view -> openModernPage(1));
        xingxiuLayout.setOnClickListener(view -> openModernPage(9));
        jishenLayout.setOnClickListener(view -> openModernPage(4));
        taishenLayout.setOnClickListener(view -> openModernPage(6));
        jianchuLayout.setOnClickListener(view -> openModernPage(8));
        xiongshenLayout.setOnClickListener(view -> openModernPage(5));

        yiJiQueryImage.setOnClickListener(view -> {
            DimenUtils.onEvent(AnalyticsEvents.V_ALMANAC_LUCKY_DAY_CLICK);
            ARouter.getInstance().build("/wnl/yiJiDetail").navigation();
        });

        caishenLayout.setOnClickListener(view -> {
            // Caishen, xishen, fushen and yanggui pass types 0 to 3 to the compass page. The
            // compass row and image open the same page with no type extra.
            ARouter.getInstance().build("/wnl/almanacCompass").withInt("type",0).navigation();
        });
        xishenLayout.setOnClickListener(view -> {
            ARouter.getInstance().build("/wnl/almanacCompass").withInt("type",1).navigation();
        });
        fushenLayout.setOnClickListener(view -> {
            ARouter.getInstance().build("/wnl/almanacCompass").withInt("type",2).navigation();
        });
        yangguiLayout.setOnClickListener(view -> {
            ARouter.getInstance().build("/wnl/almanacCompass").withInt("type",3).navigation();
        });
        compassLayout.setOnClickListener(view -> {
            ARouter.getInstance().build("/wnl/almanacCompass").navigation();
        });
        compassImage.setOnClickListener(view -> {
            ARouter.getInstance().build("/wnl/almanacCompass").navigation();
        });
        // Runs last so the freshly bound holder shows data for the current date.
        refreshAlmanac();
    }

    /**
     * Does nothing if CalendarManager holds no date or the repository has no data for it; sections
     * whose model is null keep their previous text, but 宜 and 忌 read 无 with no taboo model.
     */
    public final void refreshAlmanac() {
        DateHelper dateHelper = CalendarManager.getInstance().getHolder();
        if (dateHelper != null) {
            dateHelper.formatDate();
            setText(dateText, dateHelper.formatDate(), "");
            // Everything below comes from this one combined model, looked up by the helper's
            // calendar field.
            ApiAllCalendarModel allCalendarModel = AlmanacRepository.getInstance().getAllCalendar(dateHelper.calendar);
            if (allCalendarModel != null) {
                DBTabooModel taboo = allCalendarModel.getTaboo();
                if (taboo != null) {
                    setText(yiText, taboo.getAppropriate(), "无");
                    setText(jiText, taboo.getTaboo(), "无");
                } else {
                    yiText.setText("无");
                    jiText.setText("无");
                }
                ApiLunarDateModel lunar = allCalendarModel.getLunar();
                if (lunar != null) {
                    // The lunar date string needs at least four characters. The first two,
                    // prefixed with 农历, fill the month label, and the next two fill the second
                    // label. For example, ABCD gives 农历AB and CD.
                    setText(monthText, "农历"+lunar.getLunarDate().substring(0,2), "");
                    setText(monthTimeText, lunar.getLunarDate().substring(2,4), "");

                    // Builds the detail line from whichever parts are present. For example, week
                    // W, week index 12, year Y, zodiac Z, month M and day D give "W 第12周 Y年[Z] M月
                    // D日". The week is skipped when empty and the index when 0, but the other
                    // parts are skipped only when null, so an empty year still emits 年.
                    StringBuilder builder = new StringBuilder();

                    if (!TextUtils.isEmpty(lunar.getWeek())) {
                        builder.append(lunar.getWeek());
                        builder.append(" ");
                    }
                    if (lunar.getWeekIndex() != 0) {
                        builder.append("第");
                        builder.append(lunar.getWeekIndex());
                        builder.append("周");
                        builder.append(" ");
                    }
                    if (lunar.getLunarYear() != null) {
                        builder.append(lunar.getLunarYear());
                        builder.append("年");
                    }
                    if (lunar.getZodiac() != null) {
                        builder.append("[");
                        builder.append(lunar.getZodiac());
                        builder.append("]");
                        builder.append(" ");
                    }
                    if (lunar.getLunarMonth() != null) {
                        builder.append(lunar.getLunarMonth());
                        builder.append("月 ");
                    }
                    if (lunar.getLunarDay() != null) {
                        builder.append(lunar.getLunarDay());
                        builder.append("日");
                    }
                    setText(lunarDetailText, builder.toString(), "");
                }
                ApiAlmanacModel almanacModel = allCalendarModel.getAlmanac();
                if (almanacModel != null) {
                    setText(wuxingText, almanacModel.getWuXing(), "");
                    setText(zhishenText, almanacModel.getZhiShen(), "");
                    String pengZu=almanacModel.getPengZu();
                    if (pengZu!=null) {
                        // Spaces are stripped first. A result of 16 or more characters is laid out
                        // as four lines of four, dropping anything past the 16th. For example,
                        // "ABCD EFGH IJKL MNOP" becomes ABCD, EFGH, IJKL and MNOP on separate
                        // lines.
                        pengZu=pengZu.replace(" ","");
                        if(pengZu.length()>=16)
                        {
                            String pengZu0=pengZu.substring(0,4);
                            String pengZu1=pengZu.substring(4,8);
                            String pengZu2=pengZu.substring(8,12);
                            String pengZu3=pengZu.substring(12,16);
                            pengZu=pengZu0+"\n"+pengZu1+"\n"+pengZu2+"\n"+pengZu3;
                            setText(pengzuText, pengZu, "");
                        }else {
                            // Shorter text is shown as received, spaces included; a null value
                            // leaves the previous text in place.
                            setText(pengzuText, almanacModel.getPengZu(), "");
                        }

                    }
                    setText(chongshaText, almanacModel.getChongSha(), "");
                    setText(xingxiuText, almanacModel.getXingXiu(), "");
                    setText(taishenText, almanacModel.getTaiShen(), "");
                    // The same value feeds both taishen labels, just as jsyq feeds both jishenyiqu
                    // labels below.
                    setText(taishenText1, almanacModel.getTaiShen(), "");
                    setText(jianchuText, almanacModel.getJc12Shen(), "");
                    // The hour view receives the stems, branches, per-hour fate and current hour
                    // position together in one call.
                    hourView.setHourData(almanacModel.getCelestialStem(), almanacModel.getEarthlyBranches(),almanacModel.getHourFate(),almanacModel.getCurHourPosition());
                    DBDivineModel divineModel = almanacModel.getDivine();
                    // Without divine data, the jsyq and xsyj labels keep their earlier text.
                    if(divineModel!=null)
                    {
                        setText(jishenyiquText, formatFate(divineModel.getJsyq()), "");
                        setText(jishenyiquText1, formatFate(divineModel.getJsyq()), "");
                        setText(xiongshenText, formatFate(divineModel.getXsyj()), "");
                    }
                    setText(caishenText, almanacModel.getCaiShen(), "");
                    setText(xishenText, almanacModel.getXiShen(), "");
                    setText(fushenText, almanacModel.getFuShen(), "");
                    setText(yangguiText, almanacModel.getYangGui(), "");
                }
            }
        }
    }

    // Keeps at most six space-separated words, two per line.
    public final String formatFate(String text) {
        if (TextUtils.isEmpty(text)) return "";
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(text)) {
            // Splitting on single spaces means doubled spaces yield empty words, and these count
            // toward the six.
            String[] data = text.split(" ");
            int len = Math.min(data.length, 6);
            for (int i = 0; i < len; i++) {
                builder.append(data[i]);
                if (i != len - 1) {
                    // A newline follows every second word and a space follows the others, with
                    // nothing after the last. For example, "a b c d e f g" gives "a b\nc d\ne f",
                    // and g is dropped.
                    if (i % 2 == 1) {
                        builder.append("\n");
                    } else {
                        builder.append(" ");
                    }
                }
            }
        }
        return builder.toString();
    }

    public final void openModernPage(int targetPosition) {
        // Every modern-page entry goes through here, and targetPosition carries the number the
        // caller chose.
        ARouter.getInstance().build("/wnl/almanacModern").withInt("targetPosition", targetPosition).navigation();
    }
}
