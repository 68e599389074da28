/*
 * Shows one fortune entry as a vertical list. newInstance stores the entry in the fragment
 * arguments under "arg_data". After the activity is created, onActivityCreated reads the entry
 * back and turns it into one list item per detail, attaching the entry's summaries to the first
 * item only. onActivityCreated uses recyclerView directly, so it relies on initView having bound
 * it first.
 */
package com.fennovel.kmwnl.module.calendar;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import lib.common.core.util.StringUtils;

import com.fennovel.kmwnl.module.calendar.adapter.ConstellationContentAdapter;
import com.fennovel.kmwnl.module.calendar.bean.ConstellationBean;
import com.qiguan.handwnl.R;
import com.dorromex.baselib.base.BaseFragment;
import com.dorromex.baselib.recycler.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class ConstellationPageFragment extends BaseFragment {
    public RecyclerView recyclerView;

    public static ConstellationPageFragment newInstance(ConstellationBean.Fortunes fortunes) {

        Bundle args = new Bundle();
        ConstellationPageFragment fragment = new ConstellationPageFragment();
        // Keeping the entry in the arguments lets it survive when the state pager adapter destroys
        // and re-creates this fragment.
        args.putSerializable("arg_data", fortunes);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(View mRootView) {
        recyclerView = mRootView.findViewById(R.id.recycler_constellation);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        // Without arguments or a stored entry, the list gets no adapter and stays blank.
        if (getArguments() != null) {
            ConstellationBean.Fortunes fortunes = (ConstellationBean.Fortunes) getArguments().getSerializable("arg_data");
            if (fortunes != null) {
                recyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
                BaseAdapter<ConstellationContentAdapter.ConstellationContent> adapter = new ConstellationContentAdapter();
                recyclerView.setAdapter(adapter);
                List<ConstellationBean.Detail> details = fortunes.getDetailList();
                List<ConstellationContentAdapter.ConstellationContent> contents = new ArrayList<>();
                // With no details, the adapter receives an empty list, so the summaries are not
                // shown either.
                if (!StringUtils.isEmpty(details)) {
                    for (int i = 0; i < details.size(); i++) {
                        ConstellationContentAdapter.ConstellationContent content = new ConstellationContentAdapter.ConstellationContent();
                        // Item 0 alone carries the summaries. For example, three details produce
                        // the items [summaries + detail 0], [detail 1] and [detail 2].
                        if (i == 0) {
                            content.summaries = fortunes.getSummaryList();

                        }
                        content.detail = details.get(i);
                        contents.add(content);
                    }
                }
                adapter.setData(contents);
            }

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_constellation_page;
    }
}
