/*
 * Calendar tab screen that lays out a nested RecyclerView of CalendarInfo rows, each picked by an
 * integer type code, and keeps them in step with the date selected in the shared
 * AppCalendarManager singleton. onActivityCreated first shows a single type 1000 placeholder row
 * and calls loadRemindList. On a non-null response that call stores the reminders and chains into
 * loadWeather, whose result goes to CalendarTabConsumer; each failure path falls back to
 * showDefaultItems. refreshLunarInfo derives text fields from the selected date, and initView
 * copies them into an ongoing notification. Event subscriptions registered in initListener through
 * DisposableManager are keyed to this fragment and released in onDestroyView.
 */
package com.fennovel.kmwnl.module.calendar;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.storage.DimenUtils;

import com.gyf.immersionbar.ImmersionBar;
import com.jalladex.fenbeno.http.AdBean;
import com.fennovel.kmwnl.core.db.mdoel.DBTabooModel;
import com.fennovel.kmwnl.core.db.mdoel.api.ApiAllCalendarModel;
import com.fennovel.kmwnl.core.db.mdoel.api.ApiLunarDateModel;
import com.fennovel.kmwnl.module.calendar.adapter.CalendarTabAdapter;
import com.fennovel.kmwnl.module.calendar.adapter.viewholder.NewsViewHolder;
import com.fennovel.kmwnl.module.calendar.bean.CalendarTabBean;
import com.fennovel.kmwnl.module.calendar.bean.CalendarZhouGonBean;
import com.fennovel.kmwnl.module.calendar.bean.RemindListBean;
import com.fennovel.kmwnl.module.calendar.bean.ThatYearTodayBean;
import com.fennovel.kmwnl.module.calendar.schedule.AddTimeActivity;
import com.fennovel.kmwnl.push.NotificationReceiver;
import com.qiguan.handwnl.R;
import com.dorromex.ad.newapi.NormalNewListFragment;
import com.dorromex.baselib.base.BaseFragment;
import com.dorromex.baselib.base.http.BaseResponse;
import com.dorromex.baselib.widget.nestrecyclerview.ChildRecyclerView;
import com.dorromex.baselib.widget.nestrecyclerview.ParentRecyclerView;
import com.dorromex.weather.mid.notification.NotificationBuilderCompact;

import app.storage.DisposableManager;
import app.city.area.repo.AreaRepository;
import weather.area.model.WeatherArea;
import app.weather.model.holder.StateHolder;
import ad.manager.AdManager;
import app.ad.config.AdConfigCache;
import ad.source.AdPlatform;
import ad.source.AdType;
import app.ad.action.AdActionHandler;
import app.date.DateHelper;
import app.date.lunar.WeekUtils;
import app.almanac.data.AlmanacRepository;
import app.data.TabSelection;
import calendar.AppCalendarManager;
import calendar.CalendarTabConsumer;
import calendar.CalendarTabHolderListener;
import calendar.CalendarTabScrollListener;
import calendar.CalendarZhouGonConsumer;
import calendar.CalendarTabListener;
import calendar.NewsItemListener;
import calendar.ThatYearTodayConsumer;
import MelviVio.CalendarInfo;
import app.network2.ApiClient;
import app.stats.event.AdAction;
import app.stats.event.AdEventTracker;
import app.stats.event.AnalyticsEvents;
import app.almanac.core.widget.picker.AlmanacDayPicker;
import app.base.common.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import lib.common.core.util.StringUtils;
import com.alibaba.android.arouter.launcher.ARouter;
import io.reactivex.rxjava3.subjects.Subject;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.functions.Functions;

public class CalendarTabFragment extends BaseFragment {

    public ParentRecyclerView recyclerView;
    public CalendarTabAdapter adapter;

    public TextView dateText;
    public TextView newsTitleText;
    public ImageView moreImage;

    public LinearLayout dateLayout;
    public RelativeLayout floatLayout;
    public ImageView floatCloseImage;
    public ImageView floatImage;
    public ImageView titleAdImage;

    public ImageView todayImage;

    public ImageView addImage;
    public ImageView shareImage;
    public ImageView remindImage;

    public RelativeLayout newsTitleLayout;
    public RelativeLayout calendarTitleLayout;

    public TextView newsBackText;
    public ImageView newsBackImage;

    public AlmanacDayPicker almanacPicker;

    /**
     * Set once the floating ad's close button is tapped; from then on refreshTopAd returns early,
     * so later resumes and unhides of this instance never show it again.
     */
    public boolean adClosed;

    /**
     * Starts true so the first onResume skips notifyDataSetChanged, because the adapter has only
     * just been filled; each later resume rebinds every row.
     */
    public boolean skipResume = true;
    /** Whether the news title bar shows (the list is scrolled to the news row). */
    public boolean sticky;

    public List<RemindListBean> remindList;//最多两条提醒
    public List<RemindListBean> remindListAlt;//全部提醒

    public boolean pending;
    /**
     * Filled by refreshLunarInfo and read by initView for the notification layout; a null value
     * leaves that text view untouched.
     */
    public String timeText;
    public String lunarText;
    public String appropriateText;
    public String tabooText;
    /**
     * Placed by showCalendarTab into the type 1006 row together with thatYearToday; a null value
     * is passed through unchanged.
     */
    public CalendarZhouGonBean zhouGong;
    public ThatYearTodayBean thatYearToday;

    /**
     * Returns early without a view because the status bar placeholder is looked up in getView().
     */
    public final void setupStatusBar() {
        if (getView() == null) {
            return;
        }
        ImmersionBar.with(getActivity())
                .statusBarView(getView().findViewById(R.id.wnl_status_bar_view))
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false)
                .statusBarAlpha(0f)
                .init();
    }


    // 按类型组装日历页的列表项
    public static void showCalendarTab(final CalendarTabFragment fragment, final CalendarTabBean calendarTabBean) {
        // A null bean leaves the current list as it is, so an empty response never clears rows
        // already shown.
        if (calendarTabBean == null) {
            return;
        }

        // Six rows are always added in a fixed order (1000, 1008, 1001, 1004, 1006, 1007),
        // followed by up to three optional ones. With constellations and weather present but no
        // news ad place, the list holds 8 rows; if all three are present it holds 9.
        final List<CalendarInfo> list = new ArrayList<CalendarInfo>();
        final CalendarInfo calendarInfo = new CalendarInfo();
        calendarInfo.type = 1000;
        calendarInfo.weatherList = calendarTabBean.getWeatherFifteen();
        // Rows 1000 and 1008 keep references to the fragment's reminder lists as they stand at
        // build time; a later loadRemindList assigns new list objects rather than changing these
        // ones.
        calendarInfo.remindList = fragment.remindList;
        calendarInfo.remindListAlt = fragment.remindListAlt;
        list.add(calendarInfo);
        final CalendarInfo remindItem = new CalendarInfo();
        remindItem.type = 1008;
        remindItem.remindList = fragment.remindList;
        remindItem.remindListAlt = fragment.remindListAlt;
        list.add(remindItem);
        final CalendarInfo lunarItem = new CalendarInfo();
        lunarItem.type = 1001;
        list.add(lunarItem);
        final CalendarInfo adItem = new CalendarInfo();
        adItem.type = 1004;
        list.add(adItem);
        final CalendarInfo yearItem = new CalendarInfo();
        yearItem.type = 1006;
        yearItem.thatYearToday = fragment.thatYearToday;
        yearItem.zhouGong = fragment.zhouGong;
        list.add(yearItem);
        final CalendarInfo ad2Item = new CalendarInfo();
        ad2Item.type = 1007;
        list.add(ad2Item);
        final List<CalendarTabBean.Constellation> constellationList = calendarTabBean.getConstellationList();
        if (!StringUtils.isEmpty(constellationList)) {
            final CalendarInfo constellationItem = new CalendarInfo();
            constellationItem.type = 1002;
            constellationItem.constellations = constellationList;
            list.add(constellationItem);
        }
        final List<CalendarTabBean.CalendarWeatherFifteen> weatherFifteen = calendarTabBean.getWeatherFifteen();
        if (!StringUtils.isEmpty(weatherFifteen)) {
            final CalendarInfo weatherItem = new CalendarInfo();
            weatherItem.type = 1003;
            weatherItem.weatherList = weatherFifteen;
            list.add(weatherItem);
        }
        // The news row, when present, is appended last here and in showDefaultItems; the
        // newsTitleText click and the nested scroll child lookup rely on this by using
        // getItemCount() - 1.
        if (AdConfigCache.getInstance().hasPlace("10023news5C")) {
            final CalendarInfo newsItem = new CalendarInfo();
            newsItem.type = 1005;
            list.add(newsItem);
        }
        final CalendarInfo first = list.get(0);
        fragment.adapter.setData(list);
    }

    /**
     * Static bridges that let listener objects created outside this class call the instance
     * methods.
     */
    public static void accessRefreshLunarInfo(final CalendarTabFragment calendarTabFragment) {
        calendarTabFragment.refreshLunarInfo();
    }

    public static void accessShowDefaultItems(final CalendarTabFragment calendarTabFragment) {
        calendarTabFragment.showDefaultItems();
    }

    public static void onThatYearTodayError(final Throwable t) throws Throwable {
        t.getMessage();
    }

    public static void onZhouGongError(final Throwable t) throws Throwable {
        t.getMessage();
    }

    /**
     * Makes sure a selected date exists before formatting it, then recomputes the lunar texts for
     * the same date; if the title cannot be formatted, the lunar texts keep their old values.
     */
    public final void refreshDate() {
        final AppCalendarManager manager = AppCalendarManager.getInstance();
        if (manager.selectedDate == null) {
            manager.selectedDate = new DateHelper();
        }
        final String title = manager.selectedDate.formatWithPattern("yyyy年MM月");
        if (title != null) {
            this.dateText.setText(title);
            this.refreshLunarInfo();
        }
    }

    /**
     * Falls back to an empty query map when no default area is stored. The response is observed on
     * the main thread because the consumer touches views. fetchConfig is started right after
     * subscribing and does not wait for the request.
     */
    public final void loadWeather() {
        final WeatherArea area = AreaRepository.getInstance().getDefaultArea();
        final Map map = area != null ? area.toQueryMap() : new HashMap<>();
        ApiClient.getInstance().getApi().getCalendarTab(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CalendarTabConsumer(this), (Consumer<Throwable>) this::onWeatherError, Functions.EMPTY_ACTION);
        AdManager.getInstance().fetchConfig();
    }

    /**
     * Reminders are loaded before the calendar-tab request, since loadWeather is only called from
     * the success path; a null response or an error shows the default rows instead and no weather
     * is requested.
     */
    public final void loadRemindList() {
        ApiClient.getInstance().getApi().getRemindList(DisplayUtils.getCommonParams()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseResponse<List<RemindListBean>>>() {
            @Override
            public void accept(BaseResponse<List<RemindListBean>> listBaseResponse) throws Throwable {
                if (listBaseResponse != null) {
                    CalendarTabFragment.this.remindList = new ArrayList<>();
                    CalendarTabFragment.this.remindListAlt = new ArrayList<>();
                    CalendarTabFragment.this.remindListAlt.clear();
                    CalendarTabFragment.this.remindList.clear();

                    // remindListAlt receives the full list. remindList gets only the first two
                    // entries when there are more than two; otherwise it points at the same list,
                    // which may be null. For example, 5 reminders give 2 and 5 entries, while 2
                    // reminders give one shared list of 2.
                    CalendarTabFragment.this.remindListAlt = listBaseResponse.data;



                    if (listBaseResponse.data!=null&&listBaseResponse.data.size()>2) {
                        CalendarTabFragment.this.remindList.add(listBaseResponse.data.get(0));
                        CalendarTabFragment.this.remindList.add(listBaseResponse.data.get(1));
                    } else {
                        CalendarTabFragment.this.remindList = listBaseResponse.data;
                    }
                    CalendarTabFragment.this.loadWeather();
                } else {
                    CalendarTabFragment.this.showDefaultItems();
                }
            }
        }, this::onRemindError, Functions.EMPTY_ACTION);

    }

    /**
     * Needs a non-null almanac model, lunar part and taboo part for the selected day, because all
     * three are dereferenced without checks.
     */
    public final void refreshLunarInfo() {
        final AppCalendarManager manager = AppCalendarManager.getInstance();
        if (manager.selectedDate == null) {
            manager.selectedDate = new DateHelper();
        }
        final String datePart = manager.selectedDate.formatWithPattern("MM月dd日");
        final DateHelper date = AppCalendarManager.getInstance().getSelectedDate();
        final ApiAllCalendarModel model = AlmanacRepository.getInstance().getAllCalendar(date.calendar);
        final ApiLunarDateModel lunar = model.getLunar();
        // timeText becomes the "MM月dd日" date, a space, then the lunar date string.
        final StringBuilder sb = new StringBuilder();
        sb.append(datePart);
        sb.append(" ");
        sb.append(lunar.getLunarDate());
        this.timeText = sb.toString();
        // Each lunar part is added only when present. With week W, year Y and zodiac Z the result
        // is "W Y年[Z] " with a trailing space; an empty week drops "W ".
        final StringBuilder sb2 = new StringBuilder();
        if (!TextUtils.isEmpty(lunar.getWeek())) {
            sb2.append(lunar.getWeek());
            sb2.append(" ");
        }
        if (lunar.getLunarYear() != null) {
            sb2.append(lunar.getLunarYear());
            sb2.append("年");
        }
        if (lunar.getZodiac() != null) {
            sb2.append("[");
            sb2.append(lunar.getZodiac());
            sb2.append("]");
            sb2.append(" ");
        }
        this.lunarText = sb2.toString();

        final DBTabooModel taboo = model.getTaboo();
        this.appropriateText = taboo.getAppropriate();
        this.tabooText = taboo.getTaboo();
    }

    /**
     * Acts only while the adapter holds at most one row, which is the placeholder set in
     * onActivityCreated, so a fuller list already shown is never replaced. It uses the
     * showCalendarTab order without the 1006, 1002 and 1003 rows, because those need fetched data.
     */
    public final void showDefaultItems() {
        if (this.adapter != null && this.adapter.dataList.size() <= 1) {
            final List<CalendarInfo> list = new ArrayList<CalendarInfo>();
            final CalendarInfo calendarInfo = new CalendarInfo();
            calendarInfo.type = 1000;
            list.add(calendarInfo);
            final CalendarInfo remindItem = new CalendarInfo();
            remindItem.type = 1008;
            list.add(remindItem);
            final CalendarInfo lunarItem = new CalendarInfo();
            lunarItem.type = 1001;
            list.add(lunarItem);
            final CalendarInfo adItem = new CalendarInfo();
            adItem.type = 1004;
            list.add(adItem);
            final CalendarInfo ad2Item = new CalendarInfo();
            ad2Item.type = 1007;
            list.add(ad2Item);
            if (AdConfigCache.getInstance().hasPlace("10023news5C")) {
                final CalendarInfo newsItem = new CalendarInfo();
                newsItem.type = 1005;
                list.add(newsItem);
            }
            this.adapter.setData(list);
        }
    }

    public void onWeatherError(final Throwable t)  throws Throwable  {
        this.showDefaultItems();
        t.getMessage();
    }

    public void onRemindError(final Throwable t)  throws Throwable {
        this.showDefaultItems();
        t.getMessage();
    }

    /**
     * Resets the selected date to today, refreshes the header and lunar texts, then publishes a
     * TabSelection(3) on the shared subject; when that subject is null, nothing is published.
     */
    public void onAlmanacClick(final View view) {
        final AppCalendarManager manager = AppCalendarManager.getInstance();
        manager.selectedDate = new DateHelper();
        this.refreshDate();
        final DisposableManager disposableManager = DisposableManager.getInstance();
        final TabSelection tabSelection = new TabSelection(3);
        final Subject<Object> subject = disposableManager.subject;
        if (subject != null) {
            subject.onNext(tabSelection);
        }
    }

    /**
     * Called for every TabSelection event. It refreshes the header, hides the today button when
     * the selected date is the current day, and rebinds only rows 0 and 2.
     */
    public void onSelectionChanged(final TabSelection tabSelection)  throws Throwable{
        this.refreshDate();
        final AppCalendarManager manager = AppCalendarManager.getInstance();
        if (manager.selectedDate == null) {
            manager.selectedDate = new DateHelper();
        }
        final Calendar date = manager.selectedDate.calendar;
        this.todayImage.setVisibility(date !=null&& WeekUtils.isSameDay(date, Calendar.getInstance()) ? View.GONE : View.VISIBLE);

        if (this.adapter != null) {
            // The index checks stop notifyItemChanged from going past the list. With just the
            // one-row placeholder only row 0 is notified, and row 2 is notified once three or more
            // rows exist.
            if (0 <= this.adapter.dataList.size() - 1) {
                this.adapter.notifyItemChanged(0);
            }
            if (2 <= this.adapter.dataList.size() - 1) {
                this.adapter.notifyItemChanged(2);
            }
        }

    }

    public final void refreshTopAd() {
        if (this.adClosed) {
            return;
        }
        // Only the first operation entry is used; an empty list hides the floating layout, and a
        // missing source leaves it unchanged.
        final AdBean.AdSource operationSource = AdConfigCache.getInstance().getOperationSource("10023operationZL");
        if (operationSource != null) {
            final List<AdBean.OperationData> operationData = operationSource.getOperationData();
            if (operationData != null && operationData.size() > 0) {
                this.floatLayout.setVisibility(View.VISIBLE);
                this.floatCloseImage.setVisibility(View.VISIBLE);
                final AdBean.OperationData operationData2 = operationData.get(0);
                if (!TextUtils.isEmpty(operationData2.getImgUrl())) {
                    operationData2.getImgUrl();
                }
                DisplayUtils.loadImage(this.floatImage, operationData2.getImgUrl());
                // Clicks, closes and each display are reported through calendarSuspend with a
                // different AdAction.
                this.floatImage.setOnClickListener(view -> {
                    AdEventTracker.INSTANCE.calendarSuspend(AdPlatform.official, AdType.from, AdAction.CLICK);
                    AdActionHandler.getInstance().handleOperation(operationData2);
                });
                this.floatCloseImage.setOnClickListener(view -> {
                    AdEventTracker.INSTANCE.calendarSuspend(AdPlatform.official, AdType.from, AdAction.CLOSECLICK);
                    this.floatLayout.setVisibility(View.GONE);
                    this.adClosed = true;
                });
                AdEventTracker.INSTANCE.calendarSuspend(AdPlatform.official, AdType.from, AdAction.SHOW);
            }
            else {
                this.floatLayout.setVisibility(View.GONE);
            }
            // Width and height come from the source in dp and are converted to pixels. If either
            // is zero, the layout size set earlier stays in place.
            final int width = operationSource.getWidth();
            final int height = operationSource.getHeight();
            if (width != 0 && height != 0) {
                final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.floatImage.getLayoutParams();
                layoutParams.width = DisplayUtils.dp2px(this.getActivity(), width);
                layoutParams.height = DisplayUtils.dp2px(this.getActivity(), height);
            }
        }
    }

    /**
     * Shows the first entry configured for the title ad place and hides the image when the list is
     * null or empty.
     */
    public final void refreshTitleAd() {
        final List<AdBean.OperationData> operationData2 = AdConfigCache.getInstance().getOperationData("10023operationJG");
        if (operationData2 != null && operationData2.size() > 0) {
            final AdBean.OperationData operationData = operationData2.get(0);
            this.titleAdImage.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(operationData.getImgUrl())) {
                operationData.getImgUrl();
            }
            DisplayUtils.loadImage(this.titleAdImage, operationData.getImgUrl());
            this.titleAdImage.setOnClickListener(new View.OnClickListener() {
                public void onClick(final View view) {
                    AdActionHandler.getInstance().handleOperation(operationData);
                }
            });
        } else {
            this.titleAdImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListener() {
        // Whenever an active StateHolder arrives, the lunar texts are recomputed and the reminder
        // → calendar-tab chain is reloaded.
        DisposableManager.getInstance().subscribe(this, StateHolder.class, new Consumer<StateHolder>() {
            @Override
            public void accept(StateHolder s) throws Throwable {
                if (s.isActive()) {
                    CalendarTabFragment.accessRefreshLunarInfo(CalendarTabFragment.this);
                    CalendarTabFragment.this.loadRemindList();
                }
            }
        });
        // The remind and add buttons both open AddTimeActivity.
        this.remindImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(CalendarTabFragment.this.getContext(), AddTimeActivity.class);
                CalendarTabFragment.this.startActivity(intent);
            }
        });
        this.todayImage.setOnClickListener(this::onAlmanacClick);
        this.addImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(CalendarTabFragment.this.getContext(), AddTimeActivity.class);
                CalendarTabFragment.this.startActivity(intent);
            }
        });
        // The picker is created in onActivityCreated, so a tap before then does nothing; it opens
        // on the current selected date, and the pick comes back through CalendarTabListener.
        this.dateLayout.setOnClickListener(view -> {
                    final AlmanacDayPicker almanacPicker = CalendarTabFragment.this.almanacPicker;
                    if (almanacPicker != null) {
                        almanacPicker.show(getActivity(), AppCalendarManager.getInstance().getSelectedDate());
                    }
            }
        );

        // Jumps to the last row, which is the news row when one exists, and swaps the calendar
        // title bar for the news title bar; the back controls below do the opposite by scrolling
        // to row 0.
        this.newsTitleText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (CalendarTabFragment.this.recyclerView == null || CalendarTabFragment.this.adapter == null) {
                    return;
                }
                DimenUtils.onEvent(AnalyticsEvents.V_CALENDAR_HEAD_NEWS_CLICK);
                CalendarTabFragment.this.recyclerView.scrollToPosition(CalendarTabFragment.this.adapter.getItemCount() - 1);
                CalendarTabFragment.this.newsTitleLayout.setVisibility(View.VISIBLE);
                CalendarTabFragment.this.calendarTitleLayout.setVisibility(View.GONE);
            }
        });
        this.shareImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(CalendarTabFragment.this.getContext(), ShareActivity.class);
                CalendarTabFragment.this.startActivity(intent);
            }
        });
        this.moreImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ARouter.getInstance().build("/weather/about").navigation();
            }
        });

        this.newsBackImage.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                if (CalendarTabFragment.this.recyclerView == null || CalendarTabFragment.this.adapter == null) {
                    return;
                }
                CalendarTabFragment.this.recyclerView.scrollToPosition(0);
                CalendarTabFragment.this.newsTitleLayout.setVisibility(View.GONE);
                CalendarTabFragment.this.calendarTitleLayout.setVisibility(View.VISIBLE);
            }
        });
        this.newsBackText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (CalendarTabFragment.this.recyclerView == null || CalendarTabFragment.this.adapter == null) {
                    return;
                }
                CalendarTabFragment.this.recyclerView.scrollToPosition(0);
                CalendarTabFragment.this.newsTitleLayout.setVisibility(View.GONE);
                CalendarTabFragment.this.calendarTitleLayout.setVisibility(View.VISIBLE);
            }
        });
        // Selection events are handled by onSelectionChanged; like the StateHolder subscription,
        // this one is disposed in onDestroyView.
        DisposableManager.getInstance().subscribe(this, TabSelection.class, this::onSelectionChanged);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_calendar;
    }

    @Override
    public void initView(View view) {
        Log.e("tv_contet_data","---------");
        // The two requests run in the background and their results go to their consumer classes;
        // each error handler only reads the message.
        ApiClient.getInstance().getApi().getZhouGong().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CalendarZhouGonConsumer(this), CalendarTabFragment::onZhouGongError, Functions.EMPTY_ACTION);
        ApiClient.getInstance().getApi().getThatYearToday(System.currentTimeMillis() + "").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ThatYearTodayConsumer(this), CalendarTabFragment::onThatYearTodayError, Functions.EMPTY_ACTION);
        // Lunar texts are computed first so the notification below can show them.
        refreshLunarInfo();
        RemoteViews remoteViews = new RemoteViews(getContext().getPackageName(), R.layout.title_type_view);
        if (timeText != null) {
            remoteViews.setTextViewText(R.id.tv_time, timeText);
        }
        if (lunarText != null) {
            remoteViews.setTextViewText(R.id.tv_nl_time, lunarText);
        }
        if (appropriateText != null) {
            remoteViews.setTextViewText(R.id.tv_yi, appropriateText);
        }
        if (tabooText != null) {
            remoteViews.setTextViewText(R.id.tv_ji, tabooText);
        }

        // Builds an ongoing, max-priority notification from the layout filled above. It always
        // uses notification id 0, so each new view replaces the earlier notification instead of
        // adding another.
        NotificationManager notificationManager = (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationBuilderCompact notificationBuilder = new NotificationBuilderCompact(getContext());

        // 设置最大优先值
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
        notificationBuilder.setCustomBigContentView(remoteViews);
        notificationBuilder.setContent(remoteViews);
        // 设置小图标
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
        // 设置为常驻通知
        notificationBuilder.setOngoing(true);
        notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher));
        //点击后不自动取消
        notificationBuilder.setAutoCancel(false);
        // A tap sends a broadcast with the "notification_clicked" action to NotificationReceiver.
        // FLAG_IMMUTABLE sets the mutability explicitly, which PendingIntent requires when
        // targeting Android 12 and later.
        Intent intentNotify = new Intent(getContext(), NotificationReceiver.class);
        intentNotify.setAction("notification_clicked");

        PendingIntent pendingIntentYes = PendingIntent.getBroadcast(getContext(), 0, intentNotify, PendingIntent.FLAG_IMMUTABLE);
        notificationBuilder.setContentIntent(pendingIntentYes);

        notificationManager.notify(0, notificationBuilder.build());
        // These fields must be bound before onActivityCreated, which uses recyclerView, and before
        // initListener, which attaches click listeners to them.
        shareImage = view.findViewById(R.id.ImgShare);
        remindImage = view.findViewById(R.id.img_remind);
        recyclerView = view.findViewById(R.id.recycler_calendar);

        dateText = view.findViewById(R.id.tv_title_date);
        newsTitleText = view.findViewById(R.id.tv_title_news);
        moreImage = view.findViewById(R.id.img_title_more);
        dateLayout = view.findViewById(R.id.linear_title_date);
        floatLayout = view.findViewById(R.id.rel_right_float);
        floatCloseImage = view.findViewById(R.id.img_float_close);
        floatImage = view.findViewById(R.id.img_float);
        titleAdImage = view.findViewById(R.id.img_title_ad);

        todayImage = view.findViewById(R.id.img_today);

        addImage = view.findViewById(R.id.ImgAdd);

        newsTitleLayout = view.findViewById(R.id.rel_news_title);
        calendarTitleLayout = view.findViewById(R.id.rel_calendar_title);

        newsBackText = view.findViewById(R.id.tv_title_news_back);
        newsBackImage = view.findViewById(R.id.img_news_back);

        // The same ad place key that decides whether the news row exists also decides whether the
        // news shortcut shows in the title bar.
        if (AdConfigCache.getInstance().hasPlace("10023news5C")) {
            newsTitleText.setVisibility(View.VISIBLE);
        } else {
            newsTitleText.setVisibility(View.GONE);
        }

        // 嵌套滑动时取新闻页当前显示的子列表
        recyclerView.childProvider = new ParentRecyclerView.ChildProvider() {
            @Override
            public ChildRecyclerView getChild() {
                try {
                    ChildRecyclerView child = null;
                    // Looks at the last adapter position, where the news row sits when present.
                    // The view holder is null if that row is not laid out, and in that case or on
                    // any exception the method returns null, which means no child list.
                    final RecyclerView.ViewHolder viewHolderForAdapterPosition = CalendarTabFragment.this.recyclerView.findViewHolderForAdapterPosition(CalendarTabFragment.this.adapter.getItemCount() - 1);
                    if (viewHolderForAdapterPosition instanceof NewsViewHolder) {
                        final NewsViewHolder newsViewHolder = (NewsViewHolder) viewHolderForAdapterPosition;
                        try {
                            // Picks the list of the page currently shown in the news pager, so
                            // nested scrolling follows the visible tab.
                            child = ((NormalNewListFragment) newsViewHolder.pagerAdapter.getItem(newsViewHolder.newsPager.getCurrentItem())).recyclerView;
                        } catch (final Exception ex) {
                            ex.printStackTrace();
                        }
                        return child;
                    }
                } catch (final Exception ex) {
                    ex.printStackTrace();
                }
                return null;
            }
        };
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The reminder request starts before the adapter exists, but its result is delivered on
        // the main thread through a posted message, so it can only arrive after this method has
        // set the adapter.
        loadRemindList();
        this.adapter = new CalendarTabAdapter();
        CalendarTabAdapter adapter = this.adapter;
        CalendarTabHolderListener newsItemListener = new CalendarTabHolderListener(CalendarTabFragment.this);
        adapter.newsItemListener = newsItemListener;
        // Change animations are turned off so that the notifyItemChanged calls for rows 0 and 2
        // rebind in place.
        if (this.recyclerView.getItemAnimator() instanceof SimpleItemAnimator) {
            final SimpleItemAnimator simpleItemAnimator = (SimpleItemAnimator) this.recyclerView.getItemAnimator();
            simpleItemAnimator.setSupportsChangeAnimations(false);
        }

        this.recyclerView.initLayoutManager(getActivity());
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.addOnScrollListener(new CalendarTabScrollListener(this));
        this.adapter.newsListener = new NewsItemListener(this);

        // A single type 1000 row is shown until data arrives; showDefaultItems checks for this
        // one-row state.
        final List<CalendarInfo> list = new ArrayList<CalendarInfo>();

        final CalendarInfo calendarInfo = new CalendarInfo();
        calendarInfo.type = 1000;
        list.add(calendarInfo);
        this.adapter.setData(list);
        setupStatusBar();
        this.refreshDate();
        this.almanacPicker = new AlmanacDayPicker();
        final AlmanacDayPicker almanacPicker = this.almanacPicker;
        CalendarTabListener datePickedListener = new CalendarTabListener(CalendarTabFragment.this);
        almanacPicker.datePickerListener = datePickedListener;
    }

    /**
     * Disposes every subscription registered with this fragment as its key and resets the selected
     * date to today, so the next view starts on the current day.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        DisposableManager.getInstance().dispose(this);
        AppCalendarManager.getInstance().selectedDate = new DateHelper();
    }

    /**
     * b is true when the fragment becomes hidden; only when it becomes visible again are the
     * status bar, both ads and the calendar-tab data refreshed.
     */
    @Override
    public void onHiddenChanged(final boolean b) {
        super.onHiddenChanged(b);
        if (!b) {
            setupStatusBar();
            refreshTitleAd();
            refreshTopAd();
            this.loadWeather();
        }
    }

    /**
     * The top ad refreshes only while the fragment is visible, but the title ad refreshes on every
     * resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!this.isHidden()) {
            this.refreshTopAd();
        }
        this.refreshTitleAd();
        if (!this.skipResume) {
            if (this.adapter != null) {
                this.adapter.notifyDataSetChanged();
            }
        } else {
            this.skipResume = false;
        }
    }
}
