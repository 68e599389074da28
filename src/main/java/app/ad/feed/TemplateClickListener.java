/*
 * Forwards a click to the close listener set on the given template view, reading it at click time
 * and doing nothing when none is set.
 */
package app.ad.feed;

import android.view.View;

import com.dorromex.ad.core.newstemplate.BaiduTemplateView;

public class TemplateClickListener implements View.OnClickListener {
    public final BaiduTemplateView templateView;

    public TemplateClickListener(BaiduTemplateView view) {
        templateView = view;
    }

    @Override
    public void onClick(View v) {
        BaiduTemplateView.OnCloseClickListener listener = templateView.onCloseClickListener;
        if (listener != null) {
            listener.onCloseClick(v);
        }
    }
}
