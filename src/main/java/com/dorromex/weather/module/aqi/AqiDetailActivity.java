/*
 * Shows a fixed AQI detail page. onCreate inflates the layout, gives it a white status bar with
 * dark icons, and finds the back button and title. It then sets the title to "AQI" and makes the
 * back button close the page. initTitleBar has to run after findView because it uses the fields
 * findView assigns.
 */
package com.dorromex.weather.module.aqi;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.qiguan.handwnl.R;
import com.dorromex.baselib.base.BaseActivity;

/**
 * AQI detail page.
 */
@Route(path = "/weather/aqiDetail")
public class AqiDetailActivity extends BaseActivity {

    public ImageView backButton;
    public TextView titleText;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aqi_detail);
        initStatusBar();
        findView();
        initTitleBar();

    }

    private void initStatusBar() {
        ImmersionBar.with(this)
                .statusBarView(findViewById(R.id.weather_status_bar_view))
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .init();
    }

    private void findView() {
        backButton = findViewById(R.id.img_weather_title_back);
        titleText = findViewById(R.id.tv_weather_title_txt);
    }

    /**
     * Sets a fixed title and makes the back button call finish().
     */
    private void initTitleBar() {
        titleText.setText("AQI");
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ends only this activity, so the screen beneath it in the back stack shows again.
                AqiDetailActivity.this.finish();
            }
        });
    }
}
