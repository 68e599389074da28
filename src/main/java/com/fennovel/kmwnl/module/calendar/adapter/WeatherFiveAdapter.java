/*
 * Shows a row of daily weather cells, each sized so five fit across the screen. createHolder
 * builds a cell and sets its width. bindDay fills the week, date, weather text, temperature range
 * and icon from one CalendarWeatherFifteen. A click on any cell posts a "tab_weather" TextHolder
 * on the shared DisposableManager subject, whatever day was tapped.
 */
package com.fennovel.kmwnl.module.calendar.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovel.kmwnl.module.calendar.bean.CalendarTabBean;
import com.qiguan.handwnl.R;
import com.dorromex.baselib.recycler.BaseAdapter;
import com.dorromex.baselib.recycler.BaseViewHolder;

import app.data.TextHolder;
import shared.ui.helper.inflate.StringBuilderFactory;
import app.startup.BaseApplication;
import app.storage.DisposableManager;
import app.core.weather.common.WeatherIconMapper;
import app.base.common.utils.DisplayUtils;
import io.reactivex.rxjava3.subjects.Subject;

public class WeatherFiveAdapter extends BaseAdapter {
    @NonNull
    public WeatherFiveViewHolder createHolder(@NonNull ViewGroup parent) {
        View inflate = StringBuilderFactory.inflate(parent, R.layout.view_holder_weather_five_item, parent, false);
        // Usable width is the screen width in pixels less 20dp. For example, a 1080 px screen at
        // density 3 gives 1080 − 60 = 1020.
        float v = DisplayUtils.getScreenWidth(BaseApplication.instance) - DisplayUtils.dp2px(BaseApplication.instance, 20.0F);
        ViewGroup.LayoutParams layoutParams = inflate.getLayoutParams();
        // Dividing by five and rounding gives each cell its share. 1020 / 5 = 204 px, so five
        // cells fill the row exactly.
        layoutParams.width = Math.round(v / 5.0F);
        return new WeatherFiveViewHolder(inflate);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent);
    }

    /**
     * The class is static, so holders keep no reference to the adapter; everything they need comes
     * from the bound item and the singletons.
     */
    public static class WeatherFiveViewHolder extends BaseViewHolder {
        public TextView weekView, monthView, weatherView, tempView;
        public ImageView iconView;

        public WeatherFiveViewHolder(@NonNull View itemView) {
            super(itemView);
            weekView = itemView.findViewById(R.id.tv_date_week);
            monthView = itemView.findViewById(R.id.tv_date_month);
            weatherView = itemView.findViewById(R.id.tv_weather);
            tempView = itemView.findViewById(R.id.tv_temp);
            iconView = itemView.findViewById(R.id.img_weather);
        }

        @Override
        public void bind(Object obj, int position) {
            bindDay((CalendarTabBean.CalendarWeatherFifteen) obj);
        }

        @Override
        public void onItemClick(Object obj, int position) {
            CalendarTabBean.CalendarWeatherFifteen day = (CalendarTabBean.CalendarWeatherFifteen) obj;
            DisposableManager manager = DisposableManager.getInstance();
            TextHolder event = new TextHolder("tab_weather");
            Subject<Object> bus = manager.subject;
            // The subject may not exist yet; in that case the click is dropped instead of
            // throwing.
            if (bus != null) {
                bus.onNext(event);
            }
        }

        public void bindDay(CalendarTabBean.CalendarWeatherFifteen day) {
            // A null item leaves the cell showing whatever it last held.
            if (day == null) {
                return;
            }
            setText(weekView, day.getWeekDate(), "");
            setText(monthView, day.getMonthDate(), "");
            setText(weatherView, day.getWeatherText(), "");
            // The casts truncate toward zero, so 12.7 and 25.4 show as "12~25°", and −3.6 becomes
            // −3.
            int low = (int) day.getTempLow();
            int high = (int) day.getTempHigh();
            setText(tempView, low + "~" + high + "°", "");
            // WeatherIconMapper turns the weather code into a drawable resource id for the icon.
            iconView.setImageResource(WeatherIconMapper.getWeatherIcon(day.getWeatherCode()));
        }
    }
}
