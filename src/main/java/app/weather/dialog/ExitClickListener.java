/*
 * Closes the given WeatherExitDialog on any click; that dialog attaches it to its blurred
 * background view.
 */
package app.weather.dialog;

import android.view.View;

public class ExitClickListener implements View.OnClickListener {
    public final WeatherExitDialog dialog;

    public ExitClickListener(WeatherExitDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
