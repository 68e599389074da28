/*
 * Groups the three panel states, EXPANDED, COLLAPSED and IDLE, in one nested enum.
 */
package app.core.base.dialog.panel;

public interface PanelStates {
    enum PanelState {
        EXPANDED, COLLAPSED, IDLE
    }
}
