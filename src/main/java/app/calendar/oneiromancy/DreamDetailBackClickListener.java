/*
 * Finishes the dream detail activity when its back view is clicked.
 */
package app.calendar.oneiromancy;

import android.view.View;

import com.fennovel.kmwnl.module.calendar.oneiromancy.OneiromancyDetitleActivity;

public class DreamDetailBackClickListener implements View.OnClickListener {

    public final OneiromancyDetitleActivity activity;

    public DreamDetailBackClickListener(OneiromancyDetitleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
