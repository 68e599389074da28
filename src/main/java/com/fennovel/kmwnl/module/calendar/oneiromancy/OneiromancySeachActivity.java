/*
 * Dream search start screen. On creation it fetches the hot items and hands them to
 * DreamSearchViewConsumer, and the static toSearchOneiromancy sends a keyword search whose result
 * goes to DreamSearchResultConsumer. Hot items and sort entries sit in four-column grids, and
 * results sit in a vertical list. The text watcher, editor-action and back listeners each get this
 * activity. Requests run on the IO scheduler, deliver on the main thread, only log failures and
 * are tracked in one CompositeDisposable that is cleared in onDestroy.
 */
package com.fennovel.kmwnl.module.calendar.oneiromancy;

import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.fennovel.kmwnl.module.calendar.adapter.SeachHotAdapter;
import com.fennovel.kmwnl.module.calendar.adapter.SeachListAdapter;
import com.fennovel.kmwnl.module.calendar.adapter.SeachSortAdapter;
import com.fennovel.kmwnl.module.calendar.bean.SeachListBean;
import com.qiguan.handwnl.R;
import com.dorromex.baselib.base.BaseActivity;

import app.network2.ApiClient;
import app.calendar.oneiromancy.DreamSearchTextWatcher;
import app.calendar.oneiromancy.DreamSearchEditorActionListener;
import app.calendar.oneiromancy.DreamSearchBackClickListener;
import app.calendar.oneiromancy.DreamSearchResultConsumer;
import app.calendar.oneiromancy.DreamSearchViewConsumer;

import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class OneiromancySeachActivity extends BaseActivity {
    public ImageView                          backButton;
    public EditText                           searchEdit;
    public RecyclerView                       hotList;
    public RecyclerView                       sortList;
    public LinearLayout                       resultContainer;
    public RecyclerView                       resultList;
    public SeachListAdapter                   listAdapter;
    public SeachHotAdapter                    hotAdapter;
    public SeachSortAdapter                   sortAdapter;
    public List<SeachListBean.InfoDTO> resultData;
    /**
     * After dispose in onDestroy, any subscription added to it is disposed right away, so a search
     * begun late delivers nothing.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oneiromancy_seach);
        resultData = new ArrayList<>();
        resultData.clear();
        backButton = findViewById(R.id.img_back);
        searchEdit = findViewById(R.id.edt_content);
        hotList = findViewById(R.id.rckview_hot);
        sortList = findViewById(R.id.rckview_sort);
        resultList = findViewById(R.id.rck_seach_list);
        resultContainer = findViewById(R.id.LLview);
        searchEdit.addTextChangedListener(new DreamSearchTextWatcher(this));
        searchEdit.setOnEditorActionListener(new DreamSearchEditorActionListener(this));
        backButton.setOnClickListener(new DreamSearchBackClickListener(this));
        listAdapter = new SeachListAdapter();
        hotAdapter = new SeachHotAdapter();
        sortAdapter = new SeachSortAdapter();
        // Both grids use four columns, so eight hot items fill two rows. The result list scrolls
        // vertically with one item per row.
        hotList.setLayoutManager(new GridLayoutManager(this, 4));
        sortList.setLayoutManager(new GridLayoutManager(this, 4));
        resultList.setLayoutManager(new LinearLayoutManager(this));
        resultList.setAdapter(listAdapter);
        hotList.setAdapter(hotAdapter);
        sortList.setAdapter(sortAdapter);
        ImmersionBar.with(this)
                .statusBarView(findViewById(R.id.wnl_status_bar_view))
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false)
                .statusBarAlpha(0.0f)
                .init();
        // Only the hot items are requested up front. observeOn posts the response to the main
        // thread after onCreate returns, so every view and adapter field is assigned before
        // DreamSearchViewConsumer runs.
        disposables.add(ApiClient.getInstance()
                .getApi()
                .getOneiromancyHot()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DreamSearchViewConsumer(this), OneiromancySeachActivity::logLoadError,
                        Functions.EMPTY_ACTION));
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }

    /**
     * Same pattern as the hot request but keyed on the search text. Every call adds another
     * subscription and none cancels an earlier one, so each result arrives at its own
     * DreamSearchResultConsumer in the order the responses complete.
     */
    public static void toSearchOneiromancy(OneiromancySeachActivity activity, String key) {
        activity.disposables.add(ApiClient.getInstance()
                .getApi()
                .searchOneiromancy(key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DreamSearchResultConsumer(activity), OneiromancySeachActivity::logSearchError,
                        Functions.EMPTY_ACTION));
    }

    /**
     * Paired with logLoadError so the log line shows whether the search or the hot-items load
     * failed. Neither handler changes the UI.
     */
    public static void logSearchError(Throwable e) throws Throwable {
        Log.e("OneiromancySeachActivity", "Search request failed", e);
    }

    public static void logLoadError(Throwable e) throws Throwable {
        Log.e("OneiromancySeachActivity", "Hot items request failed", e);
    }
}
