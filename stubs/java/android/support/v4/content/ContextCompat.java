// Stand-in for the old support library's ContextCompat (not in the androidx build), which refresh-layout-kernel 2.0.6 calls: hands on to androidx's, as Jetifier would.
package android.support.v4.content;

public class ContextCompat extends androidx.core.content.ContextCompat {
}
