// Stand-in for the old support library's FragmentActivity (not in the androidx build): refresh-header-classics 2.0.6 tests its context for one; the app's activities are androidx ones.
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
    public FragmentManager getSupportFragmentManager() {
        return null;
    }
}
