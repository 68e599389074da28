/*
 * Full-screen loading dialog built on the weather_dialog style and the dialog_weather_loading
 * layout. It records the host activity's decor view but sets up no blur view and no click
 * handling.
 */
package app.weather.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.qiguan.handwnl.R;

public class LoadingDialog extends Dialog {
    public View decorView;

    public LoadingDialog(@NonNull Activity context) {
        super(context, R.style.weather_dialog);
        // decorView stays null when the activity has no window; nothing in this class reads it.
        if (context != null && context.getWindow() != null) {
            this.decorView = context.getWindow().getDecorView();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_weather_loading);
        // Sets the window's attributes object to MATCH_PARENT in both directions, in place, after
        // the content view is set.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    public void show() {
        super.show();
    }
}
