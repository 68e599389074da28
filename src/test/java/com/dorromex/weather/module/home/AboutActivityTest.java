/*
 * Tests the about screen, which is built anew before each test. The push switch must change the
 * push manager's enabled state along with its own. Tapping the version row must end with an update
 * dialog on screen. The agreement row must start the web view activity with a url extra, and
 * fifteen logo taps must produce a toast with version text.
 */
package com.dorromex.weather.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.dorromex.baselib.base.web.BaseAgentWebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.city.CityTests;
import app.push.callback.PushManager;
import app.update.UpdateDialog;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
    /**
     * Rebuilt in setUp after CityTests.freshStart, so no test sees the switch or toast state left
     * by another.
     */
    AboutActivity activity;

    @Before
    public void setUp() throws Exception {
        CityTests.freshStart();
        activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
    }

    @Test
    public void pushSwitchStopsAndResumesPush() {
        assertEquals("2.1.0", activity.versionText.getText().toString());
        // Push starts enabled, so the two clicks take the switch and the manager off and then back
        // to where they began.
        assertTrue(activity.pushSwitch.isOpened());
        activity.pushSwitch.performClick();
        assertFalse(activity.pushSwitch.isOpened());
        assertFalse(PushManager.getInstance().isPushEnabled());
        activity.pushSwitch.performClick();
        assertTrue(activity.pushSwitch.isOpened());
        assertTrue(PushManager.getInstance().isPushEnabled());
    }

    @Test
    public void updateCheckOffersTheNewerVersion() throws Exception {
        activity.versionLayout.performClick();
        // The dialog is awaited rather than read at once, because it appears only after the update
        // check answers.
        CityTests.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UpdateDialog);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void agreementOpensTheWebPageWithItsUrl() throws Exception {
        activity.userAgreementLayout.performClick();
        Intent intent = CityTests.nextStartedActivity();
        assertEquals(BaseAgentWebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://www.company.example/user/app", intent.getStringExtra("url"));
    }

    @Test
    public void fifteenQuickLogoTapsShowTheVersion() {
        // Fifteen clicks are made in a row with no clock time passing between them. The toast text
        // is then compared with the expected version string.
        for (int i = 0; i < 15; i++) {
            activity.logoImage.performClick();
        }
        assertEquals("1.0.0:1", ShadowToast.getTextOfLatestToast());
    }
}
