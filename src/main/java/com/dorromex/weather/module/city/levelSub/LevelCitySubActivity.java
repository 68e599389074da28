/*
 * Shows one level of the city picker in a three-column grid. onCreate shows the loading dialog and
 * asks the presenter for the children of the area in the intent. The presenter's answer comes back
 * through onAreaSelected, which closes the dialog, stores a non-empty level in areaMap and shows
 * the newest one. Taps go to an area click listener; child taps go to a back-level listener.
 */
package com.dorromex.weather.module.city.levelSub;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorromex.baselib.base.mvp.BaseMVPActivity;
import com.dorromex.weather.module.city.adapter.CityAdapter;
import com.dorromex.weather.module.city.bean.AreaInfo;
import com.qiguan.handwnl.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.city.level.listener.AreaItemClickListener;
import app.city.level.listener.BackLevelClickListener;
import app.weather.city.ui.CityPickerView;
import app.weather.dialog.LoadingDialog;
import app.web.holder.WebHolder;
import lib.common.core.util.StringUtils;
import weather.city.presenter.AreaSelectPresenter;

/**
 * The sub-level city picker, opened with the area of "LEVEL_CITY_BEAN": each opened area adds a
 * level (its title row, then its children) to areaMap, and the grid shows the last one.
 */
@Route(path = "/weather/searchCityLeventSub")
public class LevelCitySubActivity extends BaseMVPActivity implements CityPickerView {
    public LinkedHashMap<AreaInfo, List<AreaInfo>> areaMap = new LinkedHashMap<>();
    public CityAdapter cityAdapter;
    public LoadingDialog loadingDialog;

    @Override
    public WebHolder createPresenter() {
        return new AreaSelectPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level_city_sub);
        findViewById(R.id.img_title_left).setOnClickListener(view -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText("添加城市");
        cityAdapter = new CityAdapter();
        // Both listeners are given this activity, so they can call back into it.
        cityAdapter.onItemClickListener = new AreaItemClickListener(this);
        cityAdapter.onChildClickListener = new BackLevelClickListener<AreaInfo>(this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        // Title rows fill the row; cities take one of three columns.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                AreaInfo item = (AreaInfo) cityAdapter.getItem(position);
                // Section titles (type 1) and level titles (type 2) take all 3 spans. For example,
                // a title at position 0 fills the first row, and cities at positions 1 to 3 share
                // the next row. A null item takes 1 span.
                return item != null && (item.getType() == 1 || item.getType() == 2) ? 3 : 1;
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recycler_level_city_sub);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(cityAdapter);
        // The dialog is shown before the request, so refresh has something to dismiss.
        prepareLevel();
        ((AreaSelectPresenter) presenter).selectArea((AreaInfo) getIntent().getSerializableExtra("LEVEL_CITY_BEAN"));
    }

    /** Shows the loading dialog while the next level is asked for. */
    public void prepareLevel() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /** Shows the last level: its title row, then its areas. With no level left the page closes. */
    public void reloadLevel() {
        Map.Entry<AreaInfo, List<AreaInfo>> last = null;
        // areaMap keeps insertion order, so the last entry is the newest level, found by walking
        // them all.
        for (Map.Entry<AreaInfo, List<AreaInfo>> entry : areaMap.entrySet()) {
            last = entry;
        }
        if (last == null) {
            finish();
            return;
        }
        // The children are copied, so putting the title first does not change the list stored in
        // areaMap.
        List<AreaInfo> items = new ArrayList<>(last.getValue());
        items.add(0, last.getKey());
        cityAdapter.setData(items);
    }

    @Override
    public void onAreaSelected(AreaInfo parent, List<AreaInfo> children) {
        // The dialog closes whether or not children came back; with none, the page keeps what it
        // showed.
        refresh();
        if (!StringUtils.isEmpty(children)) {
            // createLevelTitle makes a new object each time, and AreaInfo keeps Object's equality,
            // so each call adds a new level even for the same parent.
            areaMap.put(AreaInfo.createLevelTitle(parent), children);
            reloadLevel();
        }
    }

    @Override
    public void refresh() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
