/*
 * Shows operation promotions as a vertical list nested inside an almanac list row. The constructor
 * creates the list, its layout manager and its adapter once. Each bind reloads the cached
 * operation list for a fixed placement key into that adapter. Unlike the grid and single-promotion
 * holders, it records no show or click events itself.
 */
package com.fennovel.kmwnl.module.almanac.adapter.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.fenbeno.http.AdBean;
import com.fennovel.kmwnl.module.almanac.adapter.AlmanacTabAdapter;
import com.fennovel.kmwnl.module.almanac.adapter.OperationListAdapter;
import com.qiguan.handwnl.R;

import app.ad.config.AdConfigCache;

import java.util.List;

public class AlmanacListOperationAdViewHolder extends AlmanacTabAdapter.BaseAlmanacViewHolder {

    public RecyclerView listRecycler;
    public OperationListAdapter listAdapter;

    public AlmanacListOperationAdViewHolder(@NonNull View itemView) {
        super(itemView);
        listRecycler = itemView.findViewById(R.id.recycler_list_operation);
        // Focus is turned off for the nested list so it can't take focus from the surrounding
        // list.
        listRecycler.setFocusable(false);
        listRecycler.setFocusableInTouchMode(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
        listRecycler.setLayoutManager(layoutManager);
        listAdapter = new OperationListAdapter();
        listRecycler.setAdapter(listAdapter);
    }

    @Override
    public void bind(Object data, int position) {
        AlmanacTabAdapter.TabItem gridOperationItem = (AlmanacTabAdapter.TabItem) data;
        loadListOperations();
    }

    public void loadListOperations() {
        // 运营广告
        List<AdBean.OperationData> dataList = AdConfigCache.getInstance().getOperationData("10023operationCE");
        if (listAdapter != null) {
            listAdapter.setData(dataList);
        }
    }
}
