/*
 * Fieldless type whose instances carry no data, so only their type distinguishes them.
 */
package app.weather.model.holder;

public class EmptyMarker {

}
