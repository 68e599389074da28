/*
 * A CheckListener that only carries its adapter, which CheckBoxChangeListener reaches by casting
 * the holder's listener.
 */
package app.dialog.checkbox.holder;

import com.dorromex.baselib.widget.dialog.checkbox.CheckBoxDialogAdapter;

public class CheckBoxAdapterRef implements CheckBoxDialogAdapter.CheckBoxViewHolder.CheckListener {

    public final CheckBoxDialogAdapter adapter;

    public CheckBoxAdapterRef(CheckBoxDialogAdapter adapter) {
        this.adapter = adapter;
    }
}
