/*
 * Error side of the ad config request: it reads the throwable's message but stores nothing, so a
 * failure leaves the cache unchanged.
 */
package app.ad.config;

import io.reactivex.rxjava3.functions.Consumer;

public class AdConfigErrorConsumer implements Consumer<Throwable> {

    public AdConfigErrorConsumer(AdConfigCache configCache) {

    }

    @Override
    public void accept(Throwable throwable) {
        throwable.getMessage();
    }

}
