/*
 * Holds nothing; its constructor accepts a type number and discards it.
 */
package app.data;

public class EmptyHolder {

    public EmptyHolder(int type) {}
}
