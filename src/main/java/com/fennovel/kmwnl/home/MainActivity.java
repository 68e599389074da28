/*
 * Hosts the app's main screen: a bottom bar with four tabs, each selection forwarded to
 * HomePresenter.switchFragment, and a side drawer listing saved cities. On a plain launch without
 * "intent_extra" it may show an ad through SplashAdHelper, and when that extra holds a nonzero
 * schedule_id it opens BroadcastActivity, both here and in onNewIntent. Parts talk through
 * DisposableManager's shared event subject: BoolHolder opens or closes the drawer, IntHolder
 * values 2 and 3 and any StateHolder reload the city tabs, and TextHolder goes to
 * TabSwitchConsumer. These subscriptions and the update check started in onCreate are disposed in
 * onDestroy.
 */
package com.fennovel.kmwnl.home;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.gyf.immersionbar.ImmersionBar;
import com.fennovel.kmwnl.module.calendar.schedule.BroadcastActivity;
import com.qiguan.handwnl.R;
import com.dorromex.baselib.base.mvp.BaseMVPActivity;
import com.dorromex.weather.module.city.db.AreaDatabase;
import com.dorromex.weather.module.home.adapter.MenuCityAdapter;
import com.dorromex.weather.module.weather.WeatherTabFragment;

import app.ad.splash2.SplashAdHelper;
import app.startup.BaseApplication;
import app.web.holder.WebHolder;
import app.net.ApiClient;
import app.update.UpdateDialogConsumer;
import app.update.UpdateIgnoreErrorConsumer;
import app.storage.DimenUtils;
import app.storage.DisposableManager;
import app.storage.ToastUtils;
import app.city.area.repo.AreaRepository;
import weather.area.dao.AreaDaoImpl;
import weather.area.model.WeatherArea;
import app.weather.model.holder.BoolHolder;
import app.weather.model.holder.IntHolder;
import app.weather.model.holder.StateHolder;
import app.weather.about.state.WeatherPageState;
import app.weather.dialog.WeatherExitDialog;
import app.data.TextHolder;
import app.home.ActivityDrawerListener;
import app.home.CityDrawerListener;
import app.home.HomePresenter;
import app.home.HomeView;
import app.home.InterstitialAdListener;
import app.home.TabSwitchConsumer;
import app.stats.event.AnalyticsEvents;
import app.ad.config.AdConfigCache;
import ad.source.AdRequest;
import app.base.common.utils.DisplayUtils;
import app.util.DateTextUtils;

import java.util.List;

import org.json.JSONObject;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * 主界面
 *
 */
@Route(path = "/wnl/homepage")
public class MainActivity extends BaseMVPActivity implements HomeView {

    // 底部导航
    public BottomNavigationView mNavView;
    public DrawerLayout drawerLayout;
    public RecyclerView menuCityList;
    public ImageView closeButton;
    public RelativeLayout searchLayout;
    /**
     * Drawer panel that every open, close and isDrawerOpen call here targets; onCreate stretches
     * it to the full screen width.
     */
    public View slidingMenu;
    public TextView editButton;
    /**
     * Its child click deletes a city and its item click selects one; onEditClick also reads its
     * editMode flag.
     */
    public MenuCityAdapter menuCityAdapter;

    /**
     * Returns the presenter typed as WebHolder; code in this class casts it to HomePresenter
     * before use.
     */
    public static WebHolder presenterOf(MainActivity activity) {
        return activity.presenter;
    }

    @Override
    public int getFragmentContainerId() {
        return R.id.frame_main;
    }

    @Override
    public WebHolder createPresenter() {
        // Every cast of presenter to HomePresenter in this class depends on this factory returning
        // that type.
        return new HomePresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // A null extra marks an ordinary launch, the only case in which an ad is considered below.
        String json = getIntent().getStringExtra("intent_extra");
        mNavView = findViewById(R.id.bottom_navigation_main);
        View navigationRoot = mNavView;
        // For two specific package names the tab bar gets a different background drawable; all
        // others keep the layout's default.
        String channelName = DimenUtils.getPackageName(BaseApplication.instance);
        if (channelName.equals("com.qiguan.qifwnl") || channelName.equals("com.baige.fivefwnl")) {
            navigationRoot.setBackgroundResource(R.drawable.shape_tab_bj);
        }
        slidingMenu = findViewById(R.id.rel_sliding_menu);
        drawerLayout = findViewById(R.id.drawer_layout_home);
        menuCityList = findViewById(R.id.recycler_menu_city);
        closeButton = findViewById(R.id.img_close);
        searchLayout = findViewById(R.id.rel_search);
        editButton = findViewById(R.id.tv_edit);
        if (null == json) {
            // One listener is shared by both ad branches.
            InterstitialAdListener adListener = new InterstitialAdListener(this);
            // The full-screen placement is checked first, so if both places are configured only it
            // is shown; if neither is, no ad is requested. tableLoader is created on first need
            // and reused afterwards.
            if (AdConfigCache.getInstance().hasPlace("10023table4L")) {
                if (tableLoader == null) {
                    tableLoader = new SplashAdHelper();
                }
                AdRequest splashRequest = new AdRequest();
                splashRequest.container = null;
                splashRequest.width = 0;
                splashRequest.height = 0;
                splashRequest.placeId = "10023table4L";
                splashRequest.fullScreen = true;
                splashRequest.listener = adListener;
                splashRequest.closeable = false;
                tableLoader.showSplash(this, splashRequest);
            } else if (AdConfigCache.getInstance().hasPlace("10023tableUN")) {
                if (tableLoader == null) {
                    tableLoader = new SplashAdHelper();
                }
                AdRequest splashRequest = new AdRequest();
                splashRequest.container = null;
                splashRequest.width = 0;
                splashRequest.height = 0;
                splashRequest.placeId = "10023tableUN";
                splashRequest.fullScreen = false;
                splashRequest.listener = adListener;
                splashRequest.closeable = false;
                tableLoader.showSplash(this, splashRequest);
            }
        }
        // When the extra is null, not JSON, or lacks either key, the constructor or getInt throws
        // and the catch only logs it, so startup continues. A schedule_id of 0 opens nothing;
        // otherwise both ids go on as strings, e.g. 12 becomes "12".
        try {
            JSONObject jsonObject = new JSONObject(json);
            int schedule_id = jsonObject.getInt("schedule_id");
            int scheduleType = jsonObject.getInt("schedule_type");
            if (schedule_id != 0) {
                Intent intent = new Intent();
                intent.putExtra("schedule_id", "" + schedule_id);
                intent.putExtra("schedule_type", "" + scheduleType);
                intent.setClass(this, BroadcastActivity.class);
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null tint list lets the selector drawables show their own colors instead of a uniform
        // tint.
        mNavView.setItemIconTintList(null);
        // All four items share order 0, so they appear in the order added: calendar, almanac,
        // fortune, weather.
        mNavView.getMenu().add(0, R.id.tab_id_calendar, 0, "日历");
        mNavView.getMenu().findItem(R.id.tab_id_calendar).setIcon(R.drawable.selector_tab_calendar);
        mNavView.getMenu().add(0, R.id.tab_id_almanac, 0, "黄历");
        mNavView.getMenu().findItem(R.id.tab_id_almanac).setIcon(R.drawable.selector_tab_almanac);
        mNavView.getMenu().add(0, R.id.tab_id_constellation, 0, "运势");
        mNavView.getMenu().findItem(R.id.tab_id_constellation).setIcon(R.drawable.selector_tab_news);
        mNavView.getMenu().add(0, R.id.tab_id_weather, 0, "天气");
        mNavView.getMenu().findItem(R.id.tab_id_weather).setIcon(R.drawable.selector_tab_weather);
        // This listener must be registered before setSelectedItemId below, so that the initial
        // selection also goes through switchFragment and loads the calendar page.
        mNavView.setOnNavigationItemSelectedListener(item -> {
            // Selection is still accepted when no presenter exists; only the fragment switch is
            // skipped.
            if (presenter != null) {
                ((HomePresenter) presenter).switchFragment(getSupportFragmentManager(), item.getItemId());
            }
            return true;
        });
        mNavView.setSelectedItemId(R.id.tab_id_calendar);
        // A second drawer listener, CityDrawerListener, is added further down; both receive every
        // drawer event.
        drawerLayout.addDrawerListener(new ActivityDrawerListener(this));
        menuCityAdapter = new MenuCityAdapter();
        // Adapter items are cast to WeatherPageState, so setData must only be given that type, as
        // showTabs does.
        menuCityAdapter.onChildClickListener = (view, item, position) -> onDeleteCityClick(view, (WeatherPageState) item, position);
        menuCityAdapter.onItemClickListener = (item, position) -> onCitySelected((WeatherPageState) item, position);
        menuCityList.setLayoutManager(new LinearLayoutManager(this));
        menuCityList.setAdapter(menuCityAdapter);
        // With no layout params yet, new DrawerLayout params with START gravity are built; either
        // way the width is then set to the screen width so the open drawer covers the screen.
        if (slidingMenu != null) {
            ViewGroup.LayoutParams layoutParams = slidingMenu.getLayoutParams();
            if (layoutParams == null) {
                DrawerLayout.LayoutParams params = new DrawerLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams = params;
                params.gravity = Gravity.START;
            }
            layoutParams.width = DisplayUtils.getScreenWidth(BaseApplication.instance);
            slidingMenu.setLayoutParams(layoutParams);
        }
        if (presenter != null) {
            ((HomePresenter) presenter).loadTabs();
        }
        // All four subscriptions are keyed to this activity and removed together by dispose(this)
        // in onDestroy.
        DisposableManager.getInstance().subscribe(this, TextHolder.class, new TabSwitchConsumer(this));
        DisposableManager.getInstance().subscribe(this, BoolHolder.class, this::onDrawerToggle);
        DisposableManager.getInstance().subscribe(this, IntHolder.class, this::onRefreshEvent);
        // The StateHolder's contents are ignored; any such event reloads the tabs.
        DisposableManager.getInstance().subscribe(this, StateHolder.class, x -> {
            if (presenter != null) {
                ((HomePresenter) presenter).loadTabs();
            }
        });
        closeButton.setOnClickListener(v -> closeDrawer());
        searchLayout.setOnClickListener(v -> AreaRepository.getInstance().openAddCity());
        editButton.setOnClickListener(this::onEditClick);
        drawerLayout.addDrawerListener(new CityDrawerListener(this));
        // The request runs on the io scheduler and its result is delivered on the main thread,
        // where UpdateDialogConsumer may show UI; errors go to UpdateIgnoreErrorConsumer. The
        // Disposable is kept so onDestroy can cancel a pending call.
        updateDisposable = ApiClient.getInstance().getService().checkUpdate()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UpdateDialogConsumer(this, 0),
                        new UpdateIgnoreErrorConsumer(), Functions.EMPTY_ACTION);
        // Runs last, after views, adapter and subscriptions exist, so whatever the launch intent
        // triggers finds them ready.
        if (presenter != null) {
            ((HomePresenter) presenter).parseDataIntent(getIntent());
        }
        DateTextUtils.init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DisposableManager.getInstance().dispose(this);
        // Clearing the field after disposing leaves no finished subscription held.
        if (updateDisposable != null) {
            updateDisposable.dispose();
            updateDisposable = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the drawer is open, any key is consumed: a BoolHolder(false) goes to the bus,
        // which onDrawerToggle turns into closeDrawer. Nothing is sent if the subject is null.
        if (drawerLayout.isDrawerOpen(slidingMenu)) {
            DisposableManager bus = DisposableManager.getInstance();
            BoolHolder closeEvent = new BoolHolder(false);
            Subject<Object> subject = bus.subject;
            if (subject != null) {
                subject.onNext(closeEvent);
            }
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                // A new exit dialog is built only when none is showing, so repeated back presses
                // do not stack dialogs; its listener finishes the activity, and any exception from
                // showing it is logged.
                if (exitDialog == null || !exitDialog.isShowing()) {
                    exitDialog = new WeatherExitDialog(this);
                    exitDialog.listener = () -> finish();
                    exitDialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Handles a launch into an existing instance, so none of onCreate's setup or ad logic runs
        // again.
        String notificationFlag = intent.getStringExtra("Notification");
        String json = intent.getStringExtra("intent_extra");
        // Same schedule handling as in onCreate: a missing or malformed extra just ends in the
        // catch.
        try {
            JSONObject jsonObject = new JSONObject(json);
            int schedule_id = jsonObject.getInt("schedule_id");
            int scheduleType = jsonObject.getInt("schedule_type");
            if (schedule_id != 0) {
                Intent sIntent = new Intent();
                sIntent.putExtra("schedule_id", "" + schedule_id);
                sIntent.putExtra("schedule_type", "" + scheduleType);
                sIntent.setClass(this, BroadcastActivity.class);
                startActivity(sIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("onNotifyMessageOpened3", json + "---------");
        // The "yunshi" flag posts TextHolder("tab_constellation"), which the TabSwitchConsumer
        // subscribed in onCreate receives.
        if (null != notificationFlag && notificationFlag.equals("yunshi")) {
            DisposableManager bus = DisposableManager.getInstance();
            TextHolder tabEvent = new TextHolder("tab_constellation");
            Subject<Object> subject = bus.subject;
            if (subject != null) {
                subject.onNext(tabEvent);
            }
        }
        // The drawer is closed before the intent is parsed so any resulting page is not left
        // behind it.
        closeDrawer();
        if (presenter != null) {
            ((HomePresenter) presenter).parseDataIntent(intent);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases all Jzvd video players whenever the activity leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void refreshCities() {
        // A full rebind; the adapter's data is not replaced here, only redrawn.
        RecyclerView.Adapter adapter = menuCityAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setMenuLocked(boolean locked) {
        // Locking uses LOCK_MODE_LOCKED_CLOSED, which closes the drawer and blocks swiping;
        // unlocking allows both again.
        drawerLayout.setDrawerLockMode(locked ? DrawerLayout.LOCK_MODE_LOCKED_CLOSED : DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    @Override
    public void showTabs(List<WeatherPageState> states) {
        if (menuCityAdapter != null) {
            menuCityAdapter.setData(states);
        }
    }

    /**
     * With refresh true the status bar font is always dark. Otherwise the shared
     * WeatherTabFragment instance decides, and is created if missing: titleBarMode false and
     * isLightBg false gives a light font, either one true gives dark.
     */
    public static void updateStatusBarFont(MainActivity activity, boolean refresh) {
        ImmersionBar bar = ImmersionBar.with(activity);
        boolean darkFont = true;
        if (!refresh) {
            if (WeatherTabFragment.instance == null) {
                WeatherTabFragment.instance = new WeatherTabFragment();
            }
            WeatherTabFragment current = WeatherTabFragment.instance;
            darkFont = current.titleBarMode || current.isLightBg;
        }
        bar.statusBarDarkFont(darkFont).init();
    }

    /**
     * Acts only on the tv_weather_delete child view and only while more than one area is stored:
     * with one area a toast says at least one city must stay; with two, the area is deleted and
     * IntHolder(3) is posted, which onRefreshEvent answers by reloading the tabs. The analytics
     * event is sent whenever state is non-null, even if its model is null.
     */
    public static void onDeleteCityClick(View view, WeatherPageState state, int position) {
        if (view.getId() == R.id.tv_weather_delete) {
            List<WeatherArea> tmp = AreaRepository.getInstance().getAllAreas();
            if (tmp.size() > 1) {
                if (state != null) {
                    WeatherArea area = state.model;
                    if (area != null) {
                        ((AreaDaoImpl) AreaDatabase.getInstance().areaDao()).delete(area);
                        DisposableManager bus = DisposableManager.getInstance();
                        IntHolder deleteEvent = new IntHolder(3);
                        Subject<Object> subject = bus.subject;
                        if (subject != null) {
                            subject.onNext(deleteEvent);
                        }
                    }
                    DimenUtils.onEvent(AnalyticsEvents.V_LOCATION_DELETE_CLICK);
                }
            } else {
                ToastUtils.show("至少要保留一个城市", Toast.LENGTH_SHORT);
            }
        }
    }

    /**
     * Checking first makes the call harmless when the drawer is already closed.
     */
    public final void closeDrawer() {
        if (drawerLayout.isDrawerOpen(slidingMenu)) {
            drawerLayout.closeDrawer(slidingMenu);
        }
    }

    /**
     * The chosen area is cached by full name and IntHolder(1) is posted; onRefreshEvent here
     * ignores value 1, so it does not reload the tabs. Entries without a model are ignored.
     */
    public void onCitySelected(WeatherPageState state, int position) {
        if (state != null && state.model != null) {
            AreaRepository.getInstance().cacheAreaByFullName(state.model.areaFullName);
            DisposableManager.getInstance().post(new IntHolder(1));
            closeDrawer();
        }
    }

    /**
     * Declared to throw Throwable so it can be passed as an RxJava Consumer by method reference. A
     * true flag opens the drawer if it is closed; false closes it.
     */
    public void onDrawerToggle(BoolHolder event) throws Throwable {
        if (event == null) {
            return;
        }
        boolean expand = event.flag;
        if (expand) {
            if (!drawerLayout.isDrawerOpen(slidingMenu)) drawerLayout.openDrawer(slidingMenu);
        } else {
            closeDrawer();
        }
    }

    /**
     * The label is read after toggling, so it shows the new state: "完成" while editing and "编辑"
     * otherwise. Analytics fire only on entering edit mode.
     */
    public void onEditClick(View view) {
        if (menuCityAdapter != null) {
            menuCityAdapter.toggleEditMode();
            editButton.setText(menuCityAdapter.editMode ? "完成" : "编辑");
            if (menuCityAdapter.editMode) {
                DimenUtils.onEvent(AnalyticsEvents.V_LOCATION_EDIT_CLICK);
            }
        }
    }

    /**
     * Only values 2 and 3 reload the tabs; any other value, such as the 1 posted by
     * onCitySelected, does nothing.
     */
    public void onRefreshEvent(IntHolder event) throws Throwable {
        if (event == null) {
            return;
        }
        int value = event.value;
        // 3 is posted after a city was deleted
        boolean areaChanged = (value == 2);
        boolean areaAltered = (value == 3);
        if (areaChanged || areaAltered) {
            if (presenter != null) {
                ((HomePresenter) presenter).loadTabs();
            }
        }
    }

    /**
     * Created on demand in onCreate and reused for both ad placements.
     */
    public SplashAdHelper tableLoader;

    /**
     * Kept so onKeyDown can tell whether an exit dialog is already showing.
     */
    public WeatherExitDialog exitDialog;

    /**
     * Set by the update check in onCreate and cleared in onDestroy after disposal.
     */
    private Disposable updateDisposable;

}
