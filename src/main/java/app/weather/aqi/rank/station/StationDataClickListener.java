/*
 * Expands or collapses the station-data row of the AQI list by toggling the view holder's expanded
 * flag, then updates its stations from the row's AqiBean.
 */
package app.weather.aqi.rank.station;

import android.view.View;

import com.dorromex.weather.module.aqi.adapter.viewholder.AqiStationDataViewHolder;
import com.dorromex.weather.module.aqi.bean.AqiBean;
import com.dorromex.weather.module.weather.adapter.model.BaseWeatherModel;

import java.util.List;

public class StationDataClickListener implements View.OnClickListener {

    public final AqiStationDataViewHolder holder;
    public final BaseWeatherModel model;

    public StationDataClickListener(AqiStationDataViewHolder holder, BaseWeatherModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        // The flag flips even when the AqiBean is null, but then updateStations is not called.
        holder.expanded = !holder.expanded;
        AqiBean aqiBean = model.getAqiBean();
        if (aqiBean != null) {
            List<AqiBean.StationData> stationDatas = aqiBean.getStationData();
            holder.updateStations(stationDatas);
        }
    }
}
