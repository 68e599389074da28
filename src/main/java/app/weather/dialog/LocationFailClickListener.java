/*
 * Dismisses the given LocationFailDialog on any click; that dialog attaches it to its blurred
 * background.
 */
package app.weather.dialog;

import android.view.View;

public class LocationFailClickListener implements View.OnClickListener {
    public final LocationFailDialog dialog;

    public LocationFailClickListener(LocationFailDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
