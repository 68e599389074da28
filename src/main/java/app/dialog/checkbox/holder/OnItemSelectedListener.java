package app.dialog.checkbox.holder;

/**
 * <desc>   : Item Select
 */
public interface OnItemSelectedListener {

    /**
     * Receives the item at the adapter's new selected position, only when that position changes.
     */
    void onItemSelected(CheckBoxItem item);

}
