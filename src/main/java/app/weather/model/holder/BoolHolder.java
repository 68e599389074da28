/*
 * Mutable wrapper carrying one public boolean flag, set at construction and writable afterward.
 */
package app.weather.model.holder;

public class BoolHolder {
    public boolean flag;

    public BoolHolder(boolean flag) {
        this.flag=flag;
    }
}
