/*
 * Fills a horizontal row with one inflated cell per hour name. Each cell shows the name, a detail
 * and a conflict text. The cell at the given index is coloured red and the others dark. Every call
 * removes the previous cells first, so calling it again redraws the row.
 */
package com.fennovel.kmwnl.weight;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import lib.common.core.util.StringUtils;

import com.qiguan.handwnl.R;

/**
 * 黄历 时辰区域布局
 */
public class AlmanacHourView extends LinearLayout {

    public int currentHourPosition;

    public AlmanacHourView(Context context) {
        super(context);
        setOrientation(LinearLayout.HORIZONTAL);
    }

    public AlmanacHourView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.HORIZONTAL);
    }

    public void setHourData(String[] hourNames, String[] hourDetails, String[] conflictTexts, int currentHourPosition) {
        if (getContext() == null) {
            return;
        }
        // 保存当前时辰位置
        this.currentHourPosition = currentHourPosition;
        // 清空数据
        removeAllViews();

        // The position is stored before this check, so it is kept even when StringUtils.isEmpty
        // reports an empty array and the row stays blank. hourNames alone sets the cell count.
        if (StringUtils.isEmpty(hourNames) || StringUtils.isEmpty(hourDetails) || StringUtils.isEmpty(conflictTexts)) {
            return;
        }

        for (int i = 0; i < hourNames.length; i++) {
            // Inflated with a null parent, so the layout params are set by hand below.
            View rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_almanac_hour, null);

            TextView tvCelestialStem = rootView.findViewById(R.id.tv_celestialStem);
            TextView tvEarthlyBranch = rootView.findViewById(R.id.tv_earthlyBranch);
            TextView tvHourHate = rootView.findViewById(R.id.tv_hour_hate);

            String hourName = hourNames[i];
            // Empty entries keep the layout's default text instead of clearing it.
            if (!TextUtils.isEmpty(hourName)) {
                tvCelestialStem.setText(hourName);
            }

            // A shorter details or conflict array leaves the later cells with the default text.
            // For example, 12 names and 10 details leave cells 10 and 11 unchanged.
            if (i < hourDetails.length) {
                String hourDetail = hourDetails[i];
                if (!TextUtils.isEmpty(hourDetail)) {
                    tvEarthlyBranch.setText(hourDetail);
                }
            }

            if (i < conflictTexts.length) {
                String conflictText = conflictTexts[i];
                if (!TextUtils.isEmpty(conflictText)) {
                    tvHourHate.setText(conflictText);
                }
            }

            // A position outside 0 to hourNames.length-1, such as -1, leaves every cell in the
            // dark colour.
            tvCelestialStem.setTextColor(i == currentHourPosition ? getResources().getColor(R.color.wnl_app_red) : getResources().getColor(R.color.wnl_font_black_2));
            tvEarthlyBranch.setTextColor(i == currentHourPosition ? getResources().getColor(R.color.wnl_app_red) : getResources().getColor(R.color.wnl_font_black_2));
            tvHourHate.setTextColor(i == currentHourPosition ? getResources().getColor(R.color.wnl_app_red) : getResources().getColor(R.color.wnl_font_black_2));

            // Zero width with weight 1 splits the row evenly, so 12 names give each cell one
            // twelfth of the width.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.weight = 1;
            rootView.setLayoutParams(layoutParams);

            addView(rootView);
        }
    }

    public int getCurrentHourPosition() {
        return currentHourPosition;
    }
}
