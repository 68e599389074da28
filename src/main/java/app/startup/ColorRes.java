/*
 * Gives the app's shallowBlue colour resource id as a constant of this class.
 */
package app.startup;

import com.qiguan.handwnl.R;

public final class ColorRes {
    public static final int shallowBlue = R.color.shallowBlue;
}
