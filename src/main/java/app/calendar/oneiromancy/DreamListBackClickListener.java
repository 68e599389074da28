/*
 * Finishes the dream list activity when its back view is clicked, returning to the previous
 * screen.
 */
package app.calendar.oneiromancy;

import android.view.View;

import com.fennovel.kmwnl.module.calendar.oneiromancy.OneiromancyListActivity;

public class DreamListBackClickListener implements View.OnClickListener {

    public final OneiromancyListActivity activity;

    public DreamListBackClickListener(OneiromancyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
