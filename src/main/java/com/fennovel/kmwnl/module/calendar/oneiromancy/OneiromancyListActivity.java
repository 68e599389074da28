/*
 * Lists dream entries for one category and lets the user search them. onCreate wires a
 * three-column grid with SeachSortListAdapter and a vertical list with SeachListAdapter, and
 * attaches listeners that each receive this activity. It then requests the category named by the
 * "name" extra. The static toSearchOneiromancy runs a keyword search whose result goes to
 * DreamSearchResponseConsumer. Both requests run on the IO scheduler, deliver on the main thread,
 * only log failures and share one CompositeDisposable that onDestroy clears.
 */
package com.fennovel.kmwnl.module.calendar.oneiromancy;

import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.fennovel.kmwnl.module.calendar.adapter.SeachListAdapter;
import com.fennovel.kmwnl.module.calendar.adapter.SeachSortListAdapter;
import com.fennovel.kmwnl.module.calendar.bean.SeachListBean;
import com.qiguan.handwnl.R;
import com.dorromex.baselib.base.BaseActivity;

import app.network2.ApiClient;
import app.calendar.oneiromancy.DreamListResponseConsumer;
import app.calendar.oneiromancy.DreamListBackClickListener;
import app.calendar.oneiromancy.DreamListTextWatcher;
import app.calendar.oneiromancy.DreamListEditorActionListener;
import app.calendar.oneiromancy.DreamSearchResponseConsumer;

import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class OneiromancyListActivity extends BaseActivity {
    public ImageView                          backButton;
    public EditText                           searchEdit;
    public RecyclerView                       sortList;
    public RecyclerView                       searchList;
    public SeachListAdapter                   searchAdapter;
    public SeachSortListAdapter               sortAdapter;
    public List<SeachListBean.InfoDTO> resultList;
    /**
     * Holds every request of this screen. After dispose, RxJava disposes any subscription added
     * later at once, so a search started after onDestroy never delivers.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oneiromancy_list);
        resultList = new ArrayList<>();
        resultList.clear();
        searchEdit = findViewById(R.id.edt_seach);
        backButton = findViewById(R.id.img_back);
        searchList = findViewById(R.id.rck_seach_list);
        sortList = findViewById(R.id.rck_sort_list);
        backButton.setOnClickListener(new DreamListBackClickListener(this));
        sortList.setLayoutManager(new GridLayoutManager(this, 3));
        sortAdapter = new SeachSortListAdapter();
        sortList.setAdapter(sortAdapter);
        searchList.setLayoutManager(new LinearLayoutManager(this));
        searchAdapter = new SeachListAdapter();
        searchList.setAdapter(searchAdapter);
        searchEdit.addTextChangedListener(new DreamListTextWatcher(this));
        searchEdit.setOnEditorActionListener(new DreamListEditorActionListener(this));
        ImmersionBar.with(this)
                .statusBarView(findViewById(R.id.wnl_status_bar_view))
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false)
                .statusBarAlpha(0.0f)
                .init();
        // The "name" extra is passed unchanged as the category argument of the list request. Its
        // response reaches DreamListResponseConsumer on the main thread only after onCreate has
        // returned, so both adapters are already set.
        String type = getIntent().getStringExtra("name");
        disposables.add(ApiClient.getInstance()
                .getApi()
                .getOneiromancyList(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DreamListResponseConsumer(this), OneiromancyListActivity::logLoadError, Functions.EMPTY_ACTION));
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }

    /**
     * Takes the activity as a parameter and uses its private disposables. Each call adds a new
     * subscription rather than replacing the previous one, so overlapping searches all run and
     * each result goes to its own DreamSearchResponseConsumer in the order the responses complete.
     */
    public static void toSearchOneiromancy(OneiromancyListActivity activity, String key) {
        activity.disposables.add(ApiClient.getInstance()
                .getApi()
                .searchOneiromancy(key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DreamSearchResponseConsumer(activity), OneiromancyListActivity::logSearchError,
                        Functions.EMPTY_ACTION));
    }

    /**
     * Error handler for the category request only. The search uses logSearchError, so the log
     * message tells which request failed.
     */
    public static void logLoadError(Throwable e) throws Throwable {
        Log.e("OneiromancyList", "Loading the category list failed", e);
    }

    public static void logSearchError(Throwable e) throws Throwable {
        Log.e("OneiromancyList", "Search request failed", e);
    }
}
