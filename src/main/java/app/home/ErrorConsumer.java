/*
 * Error callback of the drawer's city-list request; it only casts the received value to Throwable.
 */
package app.home;

import io.reactivex.rxjava3.functions.Consumer;

public class ErrorConsumer implements Consumer<Object> {

    public ErrorConsumer(HomePresenter presenter) {}

    @Override public void accept(Object data) throws Throwable {
        Throwable throwable = (Throwable) data;
    }
}
