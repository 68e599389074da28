/*
 * Switches the constellation tab back to editing: the input form becomes visible and the
 * saved-user summary is removed from layout with GONE, so only the form shows.
 */
package app.constellation;

import android.view.View;

import com.fennovel.kmwnl.module.constellation.ConstellationTabFragment;

public class ConstellationFormShowClick implements View.OnClickListener {
    public final ConstellationTabFragment fragment;

    public ConstellationFormShowClick(ConstellationTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.editLayout.setVisibility(View.VISIBLE);
        fragment.userInfoLayout.setVisibility(View.GONE);
    }
}
