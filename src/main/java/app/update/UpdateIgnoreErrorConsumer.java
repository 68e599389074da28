/*
 * Swallows update-check errors, and the cast is the only work done.
 */
package app.update;

import io.reactivex.rxjava3.functions.Consumer;

public class UpdateIgnoreErrorConsumer implements Consumer {

    @Override
    public void accept(Object o) throws Throwable {
        Throwable throwable = (Throwable) o;
    }
}
