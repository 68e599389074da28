// Stand-in for the old support library's FragmentManager (not in the androidx build), named by refresh-header-classics 2.0.6 beside FragmentActivity.
package android.support.v4.app;

import java.util.List;

public abstract class FragmentManager {
    public abstract List<Fragment> getFragments();
}
