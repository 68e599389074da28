/*
 * View contract, extending WebHost, that receives the page fragments to display and is told which
 * area was clicked, along with its position.
 */
package app.weather.view;

import com.dorromex.weather.module.weather.WeatherPageFragment;

import java.util.List;

import app.web.holder.WebHost;
import weather.area.model.WeatherArea;

public interface WeatherPageView extends WebHost {
    void showPages(List<WeatherPageFragment> fragments);

    void showItemClick(WeatherArea area, int position);
}
