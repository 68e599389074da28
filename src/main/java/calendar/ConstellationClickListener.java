/*
 * On click, opens a constellation selector dialog; the chosen constellation is stored in the
 * activity's tag and a fortune request is started.
 */
package calendar;

import android.view.View;

import com.fennovel.kmwnl.module.calendar.ConstellationActivity;

import app.calendar.constellation.ConstellationSelectorDialog;

public class ConstellationClickListener implements View.OnClickListener {

    public final ConstellationActivity activity;

    public ConstellationClickListener(ConstellationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ConstellationSelectorDialog dialog = new ConstellationSelectorDialog();
        // Each click builds a new dialog and callback, and both act on the activity given at
        // construction.
        dialog.show(activity, new ConstellationSelectorDialog.OnConstellationSelectedListener() {
            @Override
            public void onSelected(String constellation) {
                // tag is written before requestFortunes is called.
                activity.tag = constellation;
                activity.requestFortunes();
            }
        });
    }


}
