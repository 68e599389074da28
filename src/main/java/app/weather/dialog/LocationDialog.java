/*
 * Full-screen dialog showing a location icon over a BlurringView that blurs the host activity's
 * decor view. Tapping the blurred area dismisses it through LocationDialogClickListener. The decor
 * view is captured in the constructor and only handed to the blur view in onCreate.
 */
package app.weather.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.qiguan.handwnl.R;
import com.dorromex.weather.weight.BlurringView;

import app.base.common.utils.DisplayUtils;

public class LocationDialog extends Dialog {
    public BlurringView blurringView;
    public ImageView locationIcon;

    public View decorView;

    public LocationDialog(@NonNull Activity context) {
        super(context, R.style.weather_dialog);
        // The context is not null-checked here, so a null activity throws a NullPointerException.
        if (context.getWindow() != null) {
            this.decorView = context.getWindow().getDecorView();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_weather_location);
        // locationIcon and blurringView stay null until onCreate runs, which happens when the
        // dialog is first shown.
        locationIcon = findViewById(R.id.img_location);
        DisplayUtils.loadImageRes(locationIcon, R.mipmap.dialog_location);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        LocationDialogClickListener clickListener = new LocationDialogClickListener(this);

        blurringView = findViewById(R.id.blurring_view);
        blurringView.setOnClickListener(clickListener);
        // The blur source comes from the constructor and is null if the activity had no window.
        blurringView.blurSourceView = decorView;
        blurringView.blurRadius = -1;
    }

    @Override
    public void show() {
        super.show();
    }
}
