// Stand-in for the old support library's NestedScrollView (not in the androidx build): refresh-layout-kernel 2.0.6 tests views for it; the app's are androidx ones.
package android.support.v4.widget;

import android.content.Context;

public class NestedScrollView extends androidx.core.widget.NestedScrollView {
    public NestedScrollView(Context context) {
        super(context);
    }
}
