// Stand-in for the old support library's NestedScrollingParentHelper (not in the androidx build), which refresh-layout-kernel 2.0.6 uses: hands on to androidx's, as Jetifier would.
package android.support.v4.view;

import android.view.ViewGroup;

public class NestedScrollingParentHelper extends androidx.core.view.NestedScrollingParentHelper {
    public NestedScrollingParentHelper(ViewGroup viewGroup) {
        super(viewGroup);
    }
}
