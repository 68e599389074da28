/*
 * Fills one row of the air-quality page with a city ranking: the cleanest and the most polluted
 * city, each with its AQI label and value, plus this city's place out of all ranked cities. bind
 * casts the row data to BaseWeatherModel and passes it to bindCityRank, which reads the ranking
 * from the model's AqiBean. Tapping the row opens the /weather/cityRank route through ARouter.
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

public class AqiCityRankViewHolder extends BaseWeatherViewHolder {

    public TextView rankText;
    public TextView bestCityName;

    public TextView bestCityAqi;
    public TextView badCityName;
    public TextView badCityAqi;

    public AqiCityRankViewHolder(@NonNull View itemView) {
        super(itemView);
        rankText = itemView.findViewById(R.id.tv_city_rank);
        bestCityName = itemView.findViewById(R.id.tv_best_city_name);
        bestCityAqi = itemView.findViewById(R.id.tv_best_city_aqi);
        badCityName = itemView.findViewById(R.id.tv_bad_city_name);
        badCityAqi = itemView.findViewById(R.id.tv_bad_city_aqi);
    }

    @Override
    public void onItemClick(Object data, int index) {
        BaseWeatherModel model = (BaseWeatherModel) data;
        // The navigation carries no extras, so the ranking screen gets no city or value from this
        // row.
        ARouter.getInstance().build("/weather/cityRank")
                .navigation();
    }

    @Override
    public void bind(Object data, int index) {
        BaseWeatherModel model = (BaseWeatherModel) data;
        bindCityRank(model);
    }

    public void bindCityRank(BaseWeatherModel model) {
        // A missing model, bean or ranking returns early and leaves the views as they were, so a
        // recycled row keeps its earlier text.
        if (model== null || model.getAqiBean() == null){
            return;
        }
        AqiBean.CityRank cityRank = model.getAqiBean().getCityRank();
        if (cityRank ==null){
            return;
        }
        AqiBean.CityRank.CityRankItem cityBest = cityRank.getCityBest();
        if (cityBest !=null){
            setText(bestCityName, cityBest.getCity(),"");
            // The label and the number are joined by one space, e.g. a label plus an AQI of 35
            // reads "<label> 35".
            setText(bestCityAqi,cityBest.getAqiText()+" "+cityBest.getAqi(),"");
        }
        AqiBean.CityRank.CityRankItem cityBad = cityRank.getCityBad();
        if (cityBad!=null){
            setText(badCityName, cityBad.getCity(),"");
            setText(badCityAqi,cityBad.getAqiText()+" "+cityBad.getAqi(),"");
        }
        // Shown as place/total, e.g. 12 and 168 give 12/168; this line runs even when neither the
        // best nor the worst city is present.
        setText(rankText,cityRank.getRankingNow()+"/"+cityRank.getRankingAll(),"");
    }
}
