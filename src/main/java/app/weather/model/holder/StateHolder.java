/*
 * Wraps an int state; isActive is true only when state equals exactly 1, so 0, 2 and negative
 * values are inactive.
 */
package app.weather.model.holder;

public class StateHolder {
    public int state;

    public StateHolder(int state) {
        this.state=state;
    }

    public boolean isActive(){
        return state==1;
    }
}
