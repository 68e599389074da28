/*
 * Handles a tap on a sign tag in the selector grid. If the tag differs from the saved one and the
 * dialog has a callback, the tag is stored under "sp_key_constellation_tag" and the callback is
 * notified. The dialog is then closed if it is still showing.
 */
package app.calendar.constellation;

import android.app.AlertDialog;
import android.text.TextUtils;

import app.calendar.data.ConstellationCache;
import app.prefs.SpUtils;

import com.dorromex.baselib.recycler.BaseViewHolder;

public class ConstellationSelectListener implements BaseViewHolder.OnItemClickListener {

    public final ConstellationSelectorDialog owner;

    public ConstellationSelectListener(ConstellationSelectorDialog dialog) {
        owner = dialog;
    }

    @Override
    public void onItemClick(Object data, int position) {
        String item = (String) data;
        String tag = ConstellationCache.getInstance().getSavedTag();
        // Tapping the already saved tag skips both the store and the callback, but the dialog is
        // still dismissed.
        if (!TextUtils.equals(tag, item)) {
            if (owner.listener != null) {
                if (item != null) {
                    SpUtils.putString("sp_key_constellation_tag", item);
                }
                owner.listener.onSelected(item);
            }
        }
        AlertDialog alertDialog = owner.dialog;
        if (alertDialog != null && alertDialog.isShowing()) {
            owner.dialog.dismiss();
        }
    }
}
