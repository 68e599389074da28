/*
 * Empty interface that bounds WebHolder's type parameter.
 */
package app.web.holder;

public interface WebHost {
}
