/*
 * Keeps the status bar font in step with the drawer: MainActivity.updateStatusBarFont gets true
 * once the drawer is fully open and false once it is fully closed, after the base listener has
 * run.
 */
package app.home;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.fennovel.kmwnl.home.MainActivity;

// 抽屉 侦听
public class ActivityDrawerListener extends DrawerLayout.SimpleDrawerListener {

    public final MainActivity activity;

    public ActivityDrawerListener(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override public void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);
        MainActivity.updateStatusBarFont(activity, false);
    }

    @Override public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
        MainActivity.updateStatusBarFont(activity, true);
    }
}
