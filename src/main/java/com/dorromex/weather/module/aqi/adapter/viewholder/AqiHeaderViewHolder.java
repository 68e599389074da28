/*
 * Binds the top block of the air-quality detail page: the overall AQI as a number, a label, a
 * description and a gauge, plus six pollutant readings, each with a colour swatch. bind casts the
 * row data to BaseWeatherModel and calls bindAqi, which reads AqiInfo from the model's AqiBean.
 * The detail button is wired once in the constructor and opens the /weather/aqiDetail route
 * through ARouter.
 */
package com.dorromex.weather.module.aqi.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qiguan.handwnl.R;
import com.dorromex.weather.module.aqi.bean.AqiBean;
import com.dorromex.weather.module.weather.adapter.model.BaseWeatherModel;
import com.dorromex.weather.module.weather.adapter.viewholder.BaseWeatherViewHolder;
import com.dorromex.weather.weight.AqiView;

import app.storage.DimenUtils;
import app.core.weather.common.AirQualityIndex;

/**
 * 空气质量详情界面HeaderView
 */
public class AqiHeaderViewHolder extends BaseWeatherViewHolder {

    public AqiView aqiView;
    public TextView aqiValue;
    public TextView aqiText;
    public TextView aqiDesc;
    public TextView pm25Text;
    public TextView pm10Text;
    public TextView so2Text;
    public TextView o3Text;
    public TextView no2Text;
    public TextView coText;
    public View pm25Color;
    public View pm10Color;
    public View so2Color;
    public View o3Color;
    public View no2Color;
    public View coColor;
    public TextView aqiDetailButton;

    public AqiHeaderViewHolder(@NonNull View itemView) {
        super(itemView);

        aqiView = itemView.findViewById(R.id.aqi_view);
        aqiValue = itemView.findViewById(R.id.tv_aqi_value);
        aqiText = itemView.findViewById(R.id.tv_aqi_text);
        aqiDesc = itemView.findViewById(R.id.tv_aqi_desc);
        pm25Text = itemView.findViewById(R.id.tv_pm25);
        pm10Text = itemView.findViewById(R.id.tv_pm10);
        so2Text = itemView.findViewById(R.id.tv_so2);
        o3Text = itemView.findViewById(R.id.tv_o3);
        no2Text = itemView.findViewById(R.id.tv_no2);
        coText = itemView.findViewById(R.id.tv_co);
        pm25Color = itemView.findViewById(R.id.view_color_pm25);
        pm10Color = itemView.findViewById(R.id.view_color_pm10);
        so2Color = itemView.findViewById(R.id.view_color_so2);
        o3Color = itemView.findViewById(R.id.view_color_o3);
        no2Color = itemView.findViewById(R.id.view_color_no2);
        coColor = itemView.findViewById(R.id.view_color_co);
        aqiDetailButton = itemView.findViewById(R.id.tv_aqi_detail);

        // The listener can be set once here because the route carries no row data, so it is the
        // same for every bind.
        aqiDetailButton.setOnClickListener(view -> ARouter.getInstance().build("/weather/aqiDetail")
                .navigation());
    }

    @Override
    public void bind(Object data, int index) {
        BaseWeatherModel model = (BaseWeatherModel) data;
        bindAqi(model);
    }

    public void bindAqi(BaseWeatherModel model) {
        // A missing model, bean or AqiInfo returns early and leaves every view showing the values
        // from its previous bind.
        if (model == null || model.getAqiBean() == null) {
            return;
        }
        AqiBean.AqiInfo aqiInfo = model.getAqiBean().getAqiInfo();
        if (aqiInfo == null) {
            return;
        }
        // The cast to int drops the fraction, so an AQI of 87.9 shows as 87, while the gauge below
        // gets the full value.
        setText(aqiValue,String.valueOf((int) aqiInfo.getAqi()),"");
        setText(aqiText, aqiInfo.getAqiText(),"");
        aqiView.setAqiValue(aqiInfo.getAqi());//控件是通过方法进行设置的
        setText(aqiDesc,aqiInfo.getAqiDesc(),"");
        // Each pollutant is truncated toward zero in the same way, e.g. a reading of 0.8 displays
        // as 0.
        setText(pm25Text,String.valueOf((int) aqiInfo.getPm25()),"");
        setText(pm10Text,String.valueOf((int) aqiInfo.getPm10()),"");
        setText(so2Text,String.valueOf((int) aqiInfo.getSo2()),"");
        setText(o3Text,String.valueOf((int) aqiInfo.getO3()),"");
        setText(no2Text,String.valueOf((int) aqiInfo.getNo2()),"");
        setText(coText,String.valueOf((int) aqiInfo.getCo()),"");


        // The colour is chosen from the pollutant kind and its full reading, not the truncated
        // number shown beside it.
        pm25Color.setBackground(DimenUtils.getPollutantDrawable(AirQualityIndex.PM25, aqiInfo.getPm25()));//没有TextView，不能用setTextOrDefault设置
        pm10Color.setBackground(DimenUtils.getPollutantDrawable(AirQualityIndex.PM10, aqiInfo.getPm10()));
        so2Color.setBackground(DimenUtils.getPollutantDrawable(AirQualityIndex.SO2, aqiInfo.getSo2()));
        o3Color.setBackground(DimenUtils.getPollutantDrawable(AirQualityIndex.O3, aqiInfo.getO3()));
        no2Color.setBackground(DimenUtils.getPollutantDrawable(AirQualityIndex.NO2, aqiInfo.getNo2()));
        coColor.setBackground(DimenUtils.getPollutantDrawable(AirQualityIndex.CO, aqiInfo.getCo()));
    }
}
