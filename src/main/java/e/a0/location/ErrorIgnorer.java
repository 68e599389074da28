package e.a0.location;

import f.a.a.e.b;

/**
 * Stateless handler that swallows errors from the permission request; one shared instance.
 */
public final class ErrorIgnorer implements b {

    public static final ErrorIgnorer INSTANCE = new ErrorIgnorer();

    private ErrorIgnorer() {
    }

    @Override
    public final void accept(Object e) {
        // Errors from the permission request are ignored.
    }

}
