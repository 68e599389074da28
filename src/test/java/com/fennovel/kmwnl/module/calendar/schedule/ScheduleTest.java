/*
 * Robolectric tests of the schedule feature: the add screen for the four types, the reminder list,
 * the detail and edit screens for each type, the fired-reminder screen, the repeat and remind
 * pickers, and a push that opens the home screen. The arrays at the top are indexed by type − 1
 * and tie each type to its radio, rows, title field, detail screen and edit screen. `add()` fills
 * and saves a schedule through the UI, and `list()` and `info()` read schedules back with blocking
 * API calls, so assertions check what was stored rather than what a screen shows. `setUp` starts
 * `Backend` and empties `SpHelper`'s cache before every test.
 */
package com.fennovel.kmwnl.module.calendar.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dorromex.baselib.base.http.BaseResponse;
import com.fennovel.kmwnl.module.calendar.bean.RemindDetilte;
import com.fennovel.kmwnl.module.calendar.bean.RemindListBean;
import com.qiguan.handwnl.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.rxjava3.observers.TestObserver;

import java.util.Collections;
import java.util.List;

import app.base.common.utils.DisplayUtils;
import app.push.callback.PushManager;
import app.util.DateTextUtils;
import app.network2.ApiClient;
import app.storage.DisposableManager;
import app.storage.SpHelper;
import app.weather.model.holder.StateHolder;
import backend.Backend;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.service.PushReceiver;
import calendar.Waits;

@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {
    /**
     * The radio for type n is `RADIOS[n - 1]`; types run from 1 to 4.
     */
    static final int[] RADIOS = {R.id.rb1, R.id.rb2, R.id.rb3, R.id.rb4};
    /** Per type: the start row and the remind row of the add screen. */
    static final int[][] ROWS = {{R.id.rb1_ll_star_time, R.id.rb1_ll_remind_time}, {R.id.rb2_ll_time, R.id.rb2_ll_remind},
            {R.id.rb3_ll_time, R.id.rb3_ll_remind}, {R.id.rb4_ll_time, R.id.rb4_ll_remind}};
    /**
     * The title field of each type, in the same order as `RADIOS`.
     */
    static final int[] TITLES = {R.id.rb1_edt_1, R.id.rb2_edt, R.id.rb3_edt1, R.id.rb4_edt};
    /**
     * Detail and edit screens in type order, so type n opens `DETAILS[n - 1]` and `EDITS[n - 1]`.
     */
    static final Class<?>[] DETAILS = {RemindType1Activity.class, RemindType2Activity.class, RemindType3Activity.class, RemindType4Activity.class};
    static final Class<?>[] EDITS = {RemindType1BJActivity.class, RemindType2BJActivity.class, RemindType3BJActivity.class, RemindType4BJActivity.class};

    @Before
    public void setUp() {
        Backend.start();
        // a new user (uid) each test: its own schedules
        SpHelper.cache.clear();
        // Overlay permission is granted by default, because saving asks for it first; one test
        // turns it off to check that case.
        ShadowSettings.setCanDrawOverlays(true);
    }

    static AddTimeActivity openAdd(int type) {
        AddTimeActivity activity = Robolectric.buildActivity(AddTimeActivity.class).setup().get();
        // Selecting the type's radio switches the add screen to that type's panel.
        activity.findViewById(RADIOS[type - 1]).performClick();
        return activity;
    }

    /** Opens the picker of a row and confirms the value it starts on. */
    static void pick(Activity activity, int row) {
        activity.findViewById(row).performClick();
        // Confirming straight away keeps the picker's starting value.
        activity.findViewById(R.id.popup_button_confirm).performClick();
    }

    static void add(int type, String title) {
        AddTimeActivity activity = openAdd(type);
        ((EditText) activity.findViewById(TITLES[type - 1])).setText(title);
        // Only type 1 has a remark field; its text is checked later on the type 1 detail screen.
        if (type == 1) {
            activity.scheduleRemarkEdit.setText("带上资料");
        }
        for (int row : ROWS[type - 1]) {
            pick(activity, row);
        }
        // For type 4, item 2 of the countdown popup is 每年, which is stored as repeat type 6.
        if (type == 4) {
            activity.countdownTypeLayout.performClick();
            clickItem(2);
            assertEquals("每年", activity.countdownTypeText.getText().toString());
        }
        activity.saveButton.performClick();
        // Saving is asynchronous, so the helper returns only once the screen finishes.
        Waits.until(activity::isFinishing);
    }

    /** Taps an item of the bottom list popup. */
    static void clickItem(int position) {
        // The popup's content holds one container whose children are the items in order.
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ((ViewGroup) content.getChildAt(0)).getChildAt(position).performClick();
    }

    /** Taps the 重复 row; the repeat screen starts on {@code checked}, and the {@code option} tapped there comes back. */
    static void chooseRepeat(Activity activity, int checked, int option) {
        activity.findViewById(R.id.rb1_ll_new).performClick();
        // The 重复 row starts the repeat screen. The test builds that screen from the captured
        // intent, taps the option, and feeds its result, with code 1000, back to the caller
        // through `receiveResult`.
        Intent repeat = shadowOf(activity).getNextStartedActivity();
        RepeatTimeActivity screen = Robolectric.buildActivity(RepeatTimeActivity.class, repeat).setup().get();
        assertTrue(((RadioButton) screen.findViewById(checked)).isChecked());
        screen.findViewById(option).performClick();
        assertEquals(1000, shadowOf(screen).getResultCode());
        shadowOf(activity).receiveResult(repeat, 1000, shadowOf(screen).getResultIntent());
    }

    static List<RemindListBean> list() {
        // `blockingFirst` waits for the response, so the list reflects every save that has
        // finished.
        BaseResponse<List<RemindListBean>> response = ApiClient.getInstance().getApi().getRemindList(DisplayUtils.getCommonParams()).blockingFirst();
        return response.data;
    }

    static RemindDetilte info(int id) {
        // The id is sent as a string value in the query map.
        return ApiClient.getInstance().getApi().getScheduleInfo(Collections.singletonMap("id", id + ""), DisplayUtils.getCommonParams()).blockingFirst().data;
    }

    static <T extends Activity> T open(Class<T> type, String extra, String value) {
        return Robolectric.buildActivity(type, new Intent().putExtra(extra, value)).setup().get();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void eachTypeIsAddedAndShownInTheListAndOnTheMonth() {
        // The observer records every event posted on the bus from here on.
        TestObserver<Object> bus = DisposableManager.getInstance().subject.test();
        for (int type = 1; type <= 4; type++) {
            add(type, "事" + type);
        }
        // each save tells the calendar tab and the home screen to reload
        assertEquals(4, bus.values().size());
        assertEquals(1, ((StateHolder) bus.values().get(0)).state);
        List<RemindListBean> saved = list();
        assertEquals(4, saved.size());
        // The fourth schedule, type 4 with 每年, is stored with repeat type 6.
        assertEquals(6, saved.get(3).repeatType);
        RemindListActivity activity = Robolectric.buildActivity(RemindListActivity.class).setup().get();
        Waits.until(() -> activity.remindAdapter.getItemCount() == 4);
        assertEquals("事1", ((RemindListBean) activity.remindAdapter.getItem(0)).getTitle());
        // An anonymous subclass fills in year, month and day, so its `toString` gives the scheme
        // map's key for today; the month view must mark that day with "醒".
        String today = new com.haibin.calendarview.Calendar() {{
            year = activity.mCalendarView.getCurYear();
            month = activity.mCalendarView.getCurMonth();
            day = activity.mCalendarView.getCurDay();
        }}.toString();
        assertEquals("醒", activity.mCalendarView.mDelegate.schemeDatesMap.get(today).scheme);
        // a row opens the detail screen of its type
        activity.mRecyclerView.measure(0, 0);
        activity.mRecyclerView.layout(0, 0, 1000, 2000);
        activity.mRecyclerView.getChildAt(1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RemindType2Activity.class.getName(), next.getComponent().getClassName());
        assertEquals(saved.get(1).id + "", next.getStringExtra("RemindId"));
    }

    @Test
    public void detailScreensShowTheSchedule() {
        for (int type = 1; type <= 4; type++) {
            add(type, "事" + type);
        }
        List<RemindListBean> saved = list();
        int[][] shown = {{R.id.tv_title, R.id.tv_rebck}, {R.id.tv_title, R.id.tv_number}, {R.id.tv_remark, R.id.tv_time_vit}, {R.id.tv_remark, R.id.tv_number}};
        // Type 2 titles are shown with "生日" appended, and a schedule saved on today's date reads
        // "0天" on type 2.
        String[][] expected = {{"事1", "带上资料"}, {"事2生日", "0天"}, {"事3", "天"}, {"事4", "0"}};
        for (int type = 1; type <= 4; type++) {
            Activity activity = open((Class<Activity>) DETAILS[type - 1], "RemindId", saved.get(type - 1).id + "");
            int[] ids = shown[type - 1];
            // Details load asynchronously, so the test waits for the second field to fill before
            // reading both.
            Waits.until(() -> !text(activity, ids[1]).isEmpty());
            assertEquals(expected[type - 1][0], text(activity, ids[0]));
            assertEquals(expected[type - 1][1], text(activity, ids[1]));
            assertFalse(text(activity, R.id.tv_time).isEmpty());
        }
    }

    @Test
    public void editScreensSaveTheChange() {
        for (int i = 1; i <= 4; i++) {
            // An effectively final copy of the loop variable, for use inside the lambda.
            int type = i;
            add(type, "事" + type);
            int id = list().get(type - 1).id;
            Activity activity = open((Class<Activity>) EDITS[type - 1], "RemindId", id + "");
            EditText title = activity.findViewById(TITLES[type - 1]);
            // Waits until the loaded title shows, so the edit is made on top of the loaded
            // schedule.
            Waits.until(() -> title.getText().toString().equals("事" + type));
            title.setText("改" + type);
            activity.findViewById(R.id.img_save).performClick();
            Waits.until(activity::isFinishing);
            assertEquals("改" + type, info(id).title);
        }
        // Editing only the title keeps the type 4 schedule's repeat type at 6.
        assertEquals(6, info(list().get(3).id).repeatType);
    }

    @Test
    public void deleteAsksThenRemoves() {
        add(1, "会议");
        int id = list().get(0).id;
        RemindType1Activity activity = open(RemindType1Activity.class, "RemindId", id + "");
        activity.img_detele.performClick();
        // Cancelling the confirm dialog (`tv_clever`) keeps the screen open; the second tap
        // confirms with `tv_seve`, which deletes the schedule and finishes.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_clever).performClick();
        assertFalse(activity.isFinishing());
        activity.img_detele.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_seve).performClick();
        Waits.until(activity::isFinishing);
        assertTrue(list().isEmpty());
    }

    @Test
    public void aScheduleThatFailsToLoadIsToldAndItsButtonsStay() {
        for (Class<?>[] screens : new Class<?>[][]{DETAILS, EDITS}) {
            for (Class<?> type : screens) {
                // Id 999 was never saved, so every detail and edit screen must toast "加载失败". The
                // toast is reset before each screen, so an earlier toast can't satisfy the wait.
                ShadowToast.reset();
                open((Class<Activity>) type, "RemindId", "999");
                Waits.until(() -> "加载失败".equals(ShadowToast.getTextOfLatestToast()));
            }
        }
        // the repeat row and the delay button read the loaded schedule, which never came
        open(RemindType1BJActivity.class, "RemindId", "999").findViewById(R.id.rb1_ll_new).performClick();
        Intent fired = new Intent().putExtra("schedule_id", "999").putExtra("schedule_type", "2");
        BroadcastActivity activity = Robolectric.buildActivity(BroadcastActivity.class, fired).setup().get();
        activity.tv_ddtime.performClick();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void firedReminderShowsAndIsDelayed() {
        add(2, "小明");
        RemindListBean saved = list().get(0);
        Intent fired = new Intent().putExtra("schedule_id", saved.id + "").putExtra("schedule_type", "2");
        BroadcastActivity activity = Robolectric.buildActivity(BroadcastActivity.class, fired).setup().get();
        // A type 2 schedule titled "小明" shows as "小明生日", with a date beginning "农历".
        Waits.until(() -> text(activity, R.id.tv_bz).equals("小明生日"));
        assertTrue(text(activity, R.id.tv_nl_time).startsWith("农历"));
        // Delaying finishes the screen with a toast, and the stored timestamp moves into the
        // future.
        activity.tv_ddtime.performClick();
        Waits.until(activity::isFinishing);
        assertEquals("提醒延迟成功", ShadowToast.getTextOfLatestToast());
        assertTrue(info(saved.id).timestamp > System.currentTimeMillis());
        // view opens the detail screen of its type, close only closes
        BroadcastActivity again = Robolectric.buildActivity(BroadcastActivity.class, fired).setup().get();
        again.tv_viewdata.performClick();
        Intent next = shadowOf(again).getNextStartedActivity();
        assertEquals(RemindType2Activity.class.getName(), next.getComponent().getClassName());
        assertEquals(saved.id + "", next.getStringExtra("RemindId"));
        BroadcastActivity third = Robolectric.buildActivity(BroadcastActivity.class, fired).setup().get();
        // Closing only finishes the screen and starts no other activity.
        third.tv_delete.performClick();
        assertTrue(third.isFinishing());
        assertEquals(null, shadowOf(third).getNextStartedActivity());
    }

    @Test
    public void missingFieldsAreRefused() {
        AddTimeActivity activity = openAdd(1);
        // The checks run in a fixed order, and each save reports only the first one that fails:
        // title, then start time, then remind time. The countdown radio swaps the panels, after
        // which the countdown content is the field required.
        activity.saveButton.performClick();
        assertEquals("请输入日程标题", ShadowToast.getTextOfLatestToast());
        activity.scheduleTitleEdit.setText("会议");
        activity.saveButton.performClick();
        assertEquals("请选择日程开始时间", ShadowToast.getTextOfLatestToast());
        pick(activity, R.id.rb1_ll_star_time);
        activity.saveButton.performClick();
        assertEquals("请选择提醒时间", ShadowToast.getTextOfLatestToast());
        activity.countdownRadio.performClick();
        assertEquals(View.VISIBLE, activity.countdownPanel.getVisibility());
        assertEquals(View.GONE, activity.schedulePanel.getVisibility());
        activity.saveButton.performClick();
        assertEquals("请输入倒数内容", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void saveAsksForTheOverlayPermissionFirst() {
        ShadowSettings.setCanDrawOverlays(false);
        ActivityController<AddTimeActivity> controller = Robolectric.buildActivity(AddTimeActivity.class).setup();
        AddTimeActivity activity = controller.get();
        // Without overlay permission, save opens the settings screen and runs none of the field
        // checks, so no toast is shown.
        activity.saveButton.performClick();
        Intent asked = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, asked.getAction());
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        // back from the settings screen with the permission: the checks run
        ShadowSettings.setCanDrawOverlays(true);
        // Pausing and resuming with the permission granted lets the pending save run its checks,
        // and the first one fails on the empty title.
        controller.pause().resume();
        assertEquals("请输入日程标题", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tappedPushOpensTheHomeWithTheReminder() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        String extra = "{\"schedule_id\":7,\"schedule_type\":1}";
        int reports = Backend.reports.size();
        // The broadcast goes straight to the push receiver class with a title and the schedule
        // extra, and the receiver posts one notification.
        Intent push = new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED).setClass(context, PushReceiver.class)
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, "日程提醒").putExtra(JPushInterface.EXTRA_EXTRA, extra);
        context.sendBroadcast(push);
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Sending the notification's content intent starts `MainActivity` with `intent_from` 1000
        // and the extra unchanged, and a report reaches `Backend`.
        shadowOf(manager).getAllNotifications().get(0).contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent home = shadowOf(context).getNextStartedActivity();
        assertEquals("com.fennovel.kmwnl.home.MainActivity", home.getComponent().getClassName());
        assertEquals(1000, home.getIntExtra("intent_from", 0));
        assertEquals(extra, home.getStringExtra("intent_extra"));
        Waits.until(() -> Backend.reports.size() > reports);
        // a stopped push shows nothing
        JPushInterface.stopPush(context);
        assertFalse(PushManager.getInstance().isPushEnabled());
        context.sendBroadcast(push);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
    }

    @Test
    public void repeatAndRemindChoicesComeBack() {
        AddTimeActivity activity = openAdd(1);
        // The repeat row refuses to open until a start time is chosen.
        activity.scheduleNewLayout.performClick();
        assertEquals("请选择开始时间", ShadowToast.getTextOfLatestToast());
        pick(activity, R.id.rb1_ll_star_time);
        // The repeat screen starts on `rb_1`; choosing `rb_6` sets the text to 每年.
        chooseRepeat(activity, R.id.rb_1, R.id.rb_6);
        assertEquals("每年", activity.scheduleTypeText.getText().toString());
        // With remind type "0" the check box is on and the option group is hidden; choosing `rb3`
        // returns result code 2000 with "提前10分钟".
        RemindActivity remind = open(RemindActivity.class, "RemindType", "0");
        assertTrue(remind.ckb.isChecked());
        assertEquals(View.GONE, remind.rgbtn.getVisibility());
        remind.rb3.performClick();
        assertEquals(2000, shadowOf(remind).getResultCode());
        assertEquals("提前10分钟", shadowOf(remind).getResultIntent().getStringExtra("typeData"));
        // saved with an end time: the end and the repeat show on the edit screen, where a new repeat is saved
        activity.scheduleTitleEdit.setText("会议");
        pick(activity, R.id.rb1_ll_end_time);
        pick(activity, R.id.rb1_ll_remind_time);
        activity.saveButton.performClick();
        Waits.until(activity::isFinishing);
        int id = list().get(0).id;
        RemindType1BJActivity edit = open(RemindType1BJActivity.class, "RemindId", id + "");
        Waits.until(() -> text(edit, R.id.rb1_tv_type).equals("每年"));
        // The edit screen shows the end time without its first 5 characters. Its repeat screen
        // starts on the saved `rb_6`, and choosing `rb_5` stores repeat type 5.
        assertEquals(activity.scheduleEndText.getText().toString().substring(5), text(edit, R.id.rb1_tv_end_time));
        chooseRepeat(edit, R.id.rb_6, R.id.rb_5);
        edit.saveButton.performClick();
        Waits.until(edit::isFinishing);
        assertEquals(5, info(id).repeatType);
    }

    @Test
    public void listHeaderOpensTheYearViewAndGoesBackToToday() {
        RemindListActivity activity = Robolectric.buildActivity(RemindListActivity.class).setup().get();
        String today = activity.tv_month_day.getText().toString();
        // Tapping the header opens the year layout, hides the lunar text and shows only the year;
        // `Imgday` then restores today's header and sets `viewType` to "1".
        activity.tv_month_day.performClick();
        assertTrue(activity.mCalendarView.mDelegate.isShowYearSelectedLayout);
        assertEquals(View.GONE, activity.tv_lunar.getVisibility());
        assertEquals(activity.mYear + "", activity.tv_month_day.getText().toString());
        activity.mCalendarView.closeYearSelectLayout();
        activity.Imgday.performClick();
        assertEquals(today, activity.tv_month_day.getText().toString());
        assertEquals(View.VISIBLE, activity.tv_lunar.getVisibility());
        assertEquals("1", activity.viewType);
    }

    @Test
    public void pickerSwitchesToLunarDatesAndKeepsTheDay() {
        AddTimeActivity activity = openAdd(1);
        activity.scheduleStartLayout.performClick();
        ViewGroup wheels = activity.findViewById(R.id.timepicker);
        // The picker has three wheels, and child 1 is the month wheel.
        assertEquals(3, wheels.getChildCount());
        NumberPicker month = (NumberPicker) wheels.getChildAt(1);
        // Switching to lunar dates renames the months, starting with 正月, and gives the first wheel
        // a layout weight of 0.8.
        activity.findViewById(R.id.rb2_nl).performClick();
        assertTrue(month.getDisplayedValues()[0].equals("正月"));
        assertEquals(0.8f, ((LinearLayout.LayoutParams) wheels.getChildAt(0).getLayoutParams()).weight, 0);
        activity.findViewById(R.id.popup_button_confirm).performClick();
        assertEquals(DateTextUtils.formatDateTime(activity.scheduleStartTime), activity.scheduleStartText.getText().toString());
        // Confirming after the switch keeps today's day, and the start text matches the formatted
        // start time.
        assertEquals(DateTextUtils.getDay(System.currentTimeMillis()), DateTextUtils.getDay(activity.scheduleStartTime));
        // the end day can't be before the start day
        activity.scheduleEndLayout.performClick();
        NumberPicker year = (NumberPicker) ((ViewGroup) activity.findViewById(R.id.timepicker)).getChildAt(0);
        // The end picker's lowest year is the start year, so the end can't be set in an earlier
        // year.
        assertEquals(Integer.parseInt(DateTextUtils.getYear(activity.scheduleStartTime)), year.getMinValue());
    }
}
