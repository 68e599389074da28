/*
 * Shows a day-by-day weather strip for a calendar item in a horizontal list, with the name of the
 * default area beside it. Binding hands the item's weather list to a WeatherFiveAdapter that is
 * created once per holder. The city name comes from AreaRepository and does not depend on the
 * item. A click posts a TextHolder tagged "tab_weather" on the shared DisposableManager subject,
 * for whoever listens there.
 */
package com.fennovel.kmwnl.module.calendar.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.city.area.repo.AreaRepository;
import app.data.TextHolder;
import app.storage.DisposableManager;
import lib.common.core.util.StringUtils;
import MelviVio.CalendarInfo;
import com.fennovel.kmwnl.module.calendar.adapter.CalendarTabAdapter;
import com.fennovel.kmwnl.module.calendar.adapter.WeatherFiveAdapter;
import com.qiguan.handwnl.R;
import io.reactivex.rxjava3.subjects.Subject;
import weather.area.model.WeatherArea;

/**
 * 15日天气
 */
public class CalendarWeatherFifteenViewHolder extends CalendarTabAdapter.BaseCalendarViewHolder {

    public RecyclerView weatherRecycler;
    public TextView cityNameText;
    public WeatherFiveAdapter weatherAdapter;

    public CalendarWeatherFifteenViewHolder(@NonNull View itemView) {
        super(itemView);

        weatherRecycler = itemView.findViewById(R.id.recycler_weather_fifteen);
        cityNameText = itemView.findViewById(R.id.tv_city_name);

        weatherRecycler.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
        weatherAdapter = new WeatherFiveAdapter();
        weatherRecycler.setAdapter(weatherAdapter);
    }

    @Override
    public void bind(Object object, int position) {
        // The item must be a CalendarInfo or the cast fails; a null item passes the cast and is
        // handled by bindWeather.
        bindWeather((CalendarInfo)object);
    }

    @Override
    public void onItemClick(Object object, int position) {
        DisposableManager manager = DisposableManager.getInstance();
        TextHolder event = new TextHolder("tab_weather");
        Subject<Object> subject = manager.subject;
        // With no subject set, the click is silently dropped.
        if (subject != null) {
            subject.onNext(event);
        }
    }

    public void bindWeather(CalendarInfo info) {
        if (info != null) {
            // A null item or an empty weather list leaves the adapter showing whatever it held
            // from an earlier bind.
            if (!StringUtils.isEmpty(info.weatherList)) {
                if (weatherAdapter != null) {
                    weatherAdapter.setData(info.weatherList);
                }
            }
        }
        // This runs even when info is null, so the city label still refreshes.
        WeatherArea area = AreaRepository.getInstance().getDefaultArea();
        if (area != null) {
            setText(cityNameText, area.areaName, "");
        }
    }
}
