/*
 * Shows operation promotions as a four-column grid nested inside an almanac list row. The
 * constructor builds the grid and its adapter once and records one show event. Each bind then
 * pulls the cached operation list for a fixed placement key and hands it to the grid adapter.
 */
package com.fennovel.kmwnl.module.almanac.adapter.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.fenbeno.http.AdBean;
import com.fennovel.kmwnl.module.almanac.adapter.AlmanacTabAdapter;
import com.fennovel.kmwnl.module.almanac.adapter.OperationGridAdapter;
import com.qiguan.handwnl.R;

import app.ad.config.AdConfigCache;
import ad.source.AdPlatform;
import app.stats.event.AdAction;
import app.stats.event.AdEventTracker;

import java.util.List;

public class AlmanacGridOperationAdViewHolder extends AlmanacTabAdapter.BaseAlmanacViewHolder {

    public RecyclerView gridRecycler;

    public OperationGridAdapter gridAdapter;

    public AlmanacGridOperationAdViewHolder(@NonNull View itemView) {
        super(itemView);
        gridRecycler = itemView.findViewById(R.id.recycler_grid_operation);
        gridRecycler.setFocusable(false);
        gridRecycler.setFocusableInTouchMode(false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(itemView.getContext(), 4);
        gridRecycler.setLayoutManager(gridLayoutManager);
        // 广告
        gridAdapter = new OperationGridAdapter();
        gridRecycler.setAdapter(gridAdapter);
        // Logged with position -1 once per holder creation, not on each bind, so rebinding a
        // recycled row adds no further show events.
        AdEventTracker.INSTANCE.almanacCustom(AdPlatform.official, AdAction.SHOW, -1);
    }

    @Override
    public void bind(Object data, int position) {
        AlmanacTabAdapter.TabItem gridOperationItem = (AlmanacTabAdapter.TabItem) data;
        loadGridOperations();
    }

    /**
     * Runs on every bind, so the grid reflects the cache's current list for this key.
     */
    public void loadGridOperations() {
        // 运营广告
        List<AdBean.OperationData> dataList = AdConfigCache.getInstance().getOperationData("10023operation6U");
        if (gridAdapter != null) {
            gridAdapter.setData(dataList);
        }
    }
}
