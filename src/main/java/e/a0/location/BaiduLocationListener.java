/*
 * Turns a Baidu location callback into a WeatherArea and stores it as the default area when it
 * differs from the current one. It posts the outcome as a StateHolder on the shared
 * DisposableManager subject. Besides province, city, district and street, it also uses the town
 * and the first point of interest to choose the short area name. It stops the manager's Baidu
 * client only after a usable fix and dismisses the manager's locating dialog after any callback.
 */
package e.a0.location;

import app.city.area.repo.AreaRepository;
import app.storage.DisposableManager;
import app.weather.model.holder.StateHolder;
import lib.common.core.util.StringUtils;
import weather.area.model.WeatherArea;
import io.reactivex.rxjava3.subjects.Subject;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.Poi;
import android.text.TextUtils;

public class BaiduLocationListener extends BDAbstractLocationListener {
    /**
     * Gives access to the Baidu client to stop and the dialog to dismiss; set once by the manager
     * that registers this listener.
     */
    public final LocationManager locationManager;

    public BaiduLocationListener(LocationManager locationManager) {
        this.locationManager = locationManager;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        location.getAddrStr();
        int errorCode = location.getLocType();
        // Only location types that carry a usable fix take the success path.
        if(errorCode == BDLocation.TypeGpsLocation || errorCode == BDLocation.TypeNetWorkLocation
                || errorCode == BDLocation.TypeOffLineLocation || errorCode == BDLocation.TypeCacheLocation) {
            WeatherArea weatherArea = new WeatherArea();
            weatherArea.province = location.getProvince();
            weatherArea.city = location.getCity();
            weatherArea.direction = location.getDistrict();
            weatherArea.town = location.getTown();
            weatherArea.street = location.getStreet();
            // areaFullName concatenates each non-empty part with no separator, and areaName is
            // overwritten by each later non-empty part in turn: city, then district, then
            // "district town", then the street alone, then "district poiName".
            StringBuilder fullAddressName = new StringBuilder();

            String districtName = location.getDistrict();
            String areaName = "";

            if(!TextUtils.isEmpty(location.getProvince())) {
                fullAddressName.append(location.getProvince());
            }
            if(!TextUtils.isEmpty(location.getCity())) {
                fullAddressName.append(location.getCity());
                areaName = location.getCity();
            }

            if(!TextUtils.isEmpty(location.getDistrict())) {
                fullAddressName.append(location.getDistrict());
                areaName = location.getDistrict();
            }

            if(!TextUtils.isEmpty(location.getTown())) {
                fullAddressName.append(location.getTown());
                StringBuilder sb = new StringBuilder();
                if (!TextUtils.isEmpty(districtName)) {
                    sb.append(districtName).append(" ");
                }
                sb.append(location.getTown());
                areaName = sb.toString();
            }

            if(!TextUtils.isEmpty(location.getStreet())) {
                fullAddressName.append(location.getStreet());
                StringBuilder sb = new StringBuilder();
                if (!TextUtils.isEmpty(districtName)) {
                    sb.append(districtName).append(" ");
                }
                sb.append(location.getStreet());
                areaName = location.getStreet();
            }

            // E.g. district D, town T, street S and first POI N give areaName "D N"; with an empty
            // POI list the street wins and areaName is "S", and with only city C set it is "C".
            if(!StringUtils.isEmpty(location.getPoiList())) {
                location.getPoiList();
                Poi poi = location.getPoiList().get(0);
                // Only the first entry of the list is used, and a null entry leaves the name
                // chosen from the address parts in place.
                if(poi != null) {
                    StringBuilder sb = new StringBuilder();
                    if (!TextUtils.isEmpty(districtName)) {
                        sb.append(districtName).append(" ");
                    }

                    poi.getName();
                    sb.append(poi.getName());
                    areaName = sb.toString();
                }

            }

            weatherArea.areaFullName = fullAddressName.toString();
            weatherArea.areaName = areaName;
            weatherArea.lat = location.getLatitude();
            weatherArea.lng = location.getLongitude();
            weatherArea.locationCity = 1;
            // Only a fix the repository judges different from the stored default replaces it and
            // notifies subscribers; the same place found again is not announced again.
            if(AreaRepository.getInstance().isOtherThanDefault(weatherArea)) {
                AreaRepository.getInstance().replaceDefaultArea(weatherArea);
                DisposableManager manager = DisposableManager.getInstance();
                // 1: the located area was updated
                StateHolder holder = new StateHolder(1);
                Subject<Object> subject = manager.subject;
                if (subject != null) {
                    subject.onNext(holder);
                }
            }
            // The client scans every 1000 ms. Stopping after a usable fix ends the request. On a
            // failed fix it keeps scanning.
            locationManager.baiduClient.stop();
        } else {
            // Each failing callback posts its own failure state, so subscribers can see several in
            // a row before a usable fix arrives.
            DisposableManager manager = DisposableManager.getInstance();
            // 2: locating failed
            StateHolder holder = new StateHolder(2);
            Subject<Object> subject = manager.subject;
            if (subject != null) {
                subject.onNext(holder);
            }
        }

        // The dialog is shared with the manager and may already be null or closed, e.g. after its
        // activity was destroyed, hence both checks.
        if(locationManager.dialog != null && locationManager.dialog.isShowing()) {
            locationManager.dialog.dismiss();
        }
    }
}
