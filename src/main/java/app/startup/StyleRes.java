/*
 * Gives the full_screen_dialog style resource id as a constant of this class.
 */
package app.startup;

import com.qiguan.handwnl.R;

public final class StyleRes {
    public static final int full_screen_dialog = R.style.full_screen_dialog;
}
