/*
 * Finishes the year detail activity when its back view is clicked.
 */
package app.calendar.oneiromancy;

import android.view.View;

import com.fennovel.kmwnl.module.calendar.oneiromancy.YearDetitleActivity;

public class YearDetailBackClickListener implements View.OnClickListener {

    public final YearDetitleActivity activity;

    public YearDetailBackClickListener(YearDetitleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
