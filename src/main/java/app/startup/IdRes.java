package app.startup;

import com.qiguan.handwnl.R;

/**
 * View ids the base dialogs look up.
 */
public class IdRes {
    public static final int bt_confirm = R.id.bt_confirm;
    public static final int tv_cancel = R.id.tv_cancel;
    public static final int tv_title = R.id.tv_title;
    public static final int tv_content = R.id.tv_content;
}
