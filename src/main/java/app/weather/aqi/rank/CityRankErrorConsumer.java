/*
 * Receives errors from the city-ranking request for the ranking activity. accept takes the
 * Throwable and does not change the screen.
 */
package app.weather.aqi.rank;

import com.dorromex.weather.module.aqi.AqiCityRankActivity;

import io.reactivex.rxjava3.functions.Consumer;

public class CityRankErrorConsumer implements Consumer<Throwable> {

    public final AqiCityRankActivity activity;

    public CityRankErrorConsumer(AqiCityRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Throwable throwable) throws Throwable {

    }
}
