// Stand-in for the old support design library's CoordinatorLayout (not in the androidx build): refresh-layout-kernel 2.0.6 tests its parent for one; the app has none.
package android.support.design.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class CoordinatorLayout extends FrameLayout {
    public CoordinatorLayout(Context context) {
        super(context);
    }
}
