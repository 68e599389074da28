/*
 * Owns the two location clients and the locating dialog, and runs a locate request. The caller's
 * page asks for fine and coarse location permission; a grant starts the AMap client, and a refusal
 * posts the failure state and closes the dialog. Both listeners receive this manager and read its
 * clients and dialog, so the results they handle end by stopping their client and closing whatever
 * dialog is current. One shared instance is created lazily through getInstance.
 */
package e.a0.location;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import app.startup.BaseApplication;
import app.storage.DisposableManager;
import app.weather.model.holder.StateHolder;
import app.weather.dialog.LocationDialog;
import app.permission.request.PageEventHelper;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.subjects.Subject;
import android.app.Activity;

public class LocationManager {
    public static LocationManager instance = null;

    public LocationClient baiduClient;
    public AMapLocationClientOption aMapOption = null;
    public AMapLocationClient aMapClient;

    /**
     * Only set for requests made with isFromPage and cleared when its activity is destroyed, so
     * every reader must check it for null.
     */
    public LocationDialog dialog;

    public LocationManager() {
        LocationClientOption locationOption = new LocationClientOption();
        locationOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        locationOption.setIsNeedAddress(true);
        locationOption.setNeedNewVersionRgc(true);
        locationOption.setCoorType("bd09ll");
        // The Baidu client repeats every 1000 ms and is asked for the address and POI data its
        // listener uses to build the area name.
        locationOption.setScanSpan(1000);
        locationOption.setOpenGps(true);
        locationOption.setIsNeedLocationPoiList(true);
        this.baiduClient = new LocationClient(BaseApplication.instance);
        this.baiduClient.setLocOption(locationOption);
        this.baiduClient.registerLocationListener(new BaiduLocationListener(this));

        this.aMapClient = new AMapLocationClient(BaseApplication.instance);
        this.aMapOption = new AMapLocationClientOption();
        this.aMapClient.setLocationListener(new AmapLocationListener(this));
        this.aMapOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // The AMap client repeats every 2000 ms until its listener stops it after a result.
        this.aMapOption.setInterval(2000);
        this.aMapClient.setLocationOption(this.aMapOption);
    }

    public static LocationManager getInstance() {
        if (instance == null) {
            synchronized(LocationManager.class) {
                if (instance == null) {
                    instance = new LocationManager();
                }
            }
        }

        return instance;
    }

    /**
     * Consumer for the permission result: true starts the AMap client when one exists, and false
     * reports failure the same way a failed fix does.
     */
    public void toggleLocation(Boolean success) throws Throwable {
        if (success) {
            if(aMapClient == null) {
                return;
            }
            aMapClient.startLocation();
        } else {
            DisposableManager manager = DisposableManager.getInstance();
            // 2: locating failed
            StateHolder holder = new StateHolder(2);
            Subject<Object> subject = manager.subject;
            if (subject != null) {
                subject.onNext(holder);
            }
            if(dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    public final void checkPermissionAndLocate(Activity activity, PageEventHelper helper, boolean isFromPage) {
        if(activity == null || activity.isFinishing()) {
            return;
        }
        if(isFromPage) {
            dialog = new LocationDialog(activity);
            dialog.show();
            if (activity instanceof LifecycleOwner) {
                // Captured so the observer clears only this dialog; if a later request has already
                // replaced the field, the newer dialog is left alone.
                final LocationDialog shown = dialog;
                LifecycleEventObserver observer = (source, event) -> {
                    if (event == Lifecycle.Event.ON_DESTROY && dialog == shown) {
                        if (shown.isShowing()) {
                            shown.dismiss();
                        }
                        dialog = null;
                    }
                };
                ((LifecycleOwner) activity).getLifecycle().addObserver(observer);
            }
        }
        // Each emitted grant result goes to toggleLocation, any error from the request is dropped
        // by ErrorIgnorer, and completion does nothing.
        helper.request("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
                .subscribe(this::toggleLocation, ErrorIgnorer.INSTANCE, Functions.EMPTY_ACTION);
    }

    public void locateFromFragment(Fragment fragment, boolean isFromPage) {
        if(fragment == null) {
            return;
        }
        PageEventHelper helper = new PageEventHelper(fragment);
        // getActivity returns null for a detached fragment, which checkPermissionAndLocate treats
        // as nothing to do.
        checkPermissionAndLocate(fragment.getActivity(), helper, isFromPage);
    }

    public void locateFromActivity(FragmentActivity activity, boolean isFromPage) {
        PageEventHelper helper = new PageEventHelper(activity);
        checkPermissionAndLocate(activity, helper, isFromPage);
    }
}
