/*
 * Drives the feedback screen under Robolectric. One test checks that whitespace-only content is
 * refused with a toast. The other starts Backend, types content and a contact, submits, and waits
 * for the activity to finish. It then checks the success toast and the content of the newest
 * feedback record held by Backend.
 */
package app.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dorromex.baselib.common.feedback.FeedbackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Test
    public void emptyContentIsRefused() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // The content is only spaces; the assertion below expects it to be refused like empty
        // text.
        activity.contentEdit.setText("   ");
        activity.submitButton.performClick();
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackIsSubmitted() throws InterruptedException {
        Backend.start();
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        activity.contentEdit.setText("日历很好用");
        // The counter shows the length of the five-character text over a limit of 80.
        assertEquals("5/80", activity.textCountView.getText().toString());
        activity.contactEdit.setText("qq 12345");
        activity.submitButton.performClick();
        // Submission completes asynchronously. The loop polls up to 100 times at 50 ms, about 5 s,
        // and drains the main looper each time so the posted finish and toast can run.
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.isFinishing());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // Reads only the last entry of Backend.feedback, so records left by earlier submissions in
        // the same process do not affect the check.
        assertEquals("日历很好用", Backend.feedback.get(Backend.feedback.size() - 1).getAsJsonObject().get("content").getAsString());
    }
}
