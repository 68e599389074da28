/*
 * Walks the app in one long Robolectric test, from the manifest's launcher intent to the home
 * screen's tabs, and records every screen it reaches. start clears the agreement dialog and the
 * permission request. follow then chains to whatever activity the app started next, opening each
 * one with launch, which idles the looper and calls show. show gathers the activity window and
 * every showing dialog, prints their texts through the recursive print, and draws them into one
 * numbered PNG. The counter field screen is shared by all these calls, so file numbers follow the
 * order the screens were reached.
 */
package com.qiguan.handwnl;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fennovel.kmwnl.home.MainActivity;

import app.ad.config.AdConfigCache;
import backend.Backend;

/**
 * The README's start command (not part of the test run): starts the backend replacement, launches
 * the manifest's launcher activity through the manifest's Application, prints what each screen
 * shows, saves a PNG of it under target/screens, accepts the agreement, answers the system's
 * permission dialog and follows the app to the home route.
 * mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    /**
     * The path is relative to the working directory; screen starts at 0, so the first file is
     * numbered 01.
     */
    static final File SCREENS = new File("target/screens");
    int screen;

    @BeforeClass
    public static void startBackend() {
        // Backend.start runs once for the class here, while the splash and news tests start it per
        // test through FreshProcess.
        System.out.println("backend replacement: " + Backend.start());
        // where the location stand-in puts the device
        System.setProperty("handwnl.location", "30.27,120.15,浙江省,杭州市,西湖区");
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Logging is turned on so follow can later find ARouter's messages in ShadowLog when a
        // route leads to no activity.
        ARouter.openLog();
        System.out.println("Application (manifest): " + app.getClass().getName());
        // The launcher activity comes from the manifest, so the walk starts wherever the manifest
        // points rather than at a fixed class.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = launch(intent);

        // getLatestDialog is null when no dialog was shown, and the isShowing check skips one that
        // is already closed.
        Dialog agreement = ShadowDialog.getLatestDialog();
        if (agreement != null && agreement.isShowing()) {
            System.out.println("> tap 同意并继续");
            agreement.findViewById(R.id.bt_confirm).performClick();
            idle(Duration.ZERO);
        }
        // the user reads the system's permission dialog while the ad config arrives
        for (int i = 0; i < 50 && !AdConfigCache.getInstance().hasPlace("10023splashWR"); i++) idle(Duration.ofMillis(100));
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // request is null when the activity asked for no permissions; the flow then goes on to the
        // ad wait.
        if (request != null) {
            System.out.println("system permission dialog: " + Arrays.toString(request.requestedPermissions) + "\n> allow");
            // Permissions are granted both on the shadow application and in the result array, so
            // later permission checks also see them as granted.
            shadowOf(app).grantPermissions(request.requestedPermissions);
            int[] grants = new int[request.requestedPermissions.length];
            Arrays.fill(grants, PackageManager.PERMISSION_GRANTED);
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, grants);
        }
        idle(Duration.ofMillis(100));
        show(activity);

        System.out.println("> wait for the splash ad to end");
        // Three seconds of looper time lets the splash ad end; follow then picks up whatever the
        // splash started.
        idle(Duration.ofSeconds(3));
        follow(activity);
    }

    /** Starts the activity the app started last (if any), shows it and follows on from it. */
    void follow(Activity from) throws Exception {
        Intent next;
        do {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        System.out.println(from.getClass().getSimpleName() + (from.isFinishing() ? " finished" : " still open"));
        if (next == null) {
            // the route was asked for but leads to no activity in the build yet (ARouter's log says why)
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ARouter::")) {
                // Only messages about routes under /wnl/ are printed.
                if (item.msg.contains("/wnl/")) System.out.println("ARouter: " + item.msg);
            }
            return;
        }
        System.out.println("started: " + next);
        Activity home = launch(next);
        // The tab walk below needs MainActivity's nav view, so any other activity ends the walk
        // after it has been shown once.
        if (!(home instanceof MainActivity)) return;
        // the user closes the home interstitial and puts the update off, then visits each tab
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            View later = dialog.findViewById(R.id.bt_cancel);
            // getShownDialogs also returns dialogs that are already closed, hence the isShowing
            // checks; dialogs with a bt_cancel button are closed through it so their own cancel
            // handling runs.
            if (dialog.isShowing() && later != null) later.performClick();
            else if (dialog.isShowing()) dialog.dismiss();
        }
        MainActivity main = (MainActivity) home;
        // Each tab is clicked in this fixed order and given one second of looper time before it is
        // recorded under its menu title.
        for (int tab : new int[]{R.id.tab_id_calendar, R.id.tab_id_almanac, R.id.tab_id_constellation, R.id.tab_id_weather}) {
            String title = main.mNavView.getMenu().findItem(tab).getTitle().toString();
            System.out.println("> tap " + title);
            main.findViewById(tab).performClick();
            idle(Duration.ofSeconds(1));
            show(main, title);
        }
    }

    Activity launch(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // 100 ms lets the activity's posted start-up work run before its screen is recorded.
        idle(Duration.ofMillis(100));
        show(activity);
        return activity;
    }

    void idle(Duration duration) throws InterruptedException {
        // Same pattern as the splash test's idle: a short real sleep for work off the main thread,
        // then the looper clock moves by duration.
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** Prints the visible texts of the activity and its dialogs and saves the screen as a PNG. */
    void show(Activity activity) throws Exception {
        show(activity, activity.getClass().getSimpleName());
    }

    void show(Activity activity, String name) throws Exception {
        List<View> windows = new ArrayList<>();
        windows.add(activity.getWindow().getDecorView());
        // Dialogs follow the activity window in the order getShownDialogs returns them, so later
        // ones are drawn on top.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) windows.add(dialog.getWindow().getDecorView());
        }
        // screen is incremented before formatting and padded to two digits, so the third screen of
        // MainActivity becomes 03-MainActivity.png.
        File png = new File(SCREENS, String.format("%02d-%s.png", ++screen, name));
        System.out.println("---- screen " + screen + ": " + activity.getClass().getName() + " (" + png + ")");
        for (View window : windows) {
            // Comparing by identity with the first entry marks every later window as a dialog in
            // the printout.
            if (window != windows.get(0)) System.out.println("  [dialog]");
            print(window);
        }
        // getLatestToast keeps returning the last toast shown, so the same toast can be printed on
        // several screens.
        if (ShadowToast.getLatestToast() != null) System.out.println("  [toast] " + ShadowToast.getTextOfLatestToast());
        View root = windows.get(0);
        // The bitmap takes the activity window's size, and Math.max(1, …) keeps createBitmap from
        // getting a zero size before layout, which it rejects; each window draws at the canvas
        // origin.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View window : windows) window.draw(canvas);
        // mkdirs does nothing when the folder already exists.
        SCREENS.mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    void print(View view) {
        // isShown is false when the view or any ancestor is not visible, so hidden subtrees are
        // skipped whole.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Continuation lines of multi-line text get the same two-space indent.
            System.out.println("  " + ((TextView) view).getText().toString().replace("\n", "\n  "));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i));
        }
    }
}
