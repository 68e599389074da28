/*
 * Lets the user pick a city to add. On creation it wires three lists (search results, a hot-city
 * grid and a leveled city grid), shows a loading dialog while the city list is fetched on an IO
 * thread and passed to the presenter on the main thread, and fills the header from the
 * repository's default area. The CitySearchView callbacks switch between the selection layout and
 * the error layout and fill the adapters. Location outcomes arrive as StateHolder events that
 * refresh the header. Picking a hot city stores it and opens the home page route.
 */
package com.dorromex.weather.module.city;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.qiguan.handwnl.R;
import com.dorromex.baselib.base.mvp.BaseMVPActivity;
import com.dorromex.weather.module.city.adapter.CityAdapter;
import com.dorromex.weather.module.city.adapter.SearchCityAdapter;
import com.dorromex.weather.module.city.bean.AreaInfo;

import app.web.holder.WebHolder;
import app.storage.ToastUtils;
import app.storage.DisposableManager;
import e.a0.location.LocationManager;
import app.weather.city.select.SelectCityItemClickListener;
import app.weather.city.select.SelectCityHotSpanSizeLookup;
import app.weather.city.select.SelectCityLevelItemClickListener;
import app.weather.city.select.SelectCityItemChildClickListener;
import app.weather.city.select.SelectCityLevelSpanSizeLookup;
import app.weather.city.select.SelectCityCloseClickListener;
import app.weather.city.select.SelectCityClearClickListener;
import app.weather.city.select.SelectCitySearchTextWatcher;
import app.weather.city.ui.CitySearchView;
import app.weather.model.holder.StateHolder;
import app.weather.dialog.LoadingDialog;
import app.city.area.repo.AreaRepository;
import weather.area.model.WeatherArea;
import weather.city.presenter.CitySearchPresenter;
import app.core.weather.api.ApiClient;
import lib.common.core.util.StringUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

/**
 * Registered under a router path, so other code can open this screen by path instead of by class.
 */
@Route(path = "/weather/selectCity")
public class SelectCityActivity extends BaseMVPActivity implements CitySearchView {

    public TextView cancelText;
    /**
     * Both grids use CityAdapter but get different click handling: hotCityAdapter adds a city
     * directly, while cityAdapter hands clicks to the level listeners.
     */
    public CityAdapter hotCityAdapter, cityAdapter;
    public SearchCityAdapter searchAdapter;
    public LinearLayout selectCityLayout;
    public LinearLayout errorLayout;

    public RecyclerView cityList;
    public LoadingDialog loadingDialog;
    public EditText searchInput;
    public Button refreshButton;

    public RecyclerView hotCityList;
    public TextView titleText;
    public ImageView deleteImage;

    public RelativeLayout searchContainer, cityContainer;
    public RecyclerView searchResultList;

    public TextView noResultText;
    public TextView locationText;

    /**
     * requestLocation later casts this.presenter back to CitySearchPresenter, so returning any
     * other WebHolder type here would make that cast throw.
     */
    @Override
    public WebHolder createPresenter() {
        return new CitySearchPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The order matters: initView must find the views before initListener attaches adapters
        // and listeners to them, and requestLocation needs the dialog context and presenter of an
        // already created activity.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_city);
        initView();
        initListener();
        requestLocation();
        updateLocationText();
    }

    private void initView() {
        titleText = findViewById(R.id.tv_weather_title_txt);
        cancelText = findViewById(R.id.tv_cancel);
        locationText = findViewById(R.id.search_page_location_content);
        cityContainer = findViewById(R.id.rel_city_container);
        selectCityLayout = findViewById(R.id.linear_select_city);
        errorLayout = findViewById(R.id.linear_error);
        searchResultList = findViewById(R.id.recycler_city_search_result);
        hotCityList = findViewById(R.id.search_page_hot_city);
        cityList = findViewById(R.id.search_page_city);
        searchInput = findViewById(R.id.et_search_city);
        refreshButton = findViewById(R.id.bt_refresh);
        deleteImage = findViewById(R.id.img_del);
        searchContainer = findViewById(R.id.rel_search_container);
        noResultText = findViewById(R.id.tv_no_result);
    }

    private void initListener() {
        // The back arrow and the cancel text both just close the screen without selecting
        // anything.
        findViewById(R.id.img_weather_title_back).setOnClickListener(view -> finish());
        searchResultList.setLayoutManager(new LinearLayoutManager(SelectCityActivity.this));
        searchAdapter = new SearchCityAdapter();
        searchAdapter.onItemClickListener = new SelectCityItemClickListener(this);
        searchResultList.setAdapter(searchAdapter);

        hotCityAdapter = new CityAdapter();
        // The cast holds because showCities fills this adapter only from a List<AreaInfo>.
        hotCityAdapter.onItemClickListener = (item, position) -> selectCity((AreaInfo) item, position);
        // The grid has three columns, and the span lookup decides how many of them each row
        // occupies.
        GridLayoutManager hotGridLayoutManager = new GridLayoutManager(SelectCityActivity.this, 3);
        hotGridLayoutManager.setSpanSizeLookup(new SelectCityHotSpanSizeLookup(this));
        hotCityList.setLayoutManager(hotGridLayoutManager);
        hotCityList.setAdapter(hotCityAdapter);

        cityAdapter = new CityAdapter();
        cityAdapter.onItemClickListener = new SelectCityLevelItemClickListener(this);
        cityAdapter.onChildClickListener = new SelectCityItemChildClickListener(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(SelectCityActivity.this, 3);
        gridLayoutManager.setSpanSizeLookup(new SelectCityLevelSpanSizeLookup(this));
        cityList.setLayoutManager(gridLayoutManager);
        cityList.setAdapter(cityAdapter);
        // The title view is null-checked, so a layout without it does not crash here; the text
        // reads "Add city".
        if (titleText != null) {
            titleText.setText("添加城市");
        }
        ImmersionBar.with(this)
                .statusBarView(findViewById(R.id.weather_status_bar_view))
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .init();
        // Registers this activity as the owner of a StateHolder subscription, and each event is
        // routed to onLocationEvent.
        DisposableManager.getInstance().subscribe(this, StateHolder.class, this::onLocationEvent);

        cancelText.setOnClickListener(view -> {
            finish();
        });
        refreshButton.setOnClickListener(new SelectCityCloseClickListener(this));

        deleteImage.setOnClickListener(new SelectCityClearClickListener(this));
        searchInput.addTextChangedListener(new SelectCitySearchTextWatcher(this));
    }

    /**
     * 定位结果回调
     */
    public void onLocationEvent(StateHolder state) throws Throwable {
        // A null event is ignored. An active state rebuilds the header from the repository, and
        // any other state shows a short "location failed" toast.
        if(state!=null){
            if(state.isActive()){
                updateLocationText();
            }else{
                ToastUtils.show("定位失败", Toast.LENGTH_SHORT);
            }
        }
    }

    public final void updateLocationText() {
        // Builds the header from the stored default area. For an area named X it shows "当前：X" with
        // the action "重新定位". With no area it shows "无定位城市" with "立即定位". An area with an empty name
        // still gets the prefix.
        WeatherArea location = AreaRepository.getInstance().queryDefaultArea();
        StringBuilder stringBuilder = new StringBuilder();
        if(null!=location){
            stringBuilder.append("当前：");
            if(!TextUtils.isEmpty(location.areaName)){
                stringBuilder.append(location.areaName);
            }
            setLocateActionText("重新定位");
        }else{
            stringBuilder.append("无定位城市");
            setLocateActionText("立即定位");
        }
        locationText.setText(stringBuilder.toString());
        // The click listener is replaced on every call, so repeated refreshes leave exactly one
        // handler. That handler asks LocationManager to locate from this activity.
        findViewById(R.id.search_page_click_search).setOnClickListener(view -> {
            LocationManager.getInstance().locateFromActivity(SelectCityActivity.this,true);
        });
    }

    /**
     * The text is set only when the locate view really is a TextView; any other view type is left
     * unchanged.
     */
    private void setLocateActionText(String text) {
        View locateView = findViewById(R.id.search_page_click_search);
        if (locateView instanceof TextView) {
            ((TextView) locateView).setText(text);
        }
    }

    /**
     * Being static, this can be called from listeners that hold no activity. An area the
     * repository already contains is rejected with a long toast and nothing is added. Otherwise
     * the area is stored first and then the home page route is opened.
     */
    public static void selectCity(AreaInfo areaInfo, int position) {
        if (AreaRepository.getInstance().containsArea(areaInfo)) {
            ToastUtils.show("该城市已在列表中～", Toast.LENGTH_LONG);
            return;
        }
        AreaRepository.getInstance().addArea(areaInfo);
        ARouter.getInstance().build("/wnl/homepage").navigation();
    }

    /**
     * Fetches the city list, not a position. The dialog is created lazily and shown only if it is
     * not already visible, so repeated calls through startLocating reuse one dialog.
     */
    public final void requestLocation() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(SelectCityActivity.this);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }

        WebHolder basePresenter = this.presenter;
        // The request is made only when a presenter exists. The response and the error both reach
        // the presenter on the main thread, because the Retrofit-style call runs on the IO
        // scheduler.
        if (basePresenter != null) {
            CitySearchPresenter selectPresenter = (CitySearchPresenter) basePresenter;
            // 在后台线程请求城市列表，在主线程回调给 presenter
            ApiClient.getInstance().getWeatherApi().getCityList()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> selectPresenter.onSelectResponse(response),
                            throwable -> selectPresenter.onSelectError(throwable),
                            Functions.EMPTY_ACTION);
        }
    }

    /**
     * 显示热门和普通城市列表
     */
    @Override
    public void showCities(List<AreaInfo> nationCityList, List<AreaInfo> provinceCityList) {
        // Dismisses the dialog shown by requestLocation and reveals the selection layout. Only
        // non-empty lists replace adapter data, so a null or empty list keeps whatever the adapter
        // showed before.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        selectCityLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);

        if (!StringUtils.isEmpty(nationCityList)) {
            hotCityAdapter.setData(nationCityList);
        }

        if (!StringUtils.isEmpty(provinceCityList)) {
            cityAdapter.setData(provinceCityList);
        }
    }

    /**
     * 显示加载失败布局
     */
    @Override
    public void showLoading() {
        // This shows the failure state despite its name: it dismisses the dialog, hides the city
        // lists and reveals the error layout with its refresh button.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        selectCityLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 显示搜索结果
     */
    @Override
    public void showSearchResult(String keyword, List<AreaInfo> searchResultCityList) {
        // An empty or null result shows the no-result text instead of the list. The adapter still
        // receives the list, so its old rows are replaced either way.
        if (StringUtils.isEmpty(searchResultCityList)) {
            noResultText.setVisibility(View.VISIBLE);
            searchResultList.setVisibility(View.GONE);
        } else {
            noResultText.setVisibility(View.GONE);
            searchResultList.setVisibility(View.VISIBLE);
        }

        if (searchAdapter != null) {
            searchAdapter.setData(searchResultCityList);
        }
    }

    /**
     * These static accessors expose the presenter and requestLocation to code that holds only an
     * activity reference.
     */
    public static WebHolder presenterOf(SelectCityActivity activity) {
        return activity.presenter;
    }

    public static void startLocating(SelectCityActivity activity) {
        activity.requestLocation();
    }
}
