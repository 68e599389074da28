/*
 * Runs as a started service that refreshes the default area's weather when a widget update or a
 * refresh-button tap starts it. On Android O and later, each start first puts the service in the
 * foreground with a placeholder notification. It then fetches weather on the io scheduler and
 * handles the result on the main thread. The result is cached as JSON under a per-area key, which
 * the widget providers read back, and is passed to DimenUtils. A main-thread Handler drops the
 * foreground state 10 seconds after the latest start.
 */
package app.weather.widget;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.qiguan.handwnl.R;
import com.dorromex.baselib.base.http.BaseResponse;
import com.dorromex.weather.mid.notification.NotificationBuilderCompact;
import com.dorromex.weather.module.weather.bean.WeatherBean;

import app.prefs.KeyValueStore;
import app.startup.BaseApplication;
import app.storage.DimenUtils;
import app.storage.GsonUtils;
import app.storage.ToastUtils;
import app.city.area.repo.AreaRepository;
import weather.area.model.WeatherArea;
import app.core.weather.api.ApiClient;

import java.util.Map;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class WeatherRefreshService extends Service {

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        // Binding is not supported, so the service can only be started with startService or
        // startForegroundService.
        return null;
    }

    public final void refreshWeather(boolean showToast) {
        WeatherArea weatherArea = AreaRepository.getInstance().findDefaultArea();
        // With no default area, no request is made and no toast is shown, even for a button tap.
        if (weatherArea == null) return;
        Map<String, String> param = weatherArea.toQueryMap();
        // Fetch on a background scheduler, deliver the result on the main thread
        ApiClient.getInstance().getWeatherApi().getWeather(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(result -> {
                    handleRefreshResult(weatherArea, showToast, result);
                },
                WeatherRefreshService::logRefreshError, Functions.EMPTY_ACTION);

    }

    /**
     * Results whose data is null are ignored without caching or a toast. The cast assumes the
     * response data is a WeatherBean.
     */
    public static void handleRefreshResult(WeatherArea weatherArea, boolean showToast,
        BaseResponse result) throws Throwable {
        if (result.data == null) return;
        // The key is "sp_key_weather_data" plus the area's full name, the same key the widget
        // providers read in onUpdate.
        KeyValueStore.getInstance().put("sp_key_weather_data" + weatherArea.areaFullName, GsonUtils.toJson(result.data));
        DimenUtils.onWeatherRefreshed(weatherArea, (WeatherBean) result.data);
        if (showToast) {
            ToastUtils.show("刷新天气成功", Toast.LENGTH_SHORT);
        }
    }

    /**
     * Used as the onError consumer so a failed request is handled here instead of reaching
     * RxJava's global error handler. It only reads the message.
     */
    public static void logRefreshError(Throwable throwable) throws Throwable {
        throwable.getMessage();
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * Created lazily on the first start on the main thread and reused afterwards. It holds the
     * single pending stopForeground call.
     */
    public Handler handler;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        //开启前台服务
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // On O and later, a service started with startForegroundService must call
            // startForeground soon after. This happens on every start, whatever the intent type.
            RemoteViews mRemoteViews = new RemoteViews(DimenUtils.getPackageName(BaseApplication.instance), R.layout.notification_place_holder);
            mRemoteViews.setTextViewText(R.id.text, "权威预报天气和空气质量");
            final NotificationBuilderCompact mBuilderCompact = new NotificationBuilderCompact(BaseApplication.instance);
            mBuilderCompact.setOngoing(true);
            mBuilderCompact.setPriority(NotificationCompat.PRIORITY_MAX);
            mBuilderCompact.setCustomBigContentView(mRemoteViews);
            mBuilderCompact.setContent(mRemoteViews);
            mBuilderCompact.setAutoCancel(false);
            mBuilderCompact.setShowWhen(true);
            mBuilderCompact.setWhen(System.currentTimeMillis());
            mBuilderCompact.setSmallIcon(R.mipmap.w_d_cloudy);
            mBuilderCompact.setSmallIconCompat(R.mipmap.w_d_cloudy);
            mBuilderCompact.setColorCompat(BaseApplication.instance.getResources().getColor(R.color.shallowBlue));
            // A fixed notification id, so repeated starts replace the same notification.
            startForeground(30000, mBuilderCompact.build());
        }

        // A null intent gives a null type, so neither branch runs and only the foreground timer is
        // reset.
        String intentType = intent == null ? null : intent.getStringExtra("intent_type_key");
        // Both the type extra and the action must match. Taps show a success toast and widget
        // updates do not.
        if (TextUtils.equals("intent_type_click", intentType)) {
            if (TextUtils.equals("action_click_weather_refresh", intent.getAction())) {
                refreshWeather(true);
            }
        } else if (TextUtils.equals("intent_type_app_widget", intentType)) {
            if (TextUtils.equals("action_app_widget_update", intent.getAction())) {
                refreshWeather(false);
            }
        }
        if (handler == null) handler = new Handler();
        // Cancels any earlier pending stop, so the 10-second window restarts with each start. For
        // example, starts at 0s and 4s stop the foreground state at 14s.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Removes the notification and leaves foreground state; the service itself is not
                // stopped here.
                stopForeground(true);
            }
        }, 10000);
        return super.onStartCommand(intent, flags, startId);
    }
}
