/*
 * Gives a checkbox list single selection: checking a row's box records that row in the adapter,
 * refreshes the list and reports the newly selected item to the adapter's callback.
 */
package app.dialog.checkbox.holder;

import android.widget.CompoundButton;

import com.dorromex.baselib.widget.dialog.checkbox.CheckBoxDialogAdapter;

public class CheckBoxChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final CheckBoxDialogAdapter.CheckBoxViewHolder holder;

    public final int position;

    public CheckBoxChangeListener(CheckBoxDialogAdapter.CheckBoxViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (holder.listener == null) {
            return;
        }

        int position = this.position;
        CheckBoxDialogAdapter.CheckBoxViewHolder.CheckListener listener = holder.listener;

        // 处理选中事件
        if (isChecked) {
            // Assumes the listener is a CheckBoxAdapterRef; any other CheckListener would throw
            // ClassCastException here.
            CheckBoxAdapterRef checkBoxAdapterRef = (CheckBoxAdapterRef) listener;
            CheckBoxDialogAdapter adapter = checkBoxAdapterRef.adapter;
            // 选中位置变化时刷新列表并回调选中的条目
            if (adapter.selectedPosition != position) {
                adapter.selectedPosition = position;
                adapter.notifyDataSetChanged();

                OnItemSelectedListener callback = checkBoxAdapterRef.adapter.callback;
                if (callback != null)
                    callback.onItemSelected((CheckBoxItem) checkBoxAdapterRef.adapter.getItem(checkBoxAdapterRef.adapter.selectedPosition));
            }
        }
    }
}
