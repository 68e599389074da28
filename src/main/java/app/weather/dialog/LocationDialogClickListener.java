/*
 * Dismisses the given LocationDialog on any click; that dialog attaches it to its blurred
 * background.
 */
package app.weather.dialog;

import android.view.View;

public class LocationDialogClickListener implements View.OnClickListener {
    public final LocationDialog dialog;

    public LocationDialogClickListener(LocationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
