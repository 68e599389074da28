/*
 * Shared no-op error handler for RxJava subscriptions; the single INSTANCE swallows every
 * Throwable without logging it.
 */
package app.push.callback;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * 异常回调 空实现
 */
public final class EmptyErrorConsumer implements Consumer<Throwable> {
    public static final EmptyErrorConsumer INSTANCE = new EmptyErrorConsumer();

    private EmptyErrorConsumer() {
    }

    @Override
    public final void accept(Throwable throwable) {
    }
}
