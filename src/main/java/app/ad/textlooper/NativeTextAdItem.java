/*
 * A looper-view item over NativeResponse data that holds one TextAdView, fixed at construction,
 * and adds no behaviour.
 */
package app.ad.textlooper;

import com.baidu.mobad.feeds.NativeResponse;
import com.dorromex.ad.core.textad.looperview.TextAdView;
import com.dorromex.ad.core.textad.looperview.TextLooperView;

public class NativeTextAdItem implements TextLooperView.Adapter.Item<NativeResponse> {
    public final TextAdView adView;

    public NativeTextAdItem(TextAdView adView) {
        this.adView = adView;
    }
}
