/*
 * Full-screen exit confirmation dialog over a blurred copy of the host activity's window, with
 * continue and exit buttons and a native ad in its container. Continue logs an analytics event,
 * dismisses, and then notifies the optional ExitListener. Exit logs its own event and only
 * dismisses. Each onCreate builds a fresh ad request sized from the screen width and hands it to
 * SplashAdWithViewHelper. The ad listener reports show, click and error events to AdEventTracker.
 */
package app.weather.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.qiguan.handwnl.R;
import com.dorromex.weather.weight.BlurringView;

import app.ad.splash2.SplashAdWithViewHelper;
import app.storage.DimenUtils;
import app.stats.event.AdEventTracker;
import app.stats.event.AdAction;
import app.stats.event.AnalyticsEvents;
import ad.source.AdListener;
import ad.source.AdPlatform;
import ad.source.AdRequest;
import ad.source.AdType;
import app.base.common.utils.DisplayUtils;

public class WeatherExitDialog extends Dialog {
    public Activity activity;
    public FrameLayout adContainer;
    public Button cancelButton;
    public Button confirmButton;
    public ExitListener listener;
    public BlurringView blurringView;

    public View decorView;

    public WeatherExitDialog(@NonNull Activity context) {
        super(context, R.style.weather_dialog);
        // The context is not null-checked, so a null activity throws a NullPointerException here.
        if (context.getWindow() != null) {
            this.decorView = context.getWindow().getDecorView();
        }

        // The activity is kept so onCreate can pass it to the ad helper.
        this.activity = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_weather_exit);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        ExitClickListener clickListener = new ExitClickListener(this);

        blurringView = findViewById(R.id.blurring_view);
        blurringView.setOnClickListener(clickListener);
        blurringView.blurSourceView = decorView;
        blurringView.blurRadius = -1;

        confirmButton = findViewById(R.id.bt_confirm);
        cancelButton = findViewById(R.id.bt_cancel);
        adContainer = findViewById(R.id.frame_dialog_ad_container);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The event is logged before dismissing, so it is recorded even if the listener is
                // null.
                DimenUtils.onEvent(AnalyticsEvents.V_EXIT_DIALOG_CONTINUE_CLICK);
                dismiss();
                if(listener != null) {
                    listener.onContinue();
                }
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Exit calls no listener method, because ExitListener only has onContinue; through
                // the listener, this case looks the same as a background tap.
                DimenUtils.onEvent(AnalyticsEvents.V_EXIT_DIALOG_EXIT_CLICK);
                dismiss();
            }
        });

        SplashAdWithViewHelper splashAdWithViewHelper = new SplashAdWithViewHelper();
        FrameLayout container = adContainer;
        // The ad width is the dialog width for this screen width minus 60. For a dialog width of
        // 900 it is 840.
        int width = DisplayUtils.px2dp(getContext(), DisplayUtils.getScreenWidth(getContext())) - 60;
        // This local variable named listener shadows the ExitListener field from here to the end
        // of onCreate. The cancel handler above still uses the field, because it comes before this
        // declaration.
        AdListener listener = new AdListener() {
            @Override
            public void onClick(AdPlatform adPlatform) {
                // All three reporting callbacks send type NATIVE and a count of 1, differing only
                // in the action.
                AdEventTracker.instance.mainPopup(adPlatform, AdType.NATIVE, AdAction.CLICK, 1);
            }

            @Override
            public void onShow(AdPlatform adPlatform) {
                AdEventTracker.instance.mainPopup(adPlatform, AdType.NATIVE, AdAction.SHOW, 1);
            }

            @Override
            public void onFail(AdPlatform adPlatform, boolean allFail) {
                AdEventTracker.instance.mainPopup(adPlatform, AdType.NATIVE, AdAction.ERROR, 1);
            }

            // onViewReady and onDismiss take no action in this dialog.
            @Override
            public void onViewReady(View view, AdPlatform adPlatform) {

            }

            @Override
            public void onDismiss(AdPlatform adPlatform, boolean allFail) {
            }
        };
        AdRequest request = new AdRequest();
        request.container = container;
        request.width = width;
        // Only the width is computed; the height is passed as 0, and the request is neither full
        // screen nor closeable.
        request.height = 0;
        request.placeId = "10023templatePR";
        request.fullScreen = false;
        request.listener = listener;
        request.closeable = false;
        // A new ad request is made each time onCreate runs, with null as the second argument.
        splashAdWithViewHelper.showSplashWithView(activity, null, request);
    }

    @Override
    public void show() {
        super.show();
    }

    public interface ExitListener {
        void onContinue();
    }
}
