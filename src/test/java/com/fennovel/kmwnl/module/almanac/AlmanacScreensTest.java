/*
 * Robolectric tests of the almanac detail screens: the compass, the modern explanations, the 宜忌
 * list and query, and the hour screen. Each test pins `CalendarManager`'s day with `day(...)`
 * before launching, so the expected values come from a known date. Expected values are either
 * fixed literals or read back from `AlmanacRepository` for that same date, which ties the screens
 * to the repository. `setUp` drops the repository and database singletons so every test opens them
 * afresh.
 */
package com.fennovel.kmwnl.module.almanac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennovel.kmwnl.core.db.CalendarDatabase;
import com.fennovel.kmwnl.core.db.mdoel.api.ApiAlmanacModel;
import com.fennovel.kmwnl.core.db.mdoel.api.ApiModernModel;
import com.fennovel.kmwnl.module.almanac.adapter.AlmanacModernAdapter;
import com.fennovel.kmwnl.module.almanac.adapter.AlmanacYiJiItemAdapter;
import com.qiguan.handwnl.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.util.Calendar;

import android.app.DatePickerDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import com.fennovel.kmwnl.core.db.mdoel.api.ApiAlmanacHourModel;
import app.almanac.data.model.DayInfo;

import app.almanac.data.AlmanacRepository;
import app.almanac.ui.CalendarManager;
import app.date.DateHelper;
import app.date.lunar.AlmanacTables;

@RunWith(RobolectricTestRunner.class)
public class AlmanacScreensTest {
    private Context app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AlmanacRepository.instance = null;
        CalendarDatabase.instance = null;
        // Defaults the shared selected day to now, so a test that doesn't pin a date still sees
        // the current one.
        CalendarManager.getInstance().holder = new DateHelper();
    }

    /**
     * The month is zero-based as in `Calendar`, so `day(2024, 1, 10)` is 10 February 2024.
     */
    static DateHelper day(int year, int month0, int day) {
        DateHelper date = new DateHelper();
        date.setDate(year, month0, day);
        return date;
    }

    static <T> T launch(Class<T> type, Intent intent) {
        // The raw `Class` cast lets one helper build any activity type. `setClass` points the
        // intent at the target type, and the result is the activity after `setup()`.
        return (T) Robolectric.buildActivity((Class) type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    /**
     * Measuring at exactly 1080×600 and laying out gives the list real bounds without a window, so
     * the layout manager can report visible positions.
     */
    static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 600);
    }

    @Test
    public void compassOpensEachTypeAndTurnsWithTheSensor() {
        // The orientation sensor is registered before any launch, so the compass view finds it and
        // can register itself as a listener.
        Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        ShadowSensorManager sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
        sensors.addSensor(orientation);
        // 2024-02-10 is a 甲 day: 财神 东北, 喜神 东北, 福神 东南, 阳贵 西南, 阴贵 东北
        CalendarManager.getInstance().holder = day(2024, 1, 10);
        String[] names = {"财神", "喜神", "福神", "阳贵", "阴贵"};
        String[] directions = {"东北", "东北", "东南", "西南", "东北"};
        // Types 0 to 4 index the `names` and `directions` arrays, and only the button at the
        // launched type's index may be selected.
        for (int type = 0; type < 5; type++) {
            AlmanacCompassActivity activity = launch(AlmanacCompassActivity.class, new Intent().putExtra("type", type));
            assertEquals("今天的" + names[type] + "方位在 " + directions[type], activity.labelView.getText().toString());
            TextView[] buttons = {activity.caiShenButton, activity.xiShenButton, activity.fuShenButton, activity.yangGuiButton, activity.yinGuiButton};
            for (int i = 0; i < 5; i++) {
                assertEquals(i == type, buttons[i].isSelected());
            }
        }
        // Without a `type` extra the screen starts on 财神, index 0.
        AlmanacCompassActivity activity = launch(AlmanacCompassActivity.class, new Intent());
        assertTrue(activity.caiShenButton.isSelected());
        // the markers point at the day's directions: 东北 45°, the second marker there 4° on
        assertEquals(45f, activity.compassView.caiShenLayout.getRotation(), 0f);
        assertEquals(49f, activity.compassView.xiShenLayout.getRotation(), 0f);
        assertEquals(225f, activity.compassView.yangGuiLayout.getRotation(), 0f);
        activity.yinGuiButton.performClick();
        assertTrue(activity.compassView.yinGuiText.isSelected());
        assertEquals("今天的阴贵方位在 东北", activity.labelView.getText().toString());

        assertTrue(sensors.hasListener(activity.compassView));
        // An azimuth of 90° turns the compass by −90°, the opposite way, so the dial keeps its
        // directions on the ground.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(orientation,
                new float[]{90f, 0f, 15f}).build());
        assertEquals(-90f, activity.compassView.currentRotation, 0f);
    }

    @Test
    public void modernExplanationsOfTheDay() {
        CalendarManager.getInstance().holder = day(2024, 1, 10);
        // Position 9 is the last of the 10 sections. After layout it must be the first visible
        // item, which shows that the screen scrolls to the requested section.
        AlmanacModernDetailActivity activity = launch(AlmanacModernDetailActivity.class, new Intent().putExtra("targetPosition", 9));
        AlmanacModernAdapter.ModernSectionItem section = (AlmanacModernAdapter.ModernSectionItem) activity.almanacAdapter.getItem(0);
        ApiModernModel model = section.model;
        // The screen's section is compared with the repository's almanac for the same date, so
        // both must agree on 冲煞 and 建除.
        ApiAlmanacModel almanac = AlmanacRepository.getInstance().getAlmanac(day(2024, 1, 10).calendar);
        assertEquals(10, activity.almanacAdapter.getItemCount());
        assertEquals(almanac.getChongSha(), model.getChongSha().get(0).title);
        assertTrue(model.getChongSha().get(0).description.contains("冲属"));
        assertEquals(almanac.getJc12Shen(), model.getJianChu().get(0).title);
        assertEquals(2, model.getPengZu().size());
        assertTrue(model.getYi().size() > 0 && model.getJi().size() > 0 && model.getJiShen().size() > 0);
        // the screen opens at the 星宿 section
        layOut(activity.almanacRecycler);
        assertEquals(9, activity.layoutManager.findFirstVisibleItemPosition());
    }

    @Test
    public void yiJiQueryListsTheDaysThatFitAnActivity() {
        AlmanacYiJiDetailActivity detail = launch(AlmanacYiJiDetailActivity.class, new Intent());
        // The 宜忌 detail screen starts with 6 items.
        assertEquals(6, detail.adapter.getItemCount());
        detail.findViewById(R.id.rb_ji).performClick();
        // The idle lets the item lists rebind in 忌 mode before the nested list's first row is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView items = detail.recyclerView.getChildAt(0).findViewById(R.id.recycler_yi_ji_item);
        assertEquals("结婚", ((TextView) items.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        // the 忌 radio puts the items in 忌 mode, which they pass to /wnl/yiJiQuery as "isYiMode"
        assertEquals(false, ((AlmanacYiJiItemAdapter.YiJiItemViewHolder) items.getChildViewHolder(items.getChildAt(0))).isYiMode);

        AlmanacYiJiQueryActivity query = launch(AlmanacYiJiQueryActivity.class, new Intent().putExtra("name", "结婚").putExtra("isYiMode", true));
        assertEquals("宜结婚", query.titleView.getText().toString());
        assertEquals("结婚：男女举行婚礼，结为夫妻。", query.descView.getText().toString());
        assertTrue(query.results.size() > 5);
        AlmanacRepository repository = AlmanacRepository.getInstance();
        // Every listed day must have 结婚 among its 宜 items, and its lunar text must match what the
        // repository gives for that day.
        for (DayInfo day : query.results) {
            assertTrue(repository.getTaboo(day.calendar).getAppropriate().contains("结婚"));
            assertEquals(repository.getLunarDateText(day.calendar), day.lunar.getLunarDate());
        }
        assertEquals("近期宜结婚的日子共有" + query.results.size() + "天", query.totalView.getText().toString());
        // The switch narrows the list to weekends, so each remaining day falls on a Saturday or a
        // Sunday.
        query.switchImage.performClick();
        for (int i = 0; i < query.queryAdapter.getItemCount(); i++) {
            int weekday = ((DayInfo) query.queryAdapter.getItem(i)).calendar.get(Calendar.DAY_OF_WEEK);
            assertTrue(weekday == Calendar.SATURDAY || weekday == Calendar.SUNDAY);
        }
        // a range over 180 days is refused
        query.endTimeLayout.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar far = (Calendar) query.startDate.calendar.clone();
        // 200 days after the start is past the 180-day limit, so confirming this end date must be
        // refused with a toast.
        far.add(Calendar.DAY_OF_YEAR, 200);
        picker.updateDate(far.get(Calendar.YEAR), far.get(Calendar.MONTH), far.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("只能查询180天以内的数据", ShadowToast.getTextOfLatestToast());

        // Querying 嫁娶 finds no days, and the total text still reads with a count of 0.
        AlmanacYiJiQueryActivity none = launch(AlmanacYiJiQueryActivity.class, new Intent().putExtra("name", "嫁娶").putExtra("isYiMode", true));
        assertEquals(0, none.results.size());
        assertEquals("近期宜嫁娶的日子共有0天", none.totalView.getText().toString());
    }

    @Test
    public void hourScreenListsTwelveHours() {
        CalendarManager.getInstance().holder = day(2024, 1, 10);
        AlmanacYiJiHourActivity activity = launch(AlmanacYiJiHourActivity.class, new Intent());
        assertEquals(12, activity.hourAdapter.getItemCount());
        // 甲辰日: 甲子时 first; its fates are those of HOUR_EVIL_A for the day
        String fates = AlmanacTables.HOUR_EVIL_A[(40 + 4) % 10 * 6 + (40 + 6) % 12 / 2];
        for (int hour = 0; hour < 12; hour++) {
            ApiAlmanacHourModel row = (ApiAlmanacHourModel) activity.hourAdapter.getItem(hour);
            assertEquals(String.valueOf(fates.charAt(hour)), row.getJiXiong());
            // Only hours marked 吉 carry 宜 items; every other hour's 宜 list is empty.
            assertEquals(row.getJiXiong().equals("吉"), !row.getDbHourYiJiModel().getYi().isEmpty());
        }
        assertEquals("甲子时", ((ApiAlmanacHourModel) activity.hourAdapter.getItem(0)).getHour());
        // The first 时辰 starts at 23:00 of the previous day.
        assertEquals("23:00", ((ApiAlmanacHourModel) activity.hourAdapter.getItem(0)).getStartTime());
    }
}
