// Stand-in for the old support library's NestedScrollingChildHelper (not in the androidx build), which refresh-layout-kernel 2.0.6 uses: hands on to androidx's, as Jetifier would.
package android.support.v4.view;

import android.view.View;

public class NestedScrollingChildHelper extends androidx.core.view.NestedScrollingChildHelper {
    public NestedScrollingChildHelper(View view) {
        super(view);
    }
}
