/*
 * Shows a swipeable pager of per-city weather pages with a dot indicator, a city title bar, and a
 * background image plus looping Lottie animation chosen by weather code and day/night. Events
 * arrive through DisposableManager subscriptions keyed by this fragment: scroll offset, city
 * change, add-city dialog, background change and collapse mode. Each event restyles the bar,
 * selects a tab or redraws the background. Background changes and animation pause/resume are
 * posted through uiHandler as messages 100 and 101 rather than run directly. The status bar style
 * depends on two shared flags, isLightBg and titleBarMode. onDestroy disposes every subscription
 * made in initListener.
 */
package com.dorromex.weather.module.weather;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.gyf.immersionbar.ImmersionBar;
import com.qiguan.handwnl.R;
import com.dorromex.baselib.base.mvp.BaseMvpFragment;
import com.dorromex.weather.module.weather.adapter.WeatherTabAdapter;
import com.dorromex.weather.weight.EnableScrollViewPager;
import com.dorromex.weather.weight.ViewPagerDotIndicator;

import app.startup.BaseApplication;
import app.web.holder.WebHolder;
import app.storage.DimenUtils;
import app.storage.DisposableManager;
import app.city.area.repo.AreaRepository;
import weather.area.model.WeatherArea;
import app.weather.model.holder.BoolHolder;
import app.weather.model.holder.IntHolder;
import app.weather.model.holder.IntPairHolder;
import app.weather.model.holder.ModeHolder;
import app.weather.model.holder.OffsetHolder;
import app.weather.model.holder.StateHolder;
import app.weather.home.ui.WeatherPageChangeListener;
import app.weather.presenter.CitySelectionCallbacks;
import app.weather.presenter.WeatherPagerPresenter;
import app.weather.view.WeatherPageView;
import e.a0.location.LocationManager;
import app.weather.pager.DotPageChangeListener;
import app.weather.dialog.LocationFailDialog;
import app.stats.event.AnalyticsEvents;
import app.permission.request.PageEventHelper;
import app.base.common.utils.DisplayUtils;

import io.reactivex.rxjava3.subjects.Subject;

import lib.common.core.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Most view fields below stay null until initView runs, and the event handlers use them directly,
 * so initView must run before initListener's subscriptions can deliver anything.
 */
public class WeatherTabFragment extends BaseMvpFragment implements WeatherPageView {

    /**
     * The annotation only silences the lint warning about holding a fragment in a static field;
     * onDestroy sets the field back to null.
     */
    @SuppressLint("StaticFieldLeak")
    public static WeatherTabFragment instance;
    public WeatherTabAdapter adapter;
    /**
     * Set to true on every onPause, whatever the visibility, and reset on every onResume, so it is
     * true only between a pause and the next resume.
     */
    public boolean pausedWhileVisible = false;
    public LottieAnimationView lottieView;

    public RelativeLayout bgLayout;
    public EnableScrollViewPager viewPager;
    public ViewPagerDotIndicator dotIndicator;
    public RelativeLayout cityContainer;
    public ImageView addCityIcon;
    public TextView cityText;
    public PageEventHelper pageEventHelper;
    public TextView newsCityTitle;
    public TextView backText;
    public ImageView backIcon;
    public ImageView locationIcon;
    public TextView titleTips;
    /**
     * True once the page has scrolled past the threshold in onScrollChanged; together with
     * titleBarMode it picks dark status-bar text on a white bar.
     */
    public boolean isLightBg;
    /**
     * True while the ModeHolder event says COLLAPSED, when the news title layout replaces the city
     * bar and swiping between cities is off.
     */
    public boolean titleBarMode;
    public RelativeLayout newsTitleLayout;
    /**
     * Starting at -1 makes the first updateBackground call always differ from the remembered pair,
     * so the first background is always drawn.
     */
    public int lastWeatherCode = -1;
    public int lastDayNight = -1;

    /**
     * Handler built from a callback on the thread that creates the fragment; what 100 carries
     * weather code and day/night in arg1/arg2, and what 101 carries a boxed Boolean hidden flag in
     * obj.
     */
    public final Handler uiHandler = new Handler(msg -> {
        switch (msg.what) {
            case 100:
                updateBackground(msg.arg1, msg.arg2);
                break;
            case 101:
                // The cast expects the Boolean that onHiddenChanged, onPause and onResume box into
                // obj; any exception from the cast or from Lottie is printed and the message is
                // dropped.
                try {
                    playAnimation((Boolean) msg.obj);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
        // Returning false lets Handler fall through to its own handleMessage, which this plain
        // Handler leaves as a no-op.
        return false;
    });

    // 添加城市点击
    public static void onAddCityClick(View v) {
        // The click is logged to analytics first, so it is counted even when no subject exists to
        // receive the event.
        DimenUtils.onEvent(AnalyticsEvents.V_WEATHER_ADD_CITY_CLICK);
        DisposableManager manager = DisposableManager.getInstance();
        BoolHolder event = new BoolHolder(true);
        Subject<Object> subject = manager.subject;
        // The subject lives on the shared DisposableManager and may be null; the BoolHolder(true)
        // event is then silently discarded.
        if (subject != null) {
            subject.onNext(event);
        }
    }

    /**
     * Other methods cast presenter straight to WeatherPagerPresenter, so this factory has to keep
     * returning that type.
     */
    @Override
    public WebHolder createPresenter() {
        return new WeatherPagerPresenter();
    }

    public final void updateStatusBar() {
        // getView() is null before the view is created and after it is destroyed; then the call
        // returns without touching the activity's status bar.
        if (getView() != null) {
            // The status bar belongs to the whole activity. Light background or collapsed title
            // gives dark text on white; otherwise the bar is transparent with alpha 0 over the
            // weather background, bound to the weather_status_bar_view placeholder.
            ImmersionBar.with(getActivity())
                    .statusBarView(getView().findViewById(R.id.weather_status_bar_view))
                    .statusBarDarkFont(isLightBg || titleBarMode)
                    .statusBarAlpha(0.0f)
                    .statusBarColor(isLightBg || titleBarMode ? R.color.white : R.color.transparent)
                    .init();
        }
    }

    public void onScrollChanged(OffsetHolder holder) throws Throwable {
        if (holder == null) {
            return;
        }
        int scrollOffset = holder.offset;
        // The threshold is screen height minus 300 dp. On a 2340 px screen where 300 dp is 900 px
        // it is 1440 px: an offset of 1500 turns the bar white with dark text and icons, while
        // 1400 keeps it transparent with white ones.
        if (scrollOffset > (DisplayUtils.getScreenHeight(BaseApplication.instance) - DisplayUtils.dp2px(BaseApplication.instance, 300.0f))) {
            cityContainer.setBackgroundResource(R.color.white);
            cityText.setTextColor(DimenUtils.getColor(R.color.font_app_1));
            locationIcon.setColorFilter(DimenUtils.getColor(R.color.font_app_1));
            addCityIcon.setColorFilter(DimenUtils.getColor(R.color.font_app_1));
            isLightBg = true;
        } else {
            cityContainer.setBackgroundResource(R.color.transparent);
            cityText.setTextColor(DimenUtils.getColor(R.color.font_white_1));
            locationIcon.setColorFilter(DimenUtils.getColor(R.color.white));
            addCityIcon.setColorFilter(DimenUtils.getColor(R.color.white));
            isLightBg = false;
        }
        // A hidden tab still records isLightBg but leaves the activity's status bar alone;
        // onHiddenChanged applies the recorded state when the tab is shown again.
        if (!isHidden()) {
            updateStatusBar();
        }
    }

    public void onCityChanged(IntHolder event) throws Throwable {
        // The default area is read before any reload, and its full name is then looked up in the
        // freshly fetched list, so the index matches the list the pages were built from.
        WeatherArea area = AreaRepository.getInstance().getDefaultArea();
        // Values 2 and 3 also rebuild the pages from every stored area; any other value only
        // reselects the tab.
        if (event.value == 2 || event.value == 3) {
            List<WeatherArea> weatherAreas = AreaRepository.getInstance().getAllAreas();
            ((WeatherPagerPresenter) presenter).showAreas(weatherAreas);
        }
        if (area != null) {
            // 查找默认城市在列表中的位置，找不到时为 0
            AreaRepository repository = AreaRepository.getInstance();
            String fullName = area.areaFullName;
            // Falls back to tab 0 when the default area has no full name, the list is empty, or no
            // item matches.
            int setTab = 0;
            if (!TextUtils.isEmpty(fullName)) {
                List<WeatherArea> areas = repository.getAllAreas();
                if (!StringUtils.isEmpty(areas)) {
                    for (int index = 0; index < areas.size(); index++) {
                        WeatherArea item = areas.get(index);
                        // Null items are skipped and the first equal full name wins. With areas A,
                        // B, C and a default whose full name equals B's, setTab becomes 1.
                        if (item != null && TextUtils.equals(fullName, item.areaFullName)) {
                            setTab = index;
                            break;
                        }
                    }
                }
            }
            // Runs only when a default area exists; with none, the current tab is left as it was.
            viewPager.setCurrentItem(setTab);
        }
    }

    public void onShowAddCityDialog(StateHolder event) throws Throwable {
        // Shown only when the event is null or not active and no areas are stored at all; with any
        // stored city nothing happens.
        if ((event == null || !event.isActive()) && StringUtils.isEmpty(AreaRepository.getInstance().getAllAreas())) {
            if (presenter != null) {
                WeatherPagerPresenter pagerPresenter = (WeatherPagerPresenter) presenter;
                // The dialog needs a live activity as its context, so a null or finishing activity
                // skips it.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    LocationFailDialog dialog = new LocationFailDialog(getActivity());
                    if (!dialog.isShowing()) {
                        // The listener is attached before show() so that callbacks from the dialog
                        // reach the presenter and this fragment.
                        dialog.listener = new CitySelectionCallbacks(pagerPresenter, this);
                        dialog.show();
                    }
                }
            }
        }
    }

    public void onBackgroundChanged(IntPairHolder event) throws Throwable {
        if (event != null) {
            // first becomes arg1 (weather code) and second becomes arg2 (day/night); the redraw
            // then happens when uiHandler's looper handles message 100, not inside the subscriber.
            uiHandler.sendMessage(Message.obtain(uiHandler, 100, event.first, event.second));
        }
    }

    public final void updateBackground(int weatherCode, int dayNight) {
        // Skips the redraw when the code equals the last one and either the day/night value also
        // matches or bgLayout is still null. For example, a repeat call with (10, 1) after (10, 1)
        // does nothing, while (10, 0) redraws.
        if (lastWeatherCode == weatherCode && (lastDayNight == dayNight || bgLayout == null)) {
            return;
        }
        // The pair is stored before drawing, so a later failure in the Lottie part does not cause
        // a repeat call with the same pair to be drawn again.
        lastWeatherCode = weatherCode;
        lastDayNight = dayNight;
        // Only 1 means night; 0, -1 or any other value picks the day image.
        boolean isNight = dayNight == 1;
        int bgResId;

        // Each commented case has a day and a night image. For example, code 10 at dayNight 1
        // gives w_bg_moderate_rain_night.
        switch (weatherCode) {
            case 0: // 晴
                bgResId = isNight ? R.mipmap.w_bg_clear_night : R.mipmap.w_bg_clear_day;
                break;
            case 1:
                bgResId = isNight ? R.mipmap.w_bg_clear_night : R.mipmap.w_bg_clear_day;
                break;
            case 3:
            case 4: // 多云
                bgResId = isNight ? R.mipmap.w_bg_cloudy_night : R.mipmap.w_bg_cloudy_day;
                break;
            case 5:
                bgResId = isNight ? R.mipmap.w_bg_shade_night : R.mipmap.w_bg_shade_day;
                break;
            case 25: // 轻度霾
                bgResId = isNight ? R.mipmap.w_bg_light_haze_night : R.mipmap.w_bg_light_haze_day;
                break;
            case 26: // 中度霾
                // Cases 26, 27, 22 and 20 use their day image whether or not isNight is set.
                bgResId = R.mipmap.w_bg_moderate_haze_day;
                break;
            case 27: // 重度霾
                bgResId = R.mipmap.w_bg_heavy_haze_day;
                break;
            case 9: // 小雨
                bgResId = isNight ? R.mipmap.w_bg_light_rain_night : R.mipmap.w_bg_light_rain_day;
                break;
            case 10: // 中雨
                bgResId = isNight ? R.mipmap.w_bg_moderate_rain_night : R.mipmap.w_bg_moderate_rain_day;
                break;
            case 11: // 大雨
                bgResId = isNight ? R.mipmap.w_bg_heavy_rain_night : R.mipmap.w_bg_heavy_rain_day;
                break;
            case 12: // 暴雨
                bgResId = isNight ? R.mipmap.w_bg_storm_rain_night : R.mipmap.w_bg_storm_rain_day;
                break;
            case 22: // 雾
                bgResId = R.mipmap.w_bg_fog_day;
                break;
            case 15: // 小雪
                bgResId = isNight ? R.mipmap.w_bg_light_snow_night : R.mipmap.w_bg_light_snow_day;
                break;
            case 16: // 中雪
                bgResId = isNight ? R.mipmap.w_bg_moderate_snow_night : R.mipmap.w_bg_moderate_snow_day;
                break;
            case 17: // 大雪
                bgResId = isNight ? R.mipmap.w_bg_heavy_snow_night : R.mipmap.w_bg_heavy_snow_day;
                break;
            case 18: // 暴雪
                bgResId = isNight ? R.mipmap.w_bg_storm_snow_night : R.mipmap.w_bg_storm_snow_day;
                break;
            case 19: // 浮尘
                bgResId = isNight ? R.mipmap.w_bg_dust_night : R.mipmap.w_bg_dust_day;
                break;
            case 20: // 沙尘
                bgResId = R.mipmap.w_bg_sand_day;
                break;
            case 24: // 大风
                bgResId = isNight ? R.mipmap.w_bg_wind_night : R.mipmap.w_bg_wind_day;
                break;
            default:
                // Any code not listed, such as 2 or 99, shows w_bg_shade_day.
                bgResId = R.mipmap.w_bg_shade_day;
                break;
        }

        // The static image is set before the animation is touched, so it stays visible even if
        // loading the animation below fails.
        bgLayout.setBackgroundResource(bgResId);
        LottieAnimationView lottie = lottieView;
        boolean weatherNight = dayNight == 1;

        if (lottie != null) {
            try {
                // The running animation is stopped and any view animation cleared before a new
                // composition is loaded into the same view.
                lottie.cancelAnimation();
                lottie.clearAnimation();
                // Mirrors the image switch with asset folders under weatherbg. Here every listed
                // code, 26, 27, 22 and 20 included, has a separate night folder, so code 26 at
                // night shows the moderate_haze_day image behind the moderate_haze_night
                // animation.
                switch (weatherCode) {
                    case 0:
                        if (weatherNight) {
                            // The JSON holds the animation; setImageAssetsFolder tells Lottie
                            // where to find the bitmaps that JSON refers to, so the two paths must
                            // name the same folder.
                            lottie.setAnimation("weatherbg/clear_night/data.json");
                            lottie.setImageAssetsFolder("weatherbg/clear_night/images");
                        } else {
                            lottie.setAnimation("weatherbg/clear_day/data.json");
                            lottie.setImageAssetsFolder("weatherbg/clear_day/images");
                        }
                        break;
                    case 1:
                        if (weatherNight) {
                            lottie.setAnimation("weatherbg/clear_night/data.json");
                            lottie.setImageAssetsFolder("weatherbg/clear_night/images");
                        } else {
                            lottie.setAnimation("weatherbg/clear_day/data.json");
                            lottie.setImageAssetsFolder("weatherbg/clear_day/images");
                        }
                        break;
                    case 3:
                        if (weatherNight) {
                            lottie.setAnimation("weatherbg/cloudy_night/data.json");
                            lottie.setImageAssetsFolder("weatherbg/cloudy_night/images");
                        } else {
                            lottie.setAnimation("weatherbg/cloudy_day/data.json");
                            lottie.setImageAssetsFolder("weatherbg/cloudy_day/images");
                        }
                        break;
                    case 4: // 多云
                        if (weatherNight) {
                            lottie.setAnimation("weatherbg/cloudy_night/data.json");
                            lottie.setImageAssetsFolder("weatherbg/cloudy_night/images");
                        } else {
                            lottie.setAnimation("weatherbg/cloudy_day/data.json");
                            lottie.setImageAssetsFolder("weatherbg/cloudy_day/images");
                        }
                        break;
                    case 5:
                        if (weatherNight) {
                            lottie.setAnimation("weatherbg/shade_night/data.json");
                            lottie.setImageAssetsFolder("weatherbg/shade_night/images");
                        } else {
                            lottie.setAnimation("weatherbg/shade_day/data.json");
                            lottie.setImageAssetsFolder("weatherbg/shade_day/images");
                        }
                        break;
                    case 25: // 轻度霾
                        if (weatherNight) {
                            lottie.setAnimation("weatherbg/light_haze_night/data.json");
                            lottie.setImageAssetsFolder("weatherbg/light_haze_night/images");
                        } else {
                            lottie.setAnimation("weatherbg/light_haze_day/data.json");
                            lottie.setImageAssetsFolder("weatherbg/light_haze_day/images");
                        }
                        break;
                    case 26: // 中度霾
                        if (weatherNight) {
                            lottie.setAnimation("weatherbg/moderate_haze_night/data.json");
                            lottie.setImageAssetsFolder("weatherbg/moderate_haze_night/images");
                        } else {
                            lottie.setAnimation("weatherbg/moderate_haze_day/data.json");
                            lottie.setImageAssetsFolder("weatherbg/moderate_haze_day/images");
                        }
                        break;
                    case 27: // 重度霾
                        if (weatherNight) {
                            lottie.setAnimation("weatherbg/heavy_haze_night/data.json");
                            lottie.setImageAssetsFolder("weatherbg/heavy_haze_night/images");
                        } else {
                            lottie.setAnimation("weatherbg/heavy_haze_day/data.json");
                            lottie.setImageAssetsFolder("weatherbg/heavy_haze_day/images");
                        }
                        break;
                    case 9: // 小雨
                        if (weatherNight) {
                            lottie.setAnimation("weatherbg/light_rain_night/data.json");
                            lottie.setImageAssetsFolder("weatherbg/light_rain_night/images");
                        } else {
                            lottie.setAnimation("weatherbg/light_rain_day/data.json");
                            lottie.setImageAssetsFolder("weatherbg/light_rain_day/images");
                        }
                        break;
                    case 10: // 中雨
                        if (weatherNight) {
                            lottie.setAnimation("weatherbg/moderate_rain_night/data.json");
                            lottie.setImageAssetsFolder("weatherbg/moderate_rain_night/images");
                        } else {
                            lottie.setAnimation("weatherbg/moderate_rain_day/data.json");
                            lottie.setImageAssetsFolder("weatherbg/moderate_rain_day/images");
                        }
                        break;
                    case 11: // 大雨
                        if (weatherNight) {
                            lottie.setAnimation("weatherbg/heavy_rain_night/data.json");
                            lottie.setImageAssetsFolder("weatherbg/heavy_rain_night/images");
                        } else {
                            lottie.setAnimation("weatherbg/heavy_rain_day/data.json");
                            lottie.setImageAssetsFolder("weatherbg/heavy_rain_day/images");
                        }
                        break;
                    case 12: // 暴雨
                        if (weatherNight) {
                            lottie.setAnimation("weatherbg/storm_rain_night/data.json");
                            lottie.setImageAssetsFolder("weatherbg/storm_rain_night/images");
                        } else {
                            lottie.setAnimation("weatherbg/storm_rain_day/data.json");
                            lottie.setImageAssetsFolder("weatherbg/storm_rain_day/images");
                        }
                        break;
                    case 22: // 雾
                        if (weatherNight) {
                            lottie.setAnimation("weatherbg/fog_night/data.json");
                            lottie.setImageAssetsFolder("weatherbg/fog_night/images");
                        } else {
                            lottie.setAnimation("weatherbg/fog_day/data.json");
                            lottie.setImageAssetsFolder("weatherbg/fog_day/images");
                        }
                        break;
                    case 15: // 小雪
                        if (weatherNight) {
                            lottie.setAnimation("weatherbg/light_snow_night/data.json");
                            lottie.setImageAssetsFolder("weatherbg/light_snow_night/images");
                        } else {
                            lottie.setAnimation("weatherbg/light_snow_day/data.json");
                            lottie.setImageAssetsFolder("weatherbg/light_snow_day/images");
                        }
                        break;
                    case 16: // 中雪
                        if (weatherNight) {
                            lottie.setAnimation("weatherbg/moderate_snow_night/data.json");
                            lottie.setImageAssetsFolder("weatherbg/moderate_snow_night/images");
                        } else {
                            lottie.setAnimation("weatherbg/moderate_snow_day/data.json");
                            lottie.setImageAssetsFolder("weatherbg/moderate_snow_day/images");
                        }
                        break;
                    case 17: // 大雪
                        if (weatherNight) {
                            lottie.setAnimation("weatherbg/heavy_snow_night/data.json");
                            lottie.setImageAssetsFolder("weatherbg/heavy_snow_night/images");
                        } else {
                            lottie.setAnimation("weatherbg/heavy_snow_day/data.json");
                            lottie.setImageAssetsFolder("weatherbg/heavy_snow_day/images");
                        }
                        break;
                    case 18: // 暴雪
                        if (weatherNight) {
                            lottie.setAnimation("weatherbg/storm_snow_night/data.json");
                            lottie.setImageAssetsFolder("weatherbg/storm_snow_night/images");
                        } else {
                            lottie.setAnimation("weatherbg/storm_snow_day/data.json");
                            lottie.setImageAssetsFolder("weatherbg/storm_snow_day/images");
                        }
                        break;
                    case 19: // 浮尘
                        if (weatherNight) {
                            lottie.setAnimation("weatherbg/dust_night/data.json");
                            lottie.setImageAssetsFolder("weatherbg/dust_night/images");
                        } else {
                            lottie.setAnimation("weatherbg/dust_day/data.json");
                            lottie.setImageAssetsFolder("weatherbg/dust_day/images");
                        }
                        break;
                    case 20: // 沙尘
                        if (weatherNight) {
                            lottie.setAnimation("weatherbg/sand_night/data.json");
                            lottie.setImageAssetsFolder("weatherbg/sand_night/images");
                        } else {
                            lottie.setAnimation("weatherbg/sand_day/data.json");
                            lottie.setImageAssetsFolder("weatherbg/sand_day/images");
                        }
                        break;
                    case 24: // 大风
                        if (weatherNight) {
                            lottie.setAnimation("weatherbg/wind_night/data.json");
                            lottie.setImageAssetsFolder("weatherbg/wind_night/images");
                        } else {
                            lottie.setAnimation("weatherbg/wind_day/data.json");
                            lottie.setImageAssetsFolder("weatherbg/wind_day/images");
                        }
                        break;
                    // Unlisted codes animate the clear sky, while the static image for them above
                    // is shade_day.
                    default:
                        if (weatherNight) {
                            lottie.setAnimation("weatherbg/clear_night/data.json");
                            lottie.setImageAssetsFolder("weatherbg/clear_night/images");
                        } else {
                            lottie.setAnimation("weatherbg/clear_day/data.json");
                            lottie.setImageAssetsFolder("weatherbg/clear_day/images");
                        }
                        break;
                }
                // FIT_XY stretches the animation to the view's full size, and a repeat count of -1
                // is Lottie's infinite loop.
                lottie.setScaleType(ImageView.ScaleType.FIT_XY);
                lottie.setRepeatCount(-1);
                lottie.playAnimation();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void playAnimation(boolean hidden) {
        LottieAnimationView lottie = lottieView;
        if (lottie != null) {
            try {
                // hidden true pauses at the current frame; false resumes from that frame instead
                // of restarting, so the loop continues smoothly.
                if (hidden) {
                    lottie.pauseAnimation();
                } else {
                    lottie.resumeAnimation();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showItemClick(WeatherArea area, int setTab) {
        if (area != null) {
            // Both the expanded city text and the collapsed news title get the same name; an empty
            // name keeps whatever text they had.
            if (!TextUtils.isEmpty(area.areaName)) {
                cityText.setText(area.areaName);
                newsCityTitle.setText(area.areaName);
            }
            // The location icon shows only for the city that isLocationCity() marks, and is GONE
            // so it takes no space otherwise.
            locationIcon.setVisibility(area.isLocationCity() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showPages(List<WeatherPageFragment> fragments) {
        // Nothing changes when the adapter has not been created or StringUtils.isEmpty reports the
        // list empty, so the pages already shown stay.
        if (adapter != null && !StringUtils.isEmpty(fragments)) {
            // The offscreen limit equals the page count, so with 4 cities every page stays alive
            // when the user swipes rather than being torn down.
            viewPager.setOffscreenPageLimit(fragments.size());
            WeatherTabAdapter tabAdapter = adapter;
            if (tabAdapter.fragments == null) {
                tabAdapter.fragments = new ArrayList<>();
            }
            // The adapter's own list is cleared and refilled in place, then notifyDataSetChanged
            // redraws the pager, and updateDots makes the dot count match the new size.
            tabAdapter.fragments.clear();
            tabAdapter.fragments.addAll(fragments);
            tabAdapter.notifyDataSetChanged();
            dotIndicator.updateDots();
        }
    }

    @Override
    public void initView(View view) {
        lottieView = view.findViewById(R.id.lottie_weather);
        bgLayout = view.findViewById(R.id.rel_weather_bg);
        viewPager = view.findViewById(R.id.view_page_weather);
        dotIndicator = view.findViewById(R.id.dot_indicator);
        cityContainer = view.findViewById(R.id.rel_city_container);
        addCityIcon = view.findViewById(R.id.img_add_city);
        cityText = view.findViewById(R.id.tv_city);
        newsCityTitle = view.findViewById(R.id.tv_news_city_title);
        newsTitleLayout = view.findViewById(R.id.rel_news_title);
        locationIcon = view.findViewById(R.id.img_city_location);
        backText = view.findViewById(R.id.tv_weather_back);
        backIcon = view.findViewById(R.id.img_back);
        // The back icon is tinted black once here; onScrollChanged tints other icons but never
        // this one.
        backIcon.setColorFilter(DimenUtils.getColor(R.color.black));
        titleTips = view.findViewById(R.id.tv_title_tips);
        // Selection is what lets a marquee-ellipsized TextView scroll, so long city names can move
        // if the layout asks for marquee.
        cityText.setSelected(true);
        newsCityTitle.setSelected(true);
        updateStatusBar();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This page listener is added on every call, outside the adapter check below.
        viewPager.addOnPageChangeListener(new WeatherPageChangeListener(this));

        // The adapter, pager binding and dot listener are created only once; a later call keeps
        // the existing adapter and pages.
        if (adapter == null) {
            adapter = new WeatherTabAdapter(getChildFragmentManager());
            viewPager.setAdapter(adapter);
            ViewPager pager = viewPager;
            if (pager != null) {
                dotIndicator.viewPager = pager;
                pager.addOnPageChangeListener(new DotPageChangeListener(dotIndicator));
                dotIndicator.updateDots();
            }
        }
        if (presenter != null) {
            WeatherPagerPresenter pagerPresenter = (WeatherPagerPresenter) presenter;
            List<WeatherArea> weatherAreas = AreaRepository.getInstance().getAllAreas();
            // With no stored areas, location starts from this fragment instead of building pages;
            // otherwise the presenter builds pages from the stored list.
            if (StringUtils.isEmpty(weatherAreas)) {
                LocationManager.getInstance().locateFromFragment(this, true);
            } else {
                pagerPresenter.showAreas(weatherAreas);
            }
        }
        updateStatusBar();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate, before any view exists, with this fragment passed in.
        pageEventHelper = new PageEventHelper(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes every subscription registered with this fragment as its key in initListener.
        DisposableManager.getInstance().dispose(this);
        // A new activity makes its own tab instead of reusing this destroyed one.
        instance = null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reapplies this tab's status-bar style only on becoming visible; hiding leaves the bar to
        // whatever is shown next.
        if (!hidden) {
            updateStatusBar();
        }
        // Boxes hidden into a what 101 message, so the Lottie loop pauses when the tab is hidden
        // and resumes when it is shown.
        uiHandler.sendMessage(Message.obtain(uiHandler, 101, hidden));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_weather_tab;
    }

    @Override
    public void initListener() {
        // The static method serves as the click listener; cityText below repeats the same
        // analytics call and event.
        addCityIcon.setOnClickListener(WeatherTabFragment::onAddCityClick);

        cityText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DimenUtils.onEvent(AnalyticsEvents.V_WEATHER_ADD_CITY_CLICK);
                DisposableManager manager = DisposableManager.getInstance();
                BoolHolder event = new BoolHolder(true);
                Subject<Object> subject = manager.subject;
                if (subject != null) {
                    subject.onNext(event);
                }
            }
        });

        // Both back controls scroll the current page back through resetScroll; a null page from
        // the adapter is ignored.
        backText.setOnClickListener(v -> {
            WeatherPageFragment fragment = this.adapter.getItem(viewPager.getCurrentItem());
            if (fragment != null) {
                fragment.resetScroll();
            }
        });

        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WeatherPageFragment fragment = adapter.getItem(viewPager.getCurrentItem());
                if (fragment != null) {
                    fragment.resetScroll();
                }
            }
        });

        // COLLAPSED swaps the city bar for the news title, forces the white status bar and locks
        // swiping. EXPANDED reverses each of these steps, and any other mode is ignored.
        DisposableManager.getInstance().subscribe(this, ModeHolder.class, event -> {
            if (event != null) {
                switch (event.mode) {
                    case COLLAPSED:
                        titleBarMode = true;
                        updateStatusBar();
                        viewPager.setEnableScroller(false);
                        cityContainer.setVisibility(View.GONE);
                        newsTitleLayout.setVisibility(View.VISIBLE);
                        break;
                    case EXPANDED:
                        titleBarMode = false;
                        updateStatusBar();
                        viewPager.setEnableScroller(true);
                        cityContainer.setVisibility(View.VISIBLE);
                        newsTitleLayout.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }
        });

        // These four subscriptions route events to the handler methods above, and use this as the
        // key so onDestroy disposes them together.
        DisposableManager.getInstance().subscribe(this, OffsetHolder.class, this::onScrollChanged);
        DisposableManager.getInstance().subscribe(this, IntHolder.class, this::onCityChanged);
        DisposableManager.getInstance().subscribe(this, StateHolder.class, this::onShowAddCityDialog);
        DisposableManager.getInstance().subscribe(this, IntPairHolder.class, this::onBackgroundChanged);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a visible tab pauses its animation; a hidden one is already paused by
        // onHiddenChanged.
        if (!isHidden()) {
            uiHandler.sendMessage(Message.obtain(uiHandler, 101, true));
        }
        // Set even when the tab is hidden, so the flag records that a pause happened, not that the
        // tab was visible.
        pausedWhileVisible = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            // The first resume, with no earlier pause, sends nothing; any later resume that finds
            // the tab visible sends a resume, because every pause set the flag.
            if (pausedWhileVisible) {
                uiHandler.sendMessage(Message.obtain(uiHandler, 101, false));
            }
        }
        // Cleared on each resume so the next resume sends a message only if another pause comes
        // first.
        pausedWhileVisible = false;
    }
}
