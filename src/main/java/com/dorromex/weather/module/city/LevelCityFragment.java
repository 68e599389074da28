/*
 * Lets the user drill down through area levels in a three-column grid, alongside the located city
 * and a locate button. cityMap works as a stack of levels. onCreate seeds it with the root list
 * from the arg_city argument, each onAreaSelected call appends a title entry holding the selected
 * area's children, and showLastLevel renders the entry added last. Because cityMap keeps insertion
 * order, removing its last entry and then calling showLastLevel would display the level before it.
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
import app.weather.city.select.LevelCityBackListener;
import app.weather.city.select.LevelCityItemClickListener;
import app.weather.city.select.LevelCitySpanSizeLookup;
import app.city.area.repo.AreaRepository;
import weather.area.model.WeatherArea;
import weather.city.presenter.AreaSelectPresenter;
import app.weather.city.ui.CityPickerView;
import app.weather.model.holder.StateHolder;
import e.a0.location.LocationManager;
import app.weather.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LevelCityFragment extends BaseMvpFragment implements CityPickerView {
    public RecyclerView levelCityRecycler;
    public TextView locationCityText;
    public TextView retryLocationButton;

    public CityAdapter cityAdapter;

    public LoadingDialog loadingDialog;

    /**
     * Keys are header items built by AreaInfo.createTitle or createLevelTitle, and values are the
     * children shown under them; insertion order is the drill-down order. Putting a key equal to
     * an existing one replaces its list but keeps its old position, so that level would not become
     * the one shown last.
     */
    public LinkedHashMap<AreaInfo, List<AreaInfo>> cityMap = new LinkedHashMap<>();

    // 用来展示最后一级的区或市
    public final void showLastLevel() {
        // Uses cityAdapter, so this method must not run before onActivityCreated creates it.
        // LinkedHashMap gives no direct access to its last entry, so the loop walks every entry
        // and keeps the final one. An empty map leaves null, and nothing is shown.
        Map.Entry<AreaInfo, List<AreaInfo>> lastCityEntry = null;
        Set<Map.Entry<AreaInfo, List<AreaInfo>>> cityEntrySet = cityMap.entrySet();
        for (Map.Entry<AreaInfo, List<AreaInfo>> entry : cityEntrySet) {
            lastCityEntry = entry;
        }
        if (lastCityEntry != null) {
            // Copies the stored children so that adding the header below never alters the list
            // kept in cityMap. Without the copy, each redisplay of a level would insert one more
            // header.
            ArrayList<AreaInfo> areaInfoList = new ArrayList<>();
            areaInfoList.addAll(lastCityEntry.getValue());
            AreaInfo areaInfo = lastCityEntry.getKey();
            // The key becomes the first row only when it has a non-empty title; otherwise only the
            // children are shown.
            if (areaInfo != null && !TextUtils.isEmpty(areaInfo.getTitle())) {
                areaInfoList.add(0, lastCityEntry.getKey());
            }
            // If the combined list is empty, the adapter keeps showing whatever it had before.
            if (!StringUtils.isEmpty(areaInfoList)) {
                cityAdapter.setData(areaInfoList);
            }
        }
    }

    @Override
    public WebHolder createPresenter() {
        return new AreaSelectPresenter();
    }

    /**
     * Handles location results the same way as the hot-city list: null is ignored, an inactive
     * event shows a toast, and an active one refreshes the label.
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
        retryLocationButton.setOnClickListener(v -> LocationManager.getInstance().locateFromFragment(LevelCityFragment.this, true));
    }

    @Override
    public void onAreaSelected(AreaInfo parent, List<AreaInfo> childList) {
        // Checks for null and for the showing state because the dialog may not exist or may
        // already be closed.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // An empty or missing child list pushes nothing, so the grid stays on the current level.
        if (!StringUtils.isEmpty(childList)) {
            AreaInfo currentAreaInfo = AreaInfo.createLevelTitle(parent);
            cityMap.put(currentAreaInfo, childList);
            showLastLevel();
        }
    }

    @Override
    public void initView(View view) {
        levelCityRecycler = view.findViewById(R.id.recycler_level_city);
        locationCityText = view.findViewById(R.id.tv_location_city);
        retryLocationButton = view.findViewById(R.id.tv_location_retry);
        locationCityText.setSelected(true);
    }

    /**
     * Implements CityPickerView.refresh by only closing the loading dialog; it does not reload
     * cityMap or the grid.
     */
    @Override
    public void refresh() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_level_city;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refreshLocation();
        cityAdapter = new CityAdapter();
        cityAdapter.onItemClickListener = new LevelCityItemClickListener(LevelCityFragment.this);
        cityAdapter.onChildClickListener = new LevelCityBackListener(LevelCityFragment.this);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        layoutManager.setSpanSizeLookup(new LevelCitySpanSizeLookup(LevelCityFragment.this));
        levelCityRecycler.setLayoutManager(layoutManager);
        levelCityRecycler.setAdapter(cityAdapter);
        // onCreate may already have put the root level into cityMap before the adapter existed, so
        // that level is rendered here once the adapter is attached.
        showLastLevel();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            List<AreaInfo> originAreaList = (List<AreaInfo>) getArguments().getSerializable("arg_city");
            if (!StringUtils.isEmpty(originAreaList)) {
                // The root key is a title item made from an empty string, so it is the first entry
                // and the bottom of the level stack.
                AreaInfo parent = AreaInfo.createTitle("");
                cityMap.put(parent, originAreaList);
            }
        }
    }

    @Override
    public void initListener() {
        DisposableManager.getInstance().subscribe(this, StateHolder.class, this::onLocationEvent);
    }
}
