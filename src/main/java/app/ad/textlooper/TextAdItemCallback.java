/*
 * A looper-view callback over NativeResponse items that only holds the TextAdView given at
 * construction and declares no other members.
 */
package app.ad.textlooper;

import com.baidu.mobad.feeds.NativeResponse;
import com.dorromex.ad.core.textad.looperview.TextAdView;
import com.dorromex.ad.core.textad.looperview.TextLooperView;

public class TextAdItemCallback implements TextLooperView.Adapter.Callback<NativeResponse> {
    public final TextAdView adView;

    public TextAdItemCallback(TextAdView adView) {
        this.adView = adView;
    }
}
