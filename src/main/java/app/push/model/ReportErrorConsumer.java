/*
 * Error callback for event reports that discards the Throwable without logging it.
 */
package app.push.model;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * 异常回调consumer
 */
public class ReportErrorConsumer implements Consumer<Throwable> {
    @Override
    public void accept(Throwable throwable) throws Throwable {
    }
}
