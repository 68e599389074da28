package lib.adshell.core;

import com.qiguan.handwnl.R;

/**
 * The drawables of the news rows.
 */
public final class DrawableIds {
    public static final int grey = R.drawable.grey;
}
