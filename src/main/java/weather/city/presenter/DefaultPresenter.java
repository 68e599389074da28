/*
 * Binds a WebHolder to the base WebHost type and adds nothing of its own.
 */
package weather.city.presenter;

import app.web.holder.WebHolder;
import app.web.holder.WebHost;

public class DefaultPresenter extends WebHolder<WebHost> {
}
