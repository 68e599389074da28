/*
 * Covers the star-sign screens, starting FreshProcess before each test. The first test opens
 * ConstellationActivity for taurus and checks the name, four tabs and the lucky-colour text. It
 * then picks another sign from the selector dialog and checks the stored tag and the new name. The
 * second test fills the profile form, checking the toasts for a missing name and a missing date,
 * and saves a woman born on 30 August 1995. It then opens a new fragment to confirm the sex and
 * date are read back.
 */
package calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovel.kmwnl.module.calendar.ConstellationActivity;
import com.fennovel.kmwnl.module.constellation.ConstellationTabFragment;
import com.qiguan.handwnl.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.prefs.SpUtils;
import app.prefs3.SpUtil;
import com.qiguan.handwnl.FreshProcess;

@RunWith(RobolectricTestRunner.class)
public class ConstellationTest {

    @Before
    public void startBackend() throws Exception {
        FreshProcess.start();
    }

    @Test
    public void fortunesOfTheChosenSign() {
        Intent intent = new Intent().putExtra("tag", "taurus");
        ConstellationActivity activity = Robolectric.buildActivity(ConstellationActivity.class, intent).setup().get();
        // The pager adapter is set only once the sign's data has loaded, so the assertions wait
        // for it.
        Waits.until(() -> activity.viewPager.getAdapter() != null);
        assertEquals("金牛座", activity.nameText.getText().toString());
        assertEquals(4, activity.tabLayout.getTabCount());
        assertEquals("今日", activity.tabLayout.getTabAt(0).getText().toString());
        assertTrue(activity.descText.getText().toString().startsWith("幸运颜色："));

        activity.nameText.performClick();
        // The dialog's list is measured and laid out by hand so that its rows exist as children to
        // click.
        RecyclerView signs = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.recycler_constellation_selector);
        signs.measure(0, 0);
        signs.layout(0, 0, 480, 1200);
        // Child 5 is expected to be gemini, per the stored tag asserted next.
        signs.getChildAt(5).performClick();
        assertEquals("gemini", SpUtils.getString("sp_key_constellation_tag"));
        Waits.until(() -> "双子座".equals(activity.nameText.getText().toString()));
    }

    @Test
    public void profileIsSavedAndAWomanStaysAWoman() {
        // Clears the saved name so the fragment starts with the edit form visible.
        SpUtil.putString("sp_key_constellation_name", "");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ConstellationTabFragment fragment = ConstellationTabFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertEquals(View.VISIBLE, fragment.editLayout.getVisibility());

        // The name is validated before the date, so each click shows one toast for the first empty
        // field.
        fragment.completeButton.performClick();
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        fragment.nameEdit.setText("小美");
        fragment.womanRadio.setChecked(true);
        fragment.completeButton.performClick();
        assertEquals("日期不能为空", ShadowToast.getTextOfLatestToast());

        fragment.dateSelectView.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are 0-based, so 7 is August; the field shows 1995年08月30日.
        picker.updateDate(1995, 7, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Waits.until(() -> "1995年08月30日".equals(fragment.dateSelectView.getText().toString()));
        fragment.completeButton.performClick();
        assertEquals(View.VISIBLE, fragment.userInfoLayout.getVisibility());
        assertEquals("小美", fragment.userNameView.getText().toString());
        // The checked woman radio is stored as sex 2.
        assertEquals(2, SpUtil.getInt("sp_key_constellation_SEX", 0));
        Waits.until(() -> fragment.viewPager.getAdapter() != null && fragment.viewPager.getAdapter().getCount() == 4);

        ConstellationTabFragment again = ConstellationTabFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, again).commitNow();
        // A new instance shows the saved choice, so the state comes from preferences rather than
        // from the first fragment.
        assertTrue(again.womanRadio.isChecked());
        assertEquals("1995年08月30日", again.userDateView.getText().toString());
    }
}
