// Stand-in for the old support library's ViewPager (not in the androidx build): refresh-layout-kernel 2.0.6 tests views for it; the app's pagers are androidx ones.
package android.support.v4.view;

import android.content.Context;

public class ViewPager extends androidx.viewpager.widget.ViewPager {
    public ViewPager(Context context) {
        super(context);
    }
}
