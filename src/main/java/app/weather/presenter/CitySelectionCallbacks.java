/*
 * Answers the two choices of LocationFailDialog: retry asks LocationManager to locate again from
 * the stored fragment, and select-city navigates to the "/weather/selectCity" route; the presenter
 * argument is not kept.
 */
package app.weather.presenter;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;

import e.a0.location.LocationManager;
import app.weather.dialog.LocationFailDialog;

public class CitySelectionCallbacks implements LocationFailDialog.LocationFailListener {
    public final Fragment fragment;

    public CitySelectionCallbacks(WeatherPagerPresenter presenter, Fragment f) {
        this.fragment = f;
    }

    @Override
    public void onRetry() {
        LocationManager.getInstance().locateFromFragment(fragment, true);
    }

    @Override
    public void onSelectCity() {
        ARouter.getInstance().build("/weather/selectCity").navigation();
    }
}
