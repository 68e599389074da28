package calendar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fennovel.kmwnl.core.db.mdoel.DBTabooModel;
import com.fennovel.kmwnl.module.calendar.ShareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import app.almanac.data.AlmanacRepository;
import com.qiguan.handwnl.FreshProcess;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    @Test
    public void showsTheDaysContentAndSharesIt() throws Exception {
        FreshProcess.start();
        ShareActivity activity = Robolectric.buildActivity(ShareActivity.class).setup().get();
        DBTabooModel taboo = AlmanacRepository.getInstance().getTaboo(Calendar.getInstance());
        assertEquals(taboo.getAppropriate(), activity.tab1Text.getText().toString());
        assertEquals(taboo.getTaboo(), activity.tab2Text.getText().toString());
        Waits.until(() -> activity.shareBean != null);
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH)), activity.yearText.getText().toString());
        String content = activity.shareBean.getShare().getContent();
        assertEquals(content, activity.contentText.getText().toString());

        activity.umShareButton.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(content, chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));

    }
}
