package app.dialog.checkbox.holder;

/**
 * This is the item type passed to OnItemSelectedListener: the text of one row.
 */
public class CheckBoxItem {
    public String text;

    public String getText() {
        return text;
    }
}
