/*
 * A FrameLayout that inflates view_warning and cycles a list of weather warnings through its
 * LooperView, advancing every five seconds. Tapping an item opens a dialog built from that
 * warning. setLooperData replaces the items and tells the LooperView to refresh.
 */
package com.dorromex.weather.module.weather.weight;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qiguan.handwnl.R;
import com.dorromex.weather.module.weather.bean.WeatherBean;
import com.dorromex.weather.weight.looper.LooperView;

import app.weather.dialog.WeatherDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class WeatherWarningView extends FrameLayout {

    public LooperView looperView;

    public WarningAdapter adapter;

    /**
     * Adds nothing to LooperView.LooperAdapter beyond fixing the item type to WeatherBean.Warning.
     */
    public static class WarningAdapter extends LooperView.LooperAdapter<WeatherBean.Warning> {

    }

    public WeatherWarningView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public WeatherWarningView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Both constructors call this, so looperView and adapter are set before any setLooperData
     * call.
     */
    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_warning, this);
        looperView = findViewById(R.id.looper_view);

        adapter = new WarningAdapter();
        looperView.setAdapter(adapter);

        // Five seconds becomes 5000 ms between items.
        looperView.setLoopDuration(TimeUnit.SECONDS.toMillis(5));

        adapter.listener = this::showWarningDialog;
    }

    public void showWarningDialog(WeatherBean.Warning warning, int position) {
        // Building the dialog needs an Activity, so taps are ignored when the view's Context is
        // anything else.
        if (getContext() instanceof Activity) {
            StringBuilder sb = new StringBuilder();
            // A null or empty type or level is skipped. For example, type "暴雨" with level "橙色"
            // gives the title "暴雨橙色预警", and with both empty the title is just "预警". The position
            // argument is not used.
            if (!TextUtils.isEmpty(warning.getType())) {
                sb.append(warning.getType());
            }
            if (!TextUtils.isEmpty(warning.getLevel())) {
                sb.append(warning.getLevel());
            }
            sb.append("预警");

            WeatherDialog.Builder builder = new WeatherDialog.Builder();
            builder.title = sb.toString();
            builder.content = warning.getDescription();
            builder.buttonText = "我知道了";
            builder.create((Activity) getContext()).show();
        }
    }

    public void setLooperData(List<WeatherBean.Warning> items) {
        if (adapter != null) {
            // The list is created on first use and then cleared in place rather than replaced. A
            // null argument leaves it empty.
            if (adapter.items == null) {
                adapter.items = new ArrayList<>();
            }
            adapter.items.clear();
            if (items != null) {
                adapter.items.addAll(items);
            }
            adapter.observable.notifyChanged();
        }
    }
}
