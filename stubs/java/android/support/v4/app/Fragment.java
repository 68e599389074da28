// Stand-in for the old support library's Fragment (not used by the app): arouter-compiler 1.5.2 looks this type up and fails without it.
package android.support.v4.app;

public class Fragment {
}
