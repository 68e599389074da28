// Stand-in for the old support library's NestedScrollingParent (not in the androidx build): refresh-layout-kernel 2.0.6, built against the support library, implements it and tests for it.
package android.support.v4.view;

public interface NestedScrollingParent {
}
