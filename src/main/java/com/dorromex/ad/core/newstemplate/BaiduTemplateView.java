/*
 * Builds the card in code. A vertical column of title and description fills the width, and a close
 * text sits above it in the top end corner of the FrameLayout. setAdData fills the two texts from
 * the ad response. Taps on the close text go to a TemplateClickListener made with this view, while
 * setOnCloseClickListener only stores its listener in the public field.
 */
package com.dorromex.ad.core.newstemplate;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobad.feeds.XAdNativeResponse;
import com.qiguan.handwnl.R;

import app.ad.feed.TemplateClickListener;

/**
 * Template card of a Baidu native ad: title, description and a close button.
 */
public class BaiduTemplateView extends FrameLayout {

    public OnCloseClickListener onCloseClickListener;
    public TextView titleView;
    public TextView descView;

    public BaiduTemplateView(Context context) {
        super(context);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        // These padding values are raw pixels, not dp, so the gap changes with screen density.
        texts.setPadding(24, 16, 24, 16);
        titleView = new TextView(context);
        titleView.setTextColor(getResources().getColor(R.color.ad_title));
        descView = new TextView(context);
        descView.setTextColor(getResources().getColor(R.color.ad_desc));
        texts.addView(titleView);
        texts.addView(descView);
        // Added first, so the close text added after it is drawn on top.
        addView(texts, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView close = new TextView(context);
        close.setText(R.string.ad_close);
        close.setPadding(16, 8, 16, 8);
        close.setOnClickListener(new TemplateClickListener(this));
        // END | TOP pins the close text to the upper trailing corner over the text column.
        addView(close, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
        setBackgroundColor(getResources().getColor(R.color.ad_background));
    }

    /**
     * Only stores the listener. Whoever reads onCloseClickListener decides when it is called.
     */
    public void setOnCloseClickListener(OnCloseClickListener listener) {
        onCloseClickListener = listener;
    }

    public void setAdData(XAdNativeResponse response) {
        titleView.setText(response.getTitle());
        descView.setText(response.getDesc());
    }

    public interface OnCloseClickListener {
        void onCloseClick(android.view.View v);
    }
}
