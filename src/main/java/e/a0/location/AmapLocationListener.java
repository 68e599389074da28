/*
 * Turns an AMap location callback into a WeatherArea and stores it as the default area when it
 * differs from the current one. It reports the outcome as a StateHolder on the shared
 * DisposableManager subject. It reads the client and dialog from the LocationManager that created
 * it. It stops that client after each callback and dismisses the locating dialog whichever way the
 * fix went.
 */
package e.a0.location;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

import app.city.area.repo.AreaRepository;
import app.storage.DisposableManager;
import app.weather.model.holder.StateHolder;
import weather.area.model.WeatherArea;
import io.reactivex.rxjava3.subjects.Subject;
import android.text.TextUtils;

public class AmapLocationListener implements AMapLocationListener {
    /**
     * Back-reference that supplies the client to stop and the dialog to dismiss; the manager
     * passes itself in when it registers this listener.
     */
    public final LocationManager locationManager;

    public AmapLocationListener(LocationManager locationManager) {
        this.locationManager = locationManager;
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Any error code other than success takes the failure path, so this listener stores
        // nothing from a result that carries an error.
        if(amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            WeatherArea weatherArea = new WeatherArea();
            weatherArea.province = amapLocation.getProvince();
            weatherArea.city = amapLocation.getCity();
            weatherArea.direction = amapLocation.getDistrict();
            weatherArea.street = amapLocation.getStreet();
            // The full name joins each non-empty part with no separator, while areaName keeps only
            // the most specific part, each later non-empty part overriding the earlier; e.g.
            // province P, city C, district D, street S gives areaFullName "PCDS" and areaName "D
            // S", with no street it is "D", and with no district but street S it is "S".
            StringBuilder fullAddressName = new StringBuilder();

            String districtName = amapLocation.getDistrict();
            String areaName = "";

            if(!TextUtils.isEmpty(amapLocation.getProvince())) {
                fullAddressName.append(amapLocation.getProvince());
            }
            if(!TextUtils.isEmpty(amapLocation.getCity())) {
                fullAddressName.append(amapLocation.getCity());
                areaName = amapLocation.getCity();
            }

            if(!TextUtils.isEmpty(amapLocation.getDistrict())) {
                fullAddressName.append(amapLocation.getDistrict());
                areaName = amapLocation.getDistrict();
            }

            if(!TextUtils.isEmpty(amapLocation.getStreet())) {
                fullAddressName.append(amapLocation.getStreet());
                StringBuilder sb = new StringBuilder();
                if (!TextUtils.isEmpty(districtName)) {
                    sb.append(districtName).append(" ");
                }
                sb.append(amapLocation.getStreet());
                areaName = sb.toString();
            }

            weatherArea.areaFullName = fullAddressName.toString();
            weatherArea.areaName = areaName;
            weatherArea.lat = amapLocation.getLatitude();
            weatherArea.lng = amapLocation.getLongitude();
            weatherArea.locationCity = 1;
            // Only a fix the repository judges different from the stored default replaces it and
            // notifies subscribers; finding the same place again stays silent.
            if(AreaRepository.getInstance().isOtherThanDefault(weatherArea)) {
                AreaRepository.getInstance().replaceDefaultArea(weatherArea);
                DisposableManager manager = DisposableManager.getInstance();
                // 1: the located area was updated
                StateHolder holder = new StateHolder(1);
                Subject<Object> subject = manager.subject;
                // The subject may not exist yet, in which case the new default is stored without
                // any notification.
                if (subject != null) {
                    subject.onNext(holder);
                }
            }
            if(locationManager.aMapClient != null) {
                // The client was set to repeat every 2000 ms, so stopping here ends the request
                // after this result instead of letting it keep reporting.
                locationManager.aMapClient.stopLocation();
            }
        } else {
            DisposableManager manager = DisposableManager.getInstance();
            // 2: locating failed
            StateHolder holder = new StateHolder(2);
            Subject<Object> subject = manager.subject;
            if (subject != null) {
                subject.onNext(holder);
            }
            if(locationManager.aMapClient != null) {
                locationManager.aMapClient.stopLocation();
            }
        }

        if(locationManager.dialog != null && locationManager.dialog.isShowing()) {
            locationManager.dialog.dismiss();
        }
    }
}
