/*
 * Reacts to the weather pager landing on a new page. onPageSelected runs four steps in order.
 * First it posts the page's cached real-time weather code and night flag to the tab fragment's
 * uiHandler. Then it tells the presenter's view which area was picked and makes that area the
 * repository default. Last, it shows or hides the location tip for that default, which is why the
 * default must be updated before the tip check reads it back.
 */
package app.weather.home.ui;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import lib.common.core.util.StringUtils;

import com.dorromex.weather.module.weather.WeatherPageFragment;
import com.dorromex.weather.module.weather.WeatherTabFragment;
import com.dorromex.weather.module.weather.adapter.WeatherTabAdapter;
import com.dorromex.weather.module.weather.bean.WeatherBean;

import app.storage.GsonUtils;
import app.city.area.repo.AreaRepository;
import weather.area.model.WeatherArea;
import app.weather.presenter.WeatherPagerPresenter;
import app.weather.view.WeatherPageView;
import app.web.holder.WebHolder;
import app.web.holder.WebHost;

import app.prefs.KeyValueStore;
import app.storage.DimenUtils;

import java.util.List;

public class WeatherPageChangeListener implements ViewPager.OnPageChangeListener {
    public final WeatherTabFragment tabFragment;
    public WeatherPageChangeListener(WeatherTabFragment fragment) {
        this.tabFragment=fragment;
    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        WeatherTabAdapter weatherTabAdapter = this.tabFragment.adapter;
        if (weatherTabAdapter != null) {
            WeatherPageFragment currentPage = weatherTabAdapter.getItem(position);;
            if (currentPage != null) {
                WeatherArea weatherArea = currentPage.area;
                if (weatherArea!=null){
                    // The cache key is the prefix plus the area's areaFullName. A missing entry
                    // yields an empty string, and then no message is sent.
                    String json = KeyValueStore.getInstance().getString("sp_key_weather_data" + weatherArea.areaFullName, "");
                    if (!TextUtils.isEmpty(json)){
                        WeatherBean cache = GsonUtils.fromJson(json, WeatherBean.class);;
                        if (cache !=null && cache.getWeatherRealTime()!=null){
                            Handler handler = this.tabFragment.uiHandler;
                            // The message uses what 100, with arg1 as the weather code and arg2 as
                            // the night flag. It is sent only when the cache holds real-time data.
                            handler.sendMessage(Message.obtain(handler, 100, cache.getWeatherRealTime().getWeatherCode(),cache.getWeatherRealTime().getIsNight()));
                        }
                    }
                }
            }
        }

        WebHolder holder = this.tabFragment.presenter;
        if (holder != null) {
            // The presenter is cast to WeatherPagerPresenter, so any other WebHolder type would
            // throw here.
            WeatherPagerPresenter presenter = (WeatherPagerPresenter) holder;
            // The bounds check keeps position inside the presenter's areas; with 3 areas, for
            // example, only positions 0 to 2 reach showItemClick.
            if (!StringUtils.isEmpty(presenter.areas) && position >= 0 && position <= presenter.areas.size() - 1) {
                WeatherArea selectedArea = presenter.areas.get(position);
                WebHost pageView = presenter.agent;
                if (pageView != null) {
                    ((WeatherPageView) pageView).showItemClick(selectedArea, position);
                }
            }
        }

        AreaRepository repository = AreaRepository.getInstance();
        if (position >= 0) {
            // The default is taken from the repository's full list, not the presenter's, and stays
            // unchanged when position is past its end.
            List<WeatherArea> areas = repository.getAllAreas();
            if (!StringUtils.isEmpty(areas)) {
                if (areas.size() > position) {
                    repository.defaultArea = areas.get(position);
                }
            }
        }

        // 定位城市：提示定位权限或定位服务未开启
        WeatherArea currentArea = AreaRepository.getInstance().getDefaultArea();
        // The fine-location permission is checked before the location service, so a missing
        // permission wins when both are off. A default that is absent or not a location city hides
        // the tip.
        if (currentArea != null && currentArea.isLocationCity()) {
            if (!tabFragment.pageEventHelper.isGranted("android.permission.ACCESS_FINE_LOCATION")) {
                tabFragment.titleTips.setText("\u672a\u5f00\u542f\u5b9a\u4f4d\u6743\u9650");
                tabFragment.titleTips.setVisibility(View.VISIBLE);
            } else if (!DimenUtils.isLocationEnabled(tabFragment.getActivity())) {
                tabFragment.titleTips.setText("\u672a\u5f00\u542f\u5b9a\u4f4d\u670d\u52a1");
                tabFragment.titleTips.setVisibility(View.VISIBLE);
            } else {
                tabFragment.titleTips.setVisibility(View.GONE);
            }
        } else {
            tabFragment.titleTips.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
