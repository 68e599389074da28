/*
 * Single shared RxJava consumer that accepts an error value and does nothing with it. The private
 * constructor keeps INSTANCE as the only instance.
 */
package weather.city.presenter;

import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorIgnoringConsumer implements Consumer<Object> {
  public static final ErrorIgnoringConsumer INSTANCE = new ErrorIgnoringConsumer();

  private ErrorIgnoringConsumer() {
  }

  @Override
  public final void accept(Object o) {
    // An argument that is not a Throwable makes this cast throw a ClassCastException.
    Throwable throwable = (Throwable) o;
  }
}
