/*
 * Gives view ids from the app's generated R class as constants with the same names, so other code
 * refers to these layout ids through this class. Each value is the same int as its R field, so it
 * matches findViewById lookups in those layouts.
 */
package app.startup;

import com.qiguan.handwnl.R;

/**
 * View ids of the base layouts.
 */
public final class IdRes {
    public static final int bt_confirm = R.id.bt_confirm;
    public static final int bt_cancel = R.id.bt_cancel;
    public static final int tv_cancel = R.id.tv_cancel;
    public static final int tv_title = R.id.tv_title;
    public static final int tv_content = R.id.tv_content;
    public static final int img_top = R.id.img_top;
    public static final int tv_version = R.id.tv_version;
    public static final int tv_des = R.id.tv_des;
    public static final int ll_view = R.id.ll_view;
    public static final int ll_view1 = R.id.ll_view1;
    public static final int btn_qz_update = R.id.btn_qz_update;
    public static final int checkbox_dialog = R.id.checkbox_dialog;
}
