/*
 * Full-screen dialog offering retry and city selection over a blurred copy of the host activity's
 * window. Each button first dismisses the dialog and then calls the matching method of the
 * optional LocationFailListener. Tapping the blurred background only dismisses. The listener is
 * read at click time, so it may be assigned after show.
 */
package app.weather.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.qiguan.handwnl.R;
import com.dorromex.weather.weight.BlurringView;


public class LocationFailDialog extends Dialog {
    public Activity activity;
    public BlurringView blurringView;
    public Button cityButton;
    public Button retryButton;
    /**
     * Optional.
     */
    public LocationFailListener listener;

    public View decorView;

    public LocationFailDialog(@NonNull Activity context) {
        super(context, R.style.weather_dialog);
        // decorView stays null when the activity has no window, and that null is then passed to
        // the blur view.
        if (context != null && context.getWindow() != null) {
            this.decorView = context.getWindow().getDecorView();
        }

        this.activity = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_weather_location_fail);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        LocationFailClickListener clickListener = new LocationFailClickListener(this);

        blurringView = findViewById(R.id.blurring_view);
        blurringView.setOnClickListener(clickListener);
        blurringView.blurSourceView = decorView;
        blurringView.blurRadius = -1;

        cityButton = findViewById(R.id.bt_city);
        retryButton = findViewById(R.id.bt_retry);

        // Callbacks go through the listener interface.
        retryButton.setOnClickListener(v -> {
            // Dismisses first, then notifies the listener. With no listener set, a tap only closes
            // the dialog.
            dismiss();
            if (listener != null) listener.onRetry();
        });

        cityButton.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onSelectCity();
        });
    }

    @Override public void show() {
        super.show();
    }

    /**
     * Callbacks for the two buttons. Each one runs after the dialog has been dismissed.
     */
    public interface LocationFailListener {
        void onRetry();

        void onSelectCity();
    }
}
