/*
 * Carries one panel state, which WeatherScrollListener publishes as COLLAPSED or EXPANDED after
 * scroll-state changes.
 */
package app.weather.model.holder;

import app.core.base.dialog.panel.PanelStates;

public class ModeHolder {
    public PanelStates.PanelState mode;

    public ModeHolder(PanelStates.PanelState mode) {
        this.mode=mode;
    }
}
