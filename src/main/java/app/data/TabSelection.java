/*
 * Wraps a tab index; isSelected is true only when the index is 1, so index 0 or 2 gives false.
 */
package app.data;

public class TabSelection {

    public int index;

    public TabSelection(int index) {
        this.index = index;
    }

    public boolean isSelected() {
        return 1 == this.index;
    }
}
