/*
 * Clears the city search field by setting searchInput to an empty string.
 */
package app.weather.city.select;

import android.view.View;

import com.dorromex.weather.module.city.SelectCityActivity;

public class SelectCityClearClickListener implements View.OnClickListener{

    public final SelectCityActivity activity;

    public SelectCityClearClickListener(SelectCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.searchInput.setText("");
    }
}
