/*
 * Watches the city search field. Each edit switches between the search panel and the city list.
 * For non-empty text, it cancels the previous search request and starts a new one on an IO thread,
 * with results delivered on the main thread.
 */
package app.weather.city.select;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.dorromex.weather.module.city.SelectCityActivity;

import app.core.weather.api.ApiClient;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import weather.city.presenter.CitySearchPresenter;
import weather.city.presenter.ErrorIgnoringConsumer;

/**
 * 城市搜索
 */
public class SelectCitySearchTextWatcher implements TextWatcher {

    public final SelectCityActivity activity;

    public SelectCitySearchTextWatcher(SelectCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The text comes from searchInput, not s, and is trimmed, so input of only spaces counts
        // as empty and takes the else branch.
        String searchKeyword = activity.searchInput.getText().toString().trim();
        if (!TextUtils.isEmpty(searchKeyword)) {
            // A non-empty query shows the search panel and the delete button and hides the city
            // list. The else branch reverses all three.
            activity.searchContainer.setVisibility(View.VISIBLE);
            activity.cityContainer.setVisibility(View.GONE);
            activity.deleteImage.setVisibility(View.VISIBLE);
            if (activity.presenter != null) {
                // The presenter is cast to CitySearchPresenter, which holds searchDisposable
                // across edits.
                CitySearchPresenter presenter = (CitySearchPresenter) activity.presenter;
                if (!TextUtils.isEmpty(searchKeyword)) {
                    // 取消上一次未完成的搜索请求
                    Disposable disposable = presenter.searchDisposable;
                    // Disposing the pending request means only the newest keyword's response
                    // reaches onSearchResult. For example, typing "ab" and then "abc" before the
                    // first reply cancels the "ab" search.
                    if (disposable != null && !disposable.isDisposed()) {
                        presenter.searchDisposable.dispose();
                    }
                    // The lambda captures the keyword, so each result reaches onSearchResult with
                    // the query that produced it. Errors go to ErrorIgnoringConsumer.
                    presenter.searchDisposable = ApiClient.getInstance().getWeatherApi().searchCity(searchKeyword)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(response -> presenter.onSearchResult(searchKeyword, response),
                                    ErrorIgnoringConsumer.INSTANCE, Functions.EMPTY_ACTION);
                }
            }
        } else {
            activity.deleteImage.setVisibility(View.GONE);
            activity.searchContainer.setVisibility(View.GONE);
            activity.cityContainer.setVisibility(View.VISIBLE);
        }
    }
}
