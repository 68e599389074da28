/*
 * Implements Baidu's native ad interaction listener with every event handled as a no-op. The
 * constructor keeps no reference to the callback it receives.
 */
package app.ad.textlooper;

import com.baidu.mobad.feeds.NativeResponse;

public class AdInteractionAdapter implements NativeResponse.AdInteractionListener {

    public AdInteractionAdapter(TextAdItemCallback callback) {

    }

    @Override
    public void onADExposed() {

    }

    @Override
    public void onADExposureFailed(int i) {

    }

    @Override
    public void onADStatusChanged() {

    }

    @Override
    public void onAdClick() {

    }

    @Override
    public void onAdUnionClick() {

    }
}
