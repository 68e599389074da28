/*
 * Configurable full-screen message dialog with a title, content, an optional icon loaded from a
 * URL and a confirm button, shown over a blurred copy of the host activity's window. Builder
 * copies its texts into the dialog's fields, and onCreate then applies those fields to the views.
 * Fields changed after the dialog has been created do not reach the views. Both the confirm button
 * and a tap on the blurred background dismiss it.
 */
package app.weather.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qiguan.handwnl.R;
import com.dorromex.weather.weight.BlurringView;

import app.base.common.utils.DisplayUtils;

public class WeatherDialog extends Dialog {
    public TextView titleView;
    public TextView contentView;
    public ImageView iconView;
    public Button confirmButton;
    public BlurringView blurringView;

    /**
     * These four fields are read only in onCreate; a null or empty value leaves the layout's own
     * text in place.
     */
    public String title;
    public String content;
    public String buttonText;
    public String iconUrl;

    public View decorView;

    public WeatherDialog(@NonNull Activity context) {
        super(context, R.style.weather_dialog);
        if (context != null && context.getWindow() != null) {
            this.decorView = context.getWindow().getDecorView();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_weather);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        WeatherDialogClickListener clickListener = new WeatherDialogClickListener(this);

        blurringView = findViewById(R.id.blurring_view);
        blurringView.setOnClickListener(clickListener);
        blurringView.blurSourceView = decorView;
        blurringView.blurRadius = -1;

        titleView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.tv_content);
        iconView = findViewById(R.id.img_icon);
        confirmButton = findViewById(R.id.bt_confirm);
        // Empty values keep whatever the layout defines; for example, a null buttonText leaves the
        // button's default label.
        if(!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        if(!TextUtils.isEmpty(content)) {
            contentView.setText(content);
        }
        if(!TextUtils.isEmpty(buttonText)) {
            confirmButton.setText(buttonText);
        }

        // With no URL the icon is set to GONE, so it takes no space in the layout.
        if(!TextUtils.isEmpty(iconUrl)) {
            iconView.setVisibility(View.VISIBLE);
            DisplayUtils.loadImage(iconView, iconUrl);
        } else {
            iconView.setVisibility(View.GONE);
        }

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        super.show();
    }


    /**
     * The fields are public and set directly, with no setters. create copies whatever values they
     * hold at that moment.
     */
    public static class Builder {
        public String title;
        public String content;
        public String iconUrl;
        public String buttonText;

        public Builder() {

        }

        public WeatherDialog create(Activity context) {
            // Returns null for a null activity, so callers must check the result before calling
            // show.
            if(context == null) {
                return null;
            }

            // Each call builds a new dialog, so one builder can create several dialogs with the
            // same texts.
            WeatherDialog dialog = new WeatherDialog(context);
            dialog.title = this.title;
            dialog.content = this.content;
            dialog.iconUrl = this.iconUrl;
            dialog.buttonText = this.buttonText;

            return dialog;
        }
    }
}
