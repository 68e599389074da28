/*
 * A shared stateless RxJava Consumer whose accept discards every value it receives, for use as an
 * error handler.
 */
package app.weather.presenter;

import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorConsumer implements Consumer {
    public static final ErrorConsumer INSTANCE = new ErrorConsumer();

    private ErrorConsumer() {
    }

    @Override
    public final void accept(Object o) {
        // Errors are ignored
    }
}
