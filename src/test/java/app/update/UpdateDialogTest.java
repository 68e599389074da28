/*
 * Exercises the update dialog. The first test feeds the backend's check-update response to
 * UpdateDialogConsumer three times. The first dialog's confirm downloads the package and starts an
 * install intent, and the second dialog's cancel stores a per-version flag. The third call shows
 * nothing, leaving two shown dialogs. The second test builds a forced-update bean by hand and
 * checks that only the update row is visible and the dialog cannot be cancelled.
 */
package app.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dorromex.baselib.base.BaseActivity;
import com.dorromex.baselib.common.update.bean.UpdateBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.net.ApiClient;
import app.startup.IdRes;
import app.storage.SpHelper;
import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class UpdateDialogTest {

    @Test
    public void newerVersionShowsTheDialogItsUpdateDownloadsAndItsCancelIsRemembered() throws Throwable {
        Backend.start();
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        UpdateDialogConsumer consumer = new UpdateDialogConsumer(activity, 0);
        consumer.accept(ApiClient.getInstance().getService().checkUpdate().blockingFirst());

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("1.1.0更新功能", ((TextView) dialog.findViewById(IdRes.tv_version)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(IdRes.ll_view).getVisibility());
        // 立即更新 downloads the apk and hands it to the installer
        dialog.findViewById(IdRes.bt_confirm).performClick();
        assertFalse(dialog.isShowing());
        Intent install = null;
        // The download runs off the main thread. Polling up to 250 times at 20 ms gives it about 5
        // s, idling the main looper each time so the install activity can be started.
        for (int i = 0; i < 250 && install == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            install = shadowOf(activity.getApplication()).getNextStartedActivity();
        }
        // This is the MIME type of an Android package, so the started activity is the hand-off to
        // the installer.
        assertEquals("application/vnd.android.package-archive", install.getType());

        consumer.accept(ApiClient.getInstance().getService().checkUpdate().blockingFirst());
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(IdRes.bt_cancel).performClick();
        assertFalse(dialog.isShowing());
        // The flag key is "sp_key_user_close" followed by the version string, here 1.1.0, so the
        // cancel is remembered for that version.
        assertTrue(SpHelper.getBoolean("sp_key_user_close1.1.0", false));

        consumer.accept(ApiClient.getInstance().getService().checkUpdate().blockingFirst());
        // Only the first two checks showed a dialog; the remembered cancel keeps the third check
        // from showing one.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void forcedUpdateOffersOnlyTheUpdateButton() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // need and must are both 1, which the assertions below treat as a forced update.
        UpdateBean bean = new Gson().fromJson("{\"need\":1,\"must\":1,\"version\":\"2.0.0\"}", UpdateBean.class);
        new UpdateDialog(activity, bean, 0).show();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.findViewById(IdRes.ll_view).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(IdRes.ll_view1).getVisibility());
        assertFalse(shadowOf(dialog).isCancelable());
    }
}
