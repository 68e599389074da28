// Stand-in for the old support library's RecyclerView (not in the androidx build): refresh-layout-kernel 2.0.6 tests views for it; the app's lists are androidx ones.
package android.support.v7.widget;

import android.content.Context;

public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {
    public RecyclerView(Context context) {
        super(context);
    }
}
