/*
 * Dismisses the given WeatherDialog on any click; that dialog attaches it to its blurred
 * background.
 */
package app.weather.dialog;

import android.view.View;

public class WeatherDialogClickListener implements View.OnClickListener {
    public final WeatherDialog dialog;

    public WeatherDialogClickListener(WeatherDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
