/*
 * Casts the response payload to WeatherRainBean and passes it to the attached RainView; a null
 * response or a missing view ends the call without showing anything.
 */
package app.weather.presenter;

import com.dorromex.baselib.base.http.BaseResponse;
import com.dorromex.weather.module.weather.bean.WeatherRainBean;

import app.web.holder.WebHolder;
import app.weather.view.RainView;

public class WeatherRainPresenter extends WebHolder<RainView> {
    public void onRainLoaded(BaseResponse response) throws Throwable {
        if (response == null || agent == null) {
            return;
        }
        WeatherRainBean data = (WeatherRainBean) response.data;
        agent.showRain(data);
    }
}
