package weather.city.presenter;

import app.web.holder.WebHolder;

/**
 * WebHolder with an Object-typed agent, adding no behaviour of its own.
 */
public class DefaultPresenter extends WebHolder<Object> {
}
