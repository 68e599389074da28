package app.dialog.checkbox.holder;

/**
 * This is the item type passed to OnItemSelectedListener. It declares no members.
 */
public class CheckBoxItem {
}
