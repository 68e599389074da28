// Stand-in for the old support library's NestedScrollingChild (not in the androidx build): refresh-layout-kernel 2.0.6 tests views for it.
package android.support.v4.view;

public interface NestedScrollingChild {
}
