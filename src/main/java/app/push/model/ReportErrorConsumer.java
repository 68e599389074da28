package app.push.model;

import f.a.a.e.b;

/**
 * 异常回调consumer
 */
public class ReportErrorConsumer implements b<Throwable> {
    /**
     * Report errors are dropped here, with no logging or retry.
     */
    @Override
    public void accept(Throwable throwable) throws Throwable {
    }
}
