/*
 * Generic base holding one public agent of a WebHost subtype.
 */
package app.web.holder;

public abstract class WebHolder<T extends WebHost> {

    public T agent;

}
