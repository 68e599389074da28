/*
 * Mutable pair of two public ints, assigned in constructor order: first, then second.
 */
package app.weather.model.holder;

public class IntPairHolder {
    public int first;
    public int second;

    public IntPairHolder(int first, int second) {
       this.first=first;
       this.second=second;
    }
}
