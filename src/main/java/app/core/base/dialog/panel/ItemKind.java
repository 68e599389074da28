/*
 * Names three item kinds: PARENT, CHILD and DEF.
 */
package app.core.base.dialog.panel;

public enum ItemKind {
    PARENT, CHILD, DEF
}
