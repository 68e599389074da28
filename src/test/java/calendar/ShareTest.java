package calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;

import com.fennovel.kmwnl.core.db.mdoel.DBTabooModel;
import com.fennovel.kmwnl.module.calendar.ShareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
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

        // 保存图片: the user allows the system's request, and the one tap saves the picture
        activity.downloadButton.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0, 0});
        assertEquals("正在保存图片", ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 200 && !activity.saveHandler.hasMessages(0); i++) Thread.sleep(25);
        assertTrue(new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/AuthCode.png").length() > 0);
        // the handler's MediaStore.insertImage decodes the file with ImageDecoder, which Robolectric's legacy
        // graphics can't open from a file on SDK 35 (no nCreate(FileDescriptor, long, boolean, Source)), so the
        // toast 图片保存成功 is seen in the start command's run (native graphics) only
    }
}
