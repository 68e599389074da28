/*
 * Reports the fifteen-day page's panel state to the fragment's scrollListener whenever the list's
 * scroll state changes. It sends COLLAPSED when the fragment's recyclerView reports it is
 * collapsed, and EXPANDED otherwise.
 */
package app.weather.fifteen.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.dorromex.weather.module.fifteen.FifteenPageFragment;

import app.core.base.dialog.panel.PanelStates;

public class FifteenScrollListener extends RecyclerView.OnScrollListener {
    public final FifteenPageFragment fragment;

    public FifteenScrollListener(FifteenPageFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onScrollStateChanged(@androidx.annotation.NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // The reported state depends only on isCollapsed, not on newState, so every scroll-state
        // change, including going idle, re-sends the current state.
        if (fragment.recyclerView.isCollapsed()) {
            if (fragment.scrollListener != null){
                fragment.scrollListener.onStateChanged(PanelStates.PanelState.COLLAPSED);
            }
        }else {
            if (fragment.scrollListener != null){
                fragment.scrollListener.onStateChanged(PanelStates.PanelState.EXPANDED);
            }
        }
    }

    @Override
    public void onScrolled(@androidx.annotation.NonNull RecyclerView recyclerView, int dx, int dy) {
        // Scroll offsets are not tracked here.
        super.onScrolled(recyclerView, dx, dy);
    }
}
