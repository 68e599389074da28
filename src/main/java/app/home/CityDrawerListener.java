/*
 * Each time the city drawer opens, the saved areas become one encrypted weather request, whose
 * result goes to CityListConsumer on the main thread, or to ErrorConsumer on failure, both bound
 * to the activity's HomePresenter. Closing the drawer takes the city adapter out of edit mode, and
 * slide and state changes are ignored.
 */
package app.home;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;

import com.fennovel.kmwnl.home.MainActivity;
import com.dorromex.weather.module.home.adapter.MenuCityAdapter;
import com.dorromex.weather.module.weather.bean.WeatherCityRequest;

import app.storage.GsonUtils;
import app.crypto.UrlEncryptor;
import app.city.area.repo.AreaRepository;
import app.core.weather.api.ApiClient;
import weather.area.model.WeatherArea;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CityDrawerListener implements DrawerLayout.DrawerListener {

    public final MainActivity activity;

    public CityDrawerListener(MainActivity activity) {this.activity = activity;}

    @Override public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {}

    @Override public void onDrawerOpened(@NonNull View drawerView) {
        // Without a presenter no request is sent, since both consumers report back through it.
        if (null != MainActivity.presenterOf(activity)) {
            HomePresenter presenter = (HomePresenter) activity.presenter;
            List<WeatherArea> areas = AreaRepository.getInstance().getAllAreas();
            List<WeatherCityRequest> requests = new ArrayList<>();
            for (WeatherArea area : areas) {
                // Null areas and areas without a full name are skipped; if none remain, an empty
                // list is still sent.
                if (null != area && area.hasFullName()) {
                    WeatherCityRequest request = new WeatherCityRequest();
                    request.setLocation(area.areaFullName);
                    request.setLat(area.lat);
                    request.setLng(area.lng);
                    requests.add(request);
                }
            }
            // The list is serialized to JSON and passed through UrlEncryptor, then sent as a
            // single parameter.
            String data = UrlEncryptor.encrypt(GsonUtils.toJsonList(requests));
            // The call runs on the io scheduler and its result is delivered on the main thread,
            // where the consumers touch the cache and the view.
            ApiClient.getInstance()
                    .getWeatherApi()
                    .getWeatherCityList(data)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            new CityListConsumer(presenter),
                            new ErrorConsumer(presenter),
                            Functions.EMPTY_ACTION
                    );
        }
    }

    // 抽屉关闭
    @Override public void onDrawerClosed(@NonNull View drawerView) {
        MenuCityAdapter adapter = activity.menuCityAdapter;
        if (null != adapter) {
            // Closing always ends edit mode; the adapter is redrawn only when the mode actually
            // changed.
            boolean editMode = adapter.editMode;
            if (editMode) {
                adapter.editMode = !editMode;
                adapter.notifyDataSetChanged();
            }
            // editMode is false by now, so the label always becomes 编辑 after closing.
            activity.editButton.setText(activity.menuCityAdapter.editMode ? "完成" : "编辑");
        }
    }

    @Override public void onDrawerStateChanged(int newState) {}
}
