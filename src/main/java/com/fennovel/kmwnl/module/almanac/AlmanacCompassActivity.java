/*
 * Shows a compass screen that highlights one of five directions for the selected day and shows
 * that direction's fixed description and almanac text. ARouter injection first sets compassType
 * from the intent. onCreate then binds the views, loads the day's ApiAllCalendarModel through the
 * CalendarManager holder and calls showDirection with it. Each of the five bottom buttons calls
 * showDirection with its own index from 0 to 4. onResume registers the CompassView as a sensor
 * listener and onPause unregisters it, so the registration follows the resume and pause pair.
 */
package com.fennovel.kmwnl.module.almanac;

import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.fennovel.kmwnl.core.db.mdoel.api.ApiAllCalendarModel;
import com.fennovel.kmwnl.core.db.mdoel.api.ApiAlmanacModel;
import com.fennovel.kmwnl.module.almanac.weight.CompassView;
import com.qiguan.handwnl.R;
import com.dorromex.baselib.base.BaseActivity;

import app.almanac.ui.CalendarManager;
import app.almanac.data.AlmanacRepository;
import app.date.DateHelper;

/**
 * Opened through ARouter at this path, and the "type" extra chooses the direction shown first.
 */
@Route(path = "/wnl/almanacCompass")
public class AlmanacCompassActivity extends BaseActivity {
    public CompassView compassView;
    public ImageView backButton;
    public TextView caiShenButton;
    public TextView xiShenButton;
    public TextView fuShenButton;
    public TextView yangGuiButton;
    public TextView yinGuiButton;
    public TextView descView;
    public TextView labelView;

    public ApiAllCalendarModel calendarModel;

    /**
     * Index from 0 to 4 of the direction to show first. Any other value leaves every compass text
     * and button unselected, and the description and label keep the layout's text.
     */
    @Autowired
    public int compassType = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before showDirection(compassType) at the end of onCreate, otherwise the intent
        // value has not yet been copied into compassType.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_almanac_compass);

        //设置状态栏
        ImmersionBar.with(this)
                .statusBarView(findViewById(R.id.wnl_status_bar_view))
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false)
                .statusBarAlpha(0f)
                .init();
        backButton = findViewById(R.id.img_back);
        compassView = findViewById(R.id.compass_view);
        caiShenButton = findViewById(R.id.tv_cai_shen_btn);
        xiShenButton = findViewById(R.id.tv_xi_shen_btn);
        fuShenButton = findViewById(R.id.tv_fu_shen_btn);
        yangGuiButton = findViewById(R.id.tv_yang_gui_btn);
        yinGuiButton = findViewById(R.id.tv_yin_gui_btn);
        descView = findViewById(R.id.tv_desc);
        labelView = findViewById(R.id.tv_label);

        backButton.setOnClickListener(v -> finish());
        // Each button passes its own index, matching the switch cases in showDirection: 0 caiShen,
        // 1 xiShen, 2 fuShen, 3 yangGui, 4 yinGui.
        caiShenButton.setOnClickListener(v -> showDirection(0));
        xiShenButton.setOnClickListener(v -> showDirection(1));
        fuShenButton.setOnClickListener(v -> showDirection(2));
        yangGuiButton.setOnClickListener(v -> showDirection(3));
        yinGuiButton.setOnClickListener(v -> showDirection(4));

        // With no holder, calendarModel stays null. showDirection then still updates the selection
        // and description but never sets the label.
        DateHelper dateHelper = CalendarManager.getInstance().getHolder();
        if (dateHelper != null) {
            calendarModel = AlmanacRepository.getInstance().getAllCalendar(dateHelper.calendar);
        }
        showDirection(compassType);
    }

    @Override
    public void onPause() {
        super.onPause();
        // sensorManager is read straight from the view and may be null, so unregistering is
        // skipped in that case. onResume uses the same check, so registering and unregistering
        // stay paired.
        SensorManager sensorManager = compassView.sensorManager;
        if (sensorManager != null) {
            sensorManager.unregisterListener(compassView);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers again on every resume, since onPause removes the same listener.
        SensorManager sensorManager = compassView.sensorManager;
        if (sensorManager != null) {
            // 3: orientation sensor, 1: game delay
            sensorManager.registerListener(compassView, sensorManager.getDefaultSensor(3), 1);
        }
    }

    /**
     * Clears all five selections on both the compass and the buttons, then selects the one for
     * type. It sets that type's fixed description and, when the day's almanac has a value for it,
     * the label. It is called from onCreate with compassType and from each button with its index.
     */
    public void showDirection(int type) {
        // Highlight the matching direction on the compass
        try {
            compassView.caiShenText.setSelected(false);
            compassView.xiShenText.setSelected(false);
            compassView.fuShenText.setSelected(false);
            compassView.yangGuiText.setSelected(false);
            compassView.yinGuiText.setSelected(false);
            switch (type) {
                case 0:
                    // bringToFront moves the chosen layout to the end of its parent's drawing
                    // order, so it draws over its sibling layouts.
                    compassView.caiShenLayout.bringToFront();
                    compassView.caiShenText.setSelected(true);
                    break;
                case 1:
                    compassView.xiShenLayout.bringToFront();
                    compassView.xiShenText.setSelected(true);
                    break;
                case 2:
                    compassView.fuShenLayout.bringToFront();
                    compassView.fuShenText.setSelected(true);
                    break;
                case 3:
                    compassView.yangGuiLayout.bringToFront();
                    compassView.yangGuiText.setSelected(true);
                    break;
                case 4:
                    compassView.yinGuiLayout.bringToFront();
                    compassView.yinGuiText.setSelected(true);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reset every button so that, for types 0 to 4, exactly one is selected after the switch
        // below.
        caiShenButton.setSelected(false);
        xiShenButton.setSelected(false);
        fuShenButton.setSelected(false);
        yangGuiButton.setSelected(false);
        yinGuiButton.setSelected(false);
        // Null when no calendar model was loaded, and then only the selection and description
        // change.
        ApiAlmanacModel almanacModel = calendarModel == null ? null : calendarModel.getAlmanac();
        switch (type) {
            case 0:
                caiShenButton.setSelected(true);
                // The description is fixed per type and is set whether or not almanac data exists.
                descView.setText("财神主管神明，在财神方位打牌、打麻将、工商开门、祭拜、求财的人能增强财运。");
                if (almanacModel != null) {
                    String caiShen = almanacModel.getCaiShen();
                    // When the direction is null the label is not touched and keeps whatever text
                    // it showed before.
                    if (caiShen != null) {
                        labelView.setText("今天的财神方位在 " + caiShen);
                    }
                }
                break;
            case 1:
                xiShenButton.setSelected(true);
                descView.setText("喜神所在的方位有利于增强人的感情运势，对于谈恋爱、找桃花运、表白的人有较大作用。");
                if (almanacModel != null) {
                    String xiShen = almanacModel.getXiShen();
                    if (xiShen != null) {
                        labelView.setText("今天的喜神方位在 " + xiShen);
                    }
                }
                break;
            case 2:
                fuShenButton.setSelected(true);
                descView.setText("福神象征多福避难、吉星高照、福大财多、寿命长，福神方位可增添福气、财运、寿元。");
                if (almanacModel != null) {
                    String fuShen = almanacModel.getFuShen();
                    if (fuShen != null) {
                        labelView.setText("今天的福神方位在 " + fuShen);
                    }
                }
                break;
            case 3:
                yangGuiButton.setSelected(true);
                descView.setText("阳贵在白天，在此方位容易求得贵人相助。");
                if (almanacModel != null) {
                    String yangGui = almanacModel.getYangGui();
                    if (yangGui != null) {
                        labelView.setText("今天的阳贵方位在 " + yangGui);
                    }
                }
                break;
            case 4:
                yinGuiButton.setSelected(true);
                descView.setText("阴贵在晚上，在此方位容易求得贵人相助。");
                if (almanacModel != null) {
                    String yinGui = almanacModel.getYinGui();
                    if (yinGui != null) {
                        labelView.setText("今天的阴贵方位在 " + yinGui);
                    }
                }
                break;
        }
    }
}
