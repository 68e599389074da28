/*
 * On click, passes its activity to SelectCityActivity.startLocating. It holds no other state.
 */
package app.weather.city.select;

import android.view.View;

import com.dorromex.weather.module.city.SelectCityActivity;

public class SelectCityCloseClickListener implements View.OnClickListener{

    public final SelectCityActivity activity;

    public SelectCityCloseClickListener(SelectCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SelectCityActivity.startLocating(activity);
    }
}
