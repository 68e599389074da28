/*
 * Passes view clicks to whatever click listener is set on the wrapped TextAdView when the click
 * happens. A listener set after construction is therefore used, and clicks are ignored while none
 * is set.
 */
package app.ad.textlooper;

import android.view.View;

import com.dorromex.ad.core.textad.looperview.TextAdView;

public class TextAdClickListener implements View.OnClickListener {
    public final TextAdView adView;

    public TextAdClickListener(TextAdView adView) {
        this.adView = adView;
    }

    @Override
    public void onClick(View v) {
        TextAdView.ClickListener listener = adView.clickListener;
        if (null != listener) {
            listener.onClick();
        }
    }
}
