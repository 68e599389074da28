package app.weather.presenter;

import f.a.a.e.b;

/**
 * A shared, stateless instance; accept discards its argument.
 */
public final class ErrorConsumer implements b {
    public static final ErrorConsumer INSTANCE = new ErrorConsumer();

    private ErrorConsumer() {
    }

    @Override
    public final void accept(Object o) {
        // Errors are ignored
    }
}
