/*
 * Finishes the dream search activity when its back view is clicked.
 */
package app.calendar.oneiromancy;

import android.view.View;

import com.fennovel.kmwnl.module.calendar.oneiromancy.OneiromancySeachActivity;

public class DreamSearchBackClickListener implements View.OnClickListener {

    public final OneiromancySeachActivity activity;

    public DreamSearchBackClickListener(OneiromancySeachActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
