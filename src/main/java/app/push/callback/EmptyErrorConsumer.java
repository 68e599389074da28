package app.push.callback;

import f.a.a.e.b;

/**
 * 异常回调 空实现
 */
public final class EmptyErrorConsumer implements b<Throwable> {
    /**
     * Shared instance. Errors passed to accept are dropped without logging.
     */
    public static final EmptyErrorConsumer INSTANCE = new EmptyErrorConsumer();

    private EmptyErrorConsumer() {
    }

    @Override
    public final void accept(Throwable throwable) {
    }
}
