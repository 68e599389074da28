package weather.city.presenter;

import f.a.a.e.b;

/**
 * One shared instance. accept casts its argument to Throwable and discards it.
 */
public final class ErrorIgnoringConsumer implements b {
  public static final ErrorIgnoringConsumer INSTANCE = new ErrorIgnoringConsumer();

  private ErrorIgnoringConsumer() {
  }

  @Override
  public final void accept(Object o) {
    // An argument that is not a Throwable fails here with ClassCastException.
    Throwable throwable = (Throwable) o;
  }
}
