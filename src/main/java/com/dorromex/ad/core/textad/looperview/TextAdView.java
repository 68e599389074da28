/*
 * Lays out a horizontal strip: the TextLooperView takes all spare width and a close text follows
 * at its end. setAdData joins each ad's title and description, registers the looper as each ad's
 * interaction view, and then hands all the texts to the looper, which starts cycling them.
 */
package com.dorromex.ad.core.textad.looperview;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobad.feeds.NativeResponse;
import com.qiguan.handwnl.R;

import java.util.ArrayList;
import java.util.List;

import app.ad.textlooper.AdInteractionAdapter;
import app.ad.textlooper.TextAdClickListener;
import app.ad.textlooper.TextAdItemCallback;

/**
 * Text ad line: the ads' titles in a TextLooperView and a close button.
 */
public class TextAdView extends LinearLayout {

    public ClickListener clickListener;
    public TextLooperView looperView;

    public TextAdView(Context context) {
        super(context);
        setBackgroundColor(getResources().getColor(R.color.ad_background));
        looperView = new TextLooperView(context);
        looperView.setTextColor(getResources().getColor(R.color.ad_title));
        // Width 0 with weight 1 makes the looper fill whatever the close text leaves.
        addView(looperView, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView close = new TextView(context);
        close.setText(R.string.ad_close);
        close.setOnClickListener(new TextAdClickListener(this));
        addView(close);
    }

    public void setOnCloseClickListener(ClickListener listener) {
        clickListener = listener;
    }

    public void setAdData(List<NativeResponse> list) {
        List<CharSequence> titles = new ArrayList<>();
        for (NativeResponse response : list) {
            // Two spaces separate title and description, as in "Title  Desc". A null part appears
            // as "null" through string concatenation.
            titles.add(response.getTitle() + "  " + response.getDesc());
            // Every response is registered against the same looperView, one after another.
            response.registerViewForInteraction(looperView, new AdInteractionAdapter(new TextAdItemCallback(this)));
        }
        // Called after the loop, so the looper gets the whole list at once and restarts from the
        // first text.
        looperView.setTexts(titles);
    }

    public interface ClickListener {
        void onClick();
    }
}
