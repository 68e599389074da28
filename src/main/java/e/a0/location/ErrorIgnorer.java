package e.a0.location;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Stateless handler that swallows errors from the permission request; one shared instance.
 */
public final class ErrorIgnorer implements Consumer<Object> {

    public static final ErrorIgnorer INSTANCE = new ErrorIgnorer();

    private ErrorIgnorer() {
    }

    @Override
    public final void accept(Object e) {
        // Errors from the permission request are ignored.
    }

}
