/*
 * Binds a single-choice list of text check boxes: the adapter holds the chosen position, copies it
 * into each view holder before binding, and each holder checks its box only when its own position
 * matches. Each bind also gives the holder a CheckBoxAdapterRef wrapping the adapter and a
 * CheckBoxChangeListener carrying its position, so a tap can reach the adapter. A selectedPosition
 * of -1 means nothing is chosen.
 */
package com.dorromex.baselib.widget.dialog.checkbox;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.startup.IdRes;
import app.startup.LayoutRes;
import app.dialog.checkbox.holder.CheckBoxAdapterRef;
import app.dialog.checkbox.holder.CheckBoxChangeListener;
import app.dialog.checkbox.holder.CheckBoxItem;
import app.dialog.checkbox.holder.OnItemSelectedListener;

import com.dorromex.baselib.recycler.BaseAdapter;
import com.dorromex.baselib.recycler.BaseViewHolder;

public class CheckBoxDialogAdapter extends BaseAdapter {

    /**
     * -1 means no selection, so bind leaves every box unchecked and clickable.
     */
    public int selectedPosition = -1;
    public OnItemSelectedListener callback;

    @NonNull
    public CheckBoxViewHolder createViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(LayoutRes.base_lib_view_holder_check_box_dialog, parent, false);
        return new CheckBoxViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        ((CheckBoxViewHolder) holder).checkedPosition = selectedPosition;
        ((CheckBoxViewHolder) holder).listener = new CheckBoxAdapterRef(this);
        super.onBindViewHolder(((CheckBoxViewHolder) holder), position);
    }

    public static class CheckBoxViewHolder extends BaseViewHolder {
        public CheckBox checkBox;

        public int checkedPosition;
        public CheckListener listener;

        public interface CheckListener {

        }

        public CheckBoxViewHolder(@NonNull View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(IdRes.checkbox_dialog);
        }

        @Override
        public void bind(Object data, int position) {
            CheckBoxItem item = (CheckBoxItem) data;
            checkBox.setText(item.getText());
            if (checkedPosition != -1) {
                //判断当前view的位置和点击(点中)的位置关系
                checkBox.setChecked(checkedPosition == position);
            } else {
                checkBox.setChecked(false);
            }
            if (checkBox.isChecked()) {
                //点中的状态下-我们不能再点
                checkBox.setClickable(false);
            } else {
                checkBox.setClickable(true);
            }

            // Attached after the checked state is set, with this bind's position, so the listener
            // reports the row the holder now shows.
            checkBox.setOnCheckedChangeListener(new CheckBoxChangeListener(this,position));
        }
    }
    /**
     * Same steps as the BaseViewHolder overload, for calls typed as RecyclerView.ViewHolder; the
     * holder must be a CheckBoxViewHolder or the cast throws.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((CheckBoxViewHolder) holder).checkedPosition = selectedPosition;
        ((CheckBoxViewHolder) holder).listener = new CheckBoxAdapterRef(this);
        super.onBindViewHolder(((CheckBoxViewHolder) holder), position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Always inflates the one check-box row layout; viewType is not used.
        return createViewHolder(parent);
    }
}
