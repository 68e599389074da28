/*
 * An empty subclass of WebHolder, adding no fields or methods.
 */
package almanac.adbase;

import app.web.holder.WebHolder;

public class AlmanacAdBase extends WebHolder {
}
