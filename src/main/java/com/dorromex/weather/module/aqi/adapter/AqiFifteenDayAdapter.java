/*
 * Adapter for daily AQI columns. Each item is sized to a fifth of the screen width minus 20dp, so
 * five columns fill the width. Binding styles the column by the day's type, shows the week and
 * month dates, the AQI as a whole number with its level, and a colored bar. The bar is rounded at
 * the top and grows taller as the AQI rises.
 */
package com.dorromex.weather.module.aqi.adapter;

import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qiguan.handwnl.R;
import com.dorromex.baselib.recycler.BaseAdapter;
import com.dorromex.baselib.recycler.BaseViewHolder;
import com.dorromex.weather.module.aqi.bean.AqiBean;

import app.base.common.utils.DisplayUtils;
import app.startup.BaseApplication;
import app.storage.DimenUtils;

public class AqiFifteenDayAdapter extends BaseAdapter {

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createFifteenDayViewHolder(parent);
    }

    @NonNull
    public AqiFifteenDayAdapter.AqiFifteenDayViewHolder createFifteenDayViewHolder(@NonNull ViewGroup parent) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_aqi_fifteen_item, parent, false);
        // Worked example: a 1080px screen where 20dp is 60px gives 1020px in total, and 1020 / 5 =
        // 204px per column.
        float totalWidth = DisplayUtils.getScreenWidth(BaseApplication.appContext) - DisplayUtils.dp2px(BaseApplication.appContext, 20);
        float width = totalWidth / 5.0f;
        // Inflating with the parent and attachToRoot false gives the view layout params from the
        // parent, so this is not null.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Rounds to whole pixels, e.g. 204.4 becomes 204.
        layoutParams.width = Math.round(width);
        return new AqiFifteenDayViewHolder(view);
    }

    public static class AqiFifteenDayViewHolder extends BaseViewHolder {

        /**
         * date in week
         */
        public TextView weekText;

        /**
         * date in month
         */
        public TextView monthText;

        /**
         * aqi value
         */
        public TextView aqiText;

        /**
         * aqi level
         */
        public TextView levelText;

        /**
         * aqi chart bar, colored and sized by the aqi value.
         */
        public View chartView;

        public AqiFifteenDayViewHolder(@NonNull View itemView) {
            super(itemView);
            weekText = itemView.findViewById(R.id.tv_date_week);
            monthText = itemView.findViewById(R.id.tv_date_month);
            aqiText = itemView.findViewById(R.id.tv_aqi);
            levelText = itemView.findViewById(R.id.tv_aqi_level);
            chartView = itemView.findViewById(R.id.view_aqi_chart_view);
        }

        @Override
        public void bind(Object data, int position) {
            // data must be an AqiDay or the cast throws. bindDay skips null.
            bindDay((AqiBean.AqiDay) data);
        }

        /**
         * bind the data.
         */
        public void bindDay(AqiBean.AqiDay day) {

            if (null != day) {
                // 1. item style by day type.
                int type = day.getType();
                // Type 2 is drawn at half opacity on a transparent background, type 1 on the
                // gradient background, and any other type at full opacity on a transparent
                // background. Every branch sets both alpha and background, so a recycled view
                // never keeps the style of its previous day.
                if (type == 2) {
                    itemView.setAlpha(0.5f);
                    itemView.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.transparent));
                } else if (type == 1) {
                    itemView.setAlpha(1.0f);
                    itemView.setBackgroundResource(R.drawable.shape_gradient_item_bg_vertical);
                } else {
                    itemView.setAlpha(1.0f);
                    itemView.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.transparent));
                }

                // 2. display the date.
                setText(weekText, day.getDateWeek(), "");
                setText(monthText, day.getDateMonth(), "");

                // 3. display the aqi value and aqi text level.
                setText(aqiText, String.valueOf((int) day.getAqi()), "");
                setText(levelText, day.getAqiText(), "");

                levelText.setBackground(DimenUtils.getAqiBackground(day.getAqi()));

                // 4. display the chart view, adjust the chart view height.
                float aqiValue = day.getAqi();
                int chartViewBackgroundColor = DimenUtils.getAqiColor(aqiValue);
                // A new drawable for each bind keeps bars from sharing one color or shape.
                GradientDrawable background = new GradientDrawable();
                background.setShape(GradientDrawable.RECTANGLE);
                background.setColor(chartViewBackgroundColor);

                float topRadius = 10;
                float bottomRadius = 0;
                // [ 左上角， 右上角， 右下角， 左下角]
                float[] radius = {topRadius, topRadius, topRadius, topRadius, bottomRadius, bottomRadius, bottomRadius, bottomRadius};
                background.setCornerRadii(radius);
                chartView.setBackground(background);

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) chartView.getLayoutParams();
                int height = DisplayUtils.dp2px(itemView.getContext(), 25);
                // The height is 25dp plus that amount scaled by AQI/500. If 25dp is 75px and AQI
                // is 200, the height is 75 + (int)(75 × 0.4) = 105px. AQI 0 gives 75px and 500
                // gives 150px. Nothing caps values above 500.
                int dest = height + (int) (height * (aqiValue / 500f));
                layoutParams.height = dest;
                // Setting the params again makes the view lay out with the new height.
                chartView.setLayoutParams(layoutParams);
            }
        }
    }
}
