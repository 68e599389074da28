/*
 * Tests the dream-interpretation screens and the this-day-in-history screen, starting FreshProcess
 * before each test. Search loads four hot and five category entries, narrows to one result for 蛇,
 * and opens its detail through the captured intent; a blank query then empties the list and shows
 * resultContainer. The history screen must list only events of the current month and show the
 * first event's text. Feeding it the response for 1 October 2020 puts that day's own event in the
 * header. The category list for 自然 shows three entries.
 */
package calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fennovel.kmwnl.module.calendar.oneiromancy.OneiromancyDetitleActivity;
import com.fennovel.kmwnl.module.calendar.oneiromancy.OneiromancyListActivity;
import com.fennovel.kmwnl.module.calendar.oneiromancy.OneiromancySeachActivity;
import com.fennovel.kmwnl.module.calendar.oneiromancy.YearDetitleActivity;
import com.fennovel.kmwnl.module.calendar.bean.ThatYearTodayBean;
import com.qiguan.handwnl.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.qiguan.handwnl.FreshProcess;

import app.calendar.oneiromancy.YearDetailResponseConsumer;
import app.network2.ApiClient;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class DreamTest {

    @Before
    public void startBackend() throws Exception {
        FreshProcess.start();
    }

    @Test
    public void searchFindsADreamAndOpensItsDetail() {
        OneiromancySeachActivity search = Robolectric.buildActivity(OneiromancySeachActivity.class).setup().get();
        // Both adapters fill asynchronously, so the test waits for both expected counts together.
        Waits.until(() -> search.hotAdapter.getItemCount() == 4 && search.sortAdapter.getItemCount() == 5);

        search.searchEdit.setText("蛇");
        // Typing alone triggers the search; the wait lets the single result arrive.
        Waits.until(() -> search.listAdapter.getItemCount() == 1);
        assertEquals(View.VISIBLE, search.resultList.getVisibility());
        search.resultList.measure(0, 0);
        search.resultList.layout(0, 0, 480, 800);
        search.resultList.getChildAt(0).findViewById(R.id.tv_data).performClick();
        // The click starts the detail screen with the dream's title in the "name" extra.
        Intent intent = shadowOf(search).getNextStartedActivity();
        assertEquals("梦见蛇", intent.getStringExtra("name"));

        // Building the detail activity from the captured intent reproduces the launch the click
        // made.
        OneiromancyDetitleActivity detail = Robolectric.buildActivity(OneiromancyDetitleActivity.class, intent).setup().get();
        Waits.until(() -> detail.nameText.getText().length() > 0);
        assertEquals("梦见蛇", detail.nameText.getText().toString());
        assertTrue(detail.dataText.getText().length() > 10);

        // A single space counts as an empty query. The list is cleared at once, so no wait is
        // needed.
        search.searchEdit.setText(" ");
        assertEquals(0, search.listAdapter.getItemCount());
        assertEquals(View.GONE, search.resultList.getVisibility());
        assertEquals(View.VISIBLE, search.resultContainer.getVisibility());
    }

    @Test
    public void thatYearTodayListsTheDaysEvents() throws Throwable {
        YearDetitleActivity activity = Robolectric.buildActivity(YearDetitleActivity.class).setup().get();
        Waits.until(() -> activity.yearAdapter.getItemCount() > 0);
        // Events are matched by month only, formatted as two digits plus 月, for example 10月.
        String month = new SimpleDateFormat("MM月").format(new Date());
        for (ThatYearTodayBean.ListDTO event : activity.yearBean.getList()) {
            assertTrue(event.getDate().contains(month));
        }
        activity.recyclerView.measure(0, 0);
        activity.recyclerView.layout(0, 0, 480, 800);
        TextView content = activity.recyclerView.getChildAt(0).findViewById(R.id.tv_item_context);
        assertEquals(activity.yearBean.getList().get(0).getContent(), content.getText().toString());

        // a day with an event of its own heads the screen with that event's title and text
        long day = new GregorianCalendar(2020, Calendar.OCTOBER, 1, 12, 0).getTimeInMillis();
        // Noon on 1 October 2020 is sent as a millisecond string. Passing the response straight to
        // the consumer puts the returned event, dated 1949年10月01日, in the header.
        new YearDetailResponseConsumer(activity).accept(ApiClient.getInstance().getApi().getThatYearToday(day + "").blockingFirst());
        assertEquals("1949年10月01日", activity.titleText.getText().toString());
        assertEquals("中华人民共和国开国大典在北京举行", activity.dataText.getText().toString());
    }

    @Test
    public void categoryListsItsDreams() {
        Intent intent = new Intent().putExtra("name", "自然");
        OneiromancyListActivity list = Robolectric.buildActivity(OneiromancyListActivity.class, intent).setup().get();
        Waits.until(() -> list.sortAdapter.getItemCount() == 3);
    }
}
