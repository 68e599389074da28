/*
 * A title bar that inflates its own layout into itself and reads its title from the android:text
 * attribute in XML. Only the back view gets a tap handler here, and it forwards to the listener's
 * onBackClick. setTitle later replaces the text.
 */
package com.dorromex.baselib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qiguan.handwnl.R;

import app.startup.LayoutRes;

/**
 * A screen's title bar: back on the left, the title (android:text) in the middle.
 */
public class TitleBar extends RelativeLayout {

    public interface OnTitleBarListener {
        void onBackClick();

        void onRightClick();
    }

    public TextView titleView;
    public OnTitleBarListener listener;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(LayoutRes.base_lib_view_title, this, true);
        titleView = findViewById(R.id.tv_title_bar_title);
        // Reads just android:text from the XML attributes; index 0 is that single attribute.
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        titleView.setText(array.getText(0));
        // The TypedArray must be recycled after use.
        array.recycle();
        // A tap before setTitleBarListener is called is ignored.
        findViewById(R.id.tv_title_bar_back).setOnClickListener(v -> {
            if (listener != null) listener.onBackClick();
        });
    }

    public void setTitleBarListener(OnTitleBarListener listener) {
        this.listener = listener;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }
}
