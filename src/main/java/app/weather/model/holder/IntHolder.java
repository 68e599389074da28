/*
 * Mutable wrapper carrying a single public int value, set at construction.
 */
package app.weather.model.holder;

public class IntHolder {
    public int value;

    public IntHolder(int value) {
       this.value=value;
    }
}
