/*
 * Shows a ranking of cities by air quality. onCreate inflates the layout, styles the status bar
 * and looks up the views. It then attaches the title-bar and sort listeners and installs the list
 * adapter. Last, it requests the ranking for the default area from the weather API, working on an
 * IO thread and delivering on the main thread to the response and error consumers. The static
 * bindRankData fills the best- and worst-city headers from a CityRankBean, and needs findView to
 * have run first. The request's Disposable is kept so onDestroy can stop delivery once the screen
 * is gone.
 */
package com.dorromex.weather.module.aqi;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.qiguan.handwnl.R;
import com.dorromex.baselib.base.BaseActivity;
import com.dorromex.baselib.widget.TitleBar;
import com.dorromex.weather.module.aqi.adapter.AqiCityRankAdapter;
import com.dorromex.weather.module.aqi.bean.CityRankBean;

import app.core.weather.api.ApiClient;
import app.weather.aqi.rank.AqiRankSortClickListener;
import app.weather.aqi.rank.AqiRankTitleBarListener;
import app.weather.aqi.rank.CityRankErrorConsumer;
import app.weather.aqi.rank.CityRankResponseConsumer;
import app.city.area.repo.AreaRepository;
import weather.area.model.WeatherArea;

import java.util.Map;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

@Route(path = "/weather/cityRank")
public class AqiCityRankActivity extends BaseActivity {

    // title bar
    public TitleBar titleBar;

    // the best city
    public TextView bestCityName;
    public TextView bestCityAqi;

    // the worst city
    public TextView badCityName;
    public TextView badCityAqi;

    // city list of ranking
    public RecyclerView cityRankList;
    public AqiCityRankAdapter adapter;

    // sort the city
    public LinearLayout sortLayout;
    public boolean sortAscending;
    public ImageView sortIcon;

    /**
     * Holds the ranking request; it stays null until onCreate reaches the subscription.
     */
    private Disposable cityRankDisposable;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before findView, because every findViewById there looks inside
        // it.
        setContentView(R.layout.activity_aqi_city_rank);
        initStatusBar();
        findView();

        // listener
        titleBar.setTitleBarListener(new AqiRankTitleBarListener(this));
        // Both listeners get this activity, so they can reach its public fields such as sortIcon
        // and adapter.
        sortLayout.setOnClickListener(new AqiRankSortClickListener(this));

        cityRankList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AqiCityRankAdapter();
        cityRankList.setAdapter(adapter);

        WeatherArea defaultArea = AreaRepository.getInstance().getDefaultArea();
        Map<String, String> locationMap = defaultArea.toQueryMap();
        // The default area's query map is the only input to the request.
        // subscribeOn(Schedulers.io()) keeps the network call off the main thread.
        // observeOn(mainThread) lets the consumers touch views directly. The completion action
        // does nothing.
        cityRankDisposable = ApiClient.getInstance().getWeatherApi()
                .getCityRank(locationMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CityRankResponseConsumer(this),
                        new CityRankErrorConsumer(this), Functions.EMPTY_ACTION);
    }

    @Override
    protected void onDestroy() {
        // The null check covers an onCreate that ended before the subscription was made.
        if (cityRankDisposable != null) {
            cityRankDisposable.dispose();
        }
        super.onDestroy();
    }

    private void initStatusBar() {
        ImmersionBar.with(this)
                .statusBarView(findViewById(R.id.weather_status_bar_view))
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .init();
    }

    private void findView() {
        titleBar = findViewById(R.id.title_bar_city_rank);

        bestCityName = findViewById(R.id.tv_best_city_name);
        bestCityAqi = findViewById(R.id.tv_best_city_aqi);
        badCityName = findViewById(R.id.tv_bad_city_name);
        badCityAqi = findViewById(R.id.tv_bad_city_aqi);
        cityRankList = findViewById(R.id.recycler_city_rank);

        sortLayout = findViewById(R.id.linear_city_rank_sort);
        sortIcon = findViewById(R.id.img_city_rank_sort);
    }

    /**
     * Static and taking the activity explicitly, so code outside the class can fill the headers. A
     * null rank changes nothing. The best and worst items are handled separately, so one can be
     * shown while the other is missing.
     */
    public static void bindRankData(AqiCityRankActivity activity, CityRankBean rank) {
        if (null != rank) {
            CityRankBean.CityRankItem bestRank = rank.getBest();
            if (null != bestRank) {
                // display city name if it's not empty
                String cityName = bestRank.getCity();
                // An empty or null name leaves the previous name text as it was.
                if (!TextUtils.isEmpty(cityName)) {
                    activity.bestCityName.setText(bestRank.getCity());
                }
                // display the aqi text and aqi value
                activity.bestCityAqi.setText(bestRank.getAqiText() + " " + bestRank.getAqi());
            }
            CityRankBean.CityRankItem badRank = rank.getBad();
            if (null != badRank) {
                // display city name if it's not empty
                String cityName = badRank.getCity();
                if (!TextUtils.isEmpty(cityName)) {
                    activity.badCityName.setText(badRank.getCity());
                }
                // display the aqi text and aqi value
                activity.badCityAqi.setText(badRank.getAqiText() + " " + badRank.getAqi());
            }
        }
    }
}
