/*
 * Mutable box around one public int, set by the constructor and changeable afterwards.
 */
package app.data;

public class IntBox {

    public int value;

    public IntBox(int value) {this.value = value;}
}
