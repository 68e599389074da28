// Stand-in for the XPopup library (not served): a list of choices in a dialog at the bottom of the screen; a tap
// closes it and reports the item.
package com.lxj.xpopup.impl;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.interfaces.OnSelectListener;

public class BottomListPopupView {
    public final Dialog dialog;

    public BottomListPopupView(Context context, CharSequence title, String[] data, int checkedPosition,
                               OnSelectListener selectListener) {
        dialog = new Dialog(context);
        dialog.setTitle(title);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < data.length; i++) {
            final int position = i;
            TextView item = new TextView(context);
            item.setText(data[i]);
            item.setTextColor(Color.BLACK);
            item.setTextSize(16);
            item.setGravity(Gravity.CENTER);
            item.setPadding(padding, padding, padding, padding);
            // The checked item is only set in bold here, while the library colours it and shows a
            // check mark.
            if (i == checkedPosition) {
                item.setTypeface(Typeface.DEFAULT_BOLD);
            }
            item.setOnClickListener(v -> {
                dialog.dismiss();
                selectListener.onSelect(position, data[position]);
            });
            list.addView(item);
        }
        dialog.setContentView(list);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public BottomListPopupView show() {
        dialog.show();
        return this;
    }
}
