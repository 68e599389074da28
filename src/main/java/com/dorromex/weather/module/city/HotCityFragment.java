/*
 * Shows a given list of hot cities in a three-column grid, together with the currently located
 * city and a button to locate again. onCreate reads the city list from the fragment arguments
 * under arg_city. onActivityCreated then fills the location label, builds the adapter and grid,
 * and hands the list to the adapter after prefixing a title row. initListener subscribes to
 * StateHolder events, so a finished location attempt either refreshes the label or shows a failure
 * toast.
 */
package com.dorromex.weather.module.city;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import lib.common.core.util.StringUtils;

import com.qiguan.handwnl.R;
import com.dorromex.baselib.base.mvp.BaseMvpFragment;
import com.dorromex.weather.module.city.adapter.CityAdapter;
import com.dorromex.weather.module.city.bean.AreaInfo;

import app.web.holder.WebHolder;
import app.storage.DisposableManager;
import app.storage.ToastUtils;
import app.weather.city.select.HotCityItemClickListener;
import app.weather.city.select.HotCitySpanSizeLookup;
import app.city.area.repo.AreaRepository;
import weather.area.model.WeatherArea;
import weather.city.presenter.DefaultPresenter;
import app.weather.model.holder.StateHolder;
import e.a0.location.LocationManager;

import java.util.List;

public class HotCityFragment extends BaseMvpFragment {
    public RecyclerView hotCityRecycler;
    public TextView locationCityText;
    public TextView retryLocationButton;

    public CityAdapter cityAdapter;

    public List<AreaInfo> areaList;

    /**
     * Makes sure the title row is added to areaList only once per fragment instance.
     * onActivityCreated can run again on the same instance, and without this flag each run would
     * prepend another title.
     */
    private boolean titleAdded;

    @Override
    public WebHolder createPresenter() {
        return new DefaultPresenter();
    }

    /**
     * A null event is ignored. An inactive event shows the failure toast, and only an active one
     * refreshes the label.
     */
    public void onLocationEvent(StateHolder event) throws Throwable {
        if (event != null) {
            if (event.isActive()) {
                refreshLocation();
            } else {
                ToastUtils.show("定位失败", Toast.LENGTH_SHORT);
            }
        }
    }

    /**
     * Reads the views bound in initView, so it must run after initView. Each call rebuilds the
     * label from the repository's default area: the current-area prefix plus the area name when
     * the name is non-empty, or the no-city text when there is no default area. It also switches
     * the button between its relocate and locate-now wording.
     */
    public final void refreshLocation() {
        WeatherArea weatherArea = AreaRepository.getInstance().queryDefaultArea();
        StringBuilder locationBuilder = new StringBuilder();
        if (weatherArea != null) {
            locationBuilder.append("当前：");
            if (!TextUtils.isEmpty(weatherArea.areaName)) {
                locationBuilder.append(weatherArea.areaName);
            }
            retryLocationButton.setText("重新定位");
        } else {
            locationBuilder.append("无定位城市");
            retryLocationButton.setText("立即定位");
        }
        locationCityText.setText(locationBuilder.toString());
        // Setting the listener again replaces the earlier one, so repeated refreshes still leave a
        // single handler on the button.
        retryLocationButton.setOnClickListener(v -> LocationManager.getInstance().locateFromFragment(HotCityFragment.this, true));
    }

    @Override
    public void initView(View view) {
        hotCityRecycler = view.findViewById(R.id.recycler_hot_city);
        locationCityText = view.findViewById(R.id.tv_location_city);
        retryLocationButton = view.findViewById(R.id.tv_location_retry);
        // A TextView only runs a marquee while selected, so this allows a long location label to
        // scroll if the layout enables marquee.
        locationCityText.setSelected(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hot_city;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refreshLocation();
        cityAdapter = new CityAdapter();
        cityAdapter.onItemClickListener = new HotCityItemClickListener(HotCityFragment.this);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        layoutManager.setSpanSizeLookup(new HotCitySpanSizeLookup(HotCityFragment.this));
        hotCityRecycler.setLayoutManager(layoutManager);
        hotCityRecycler.setAdapter(cityAdapter);

        if (!StringUtils.isEmpty(areaList)) {
            if (!titleAdded) {
                // Inserts the title at index 0 of the same list object read from the arguments, so
                // the title becomes the first grid row.
                areaList.add(0, AreaInfo.createTitle("热门城市"));
                titleAdded = true;
            }
            cityAdapter.setData(areaList);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            areaList = (List<AreaInfo>) getArguments().getSerializable("arg_city");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initListener() {
        DisposableManager.getInstance().subscribe(this, StateHolder.class, this::onLocationEvent);
    }
}
