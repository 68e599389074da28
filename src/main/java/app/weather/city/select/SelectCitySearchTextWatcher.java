package app.weather.city.select;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.dorromex.weather.module.city.SelectCityActivity;

import app.core.weather.api.ApiClient;

import f.a.a.c.b;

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

    /**
     * Reads the trimmed text from searchInput rather than s, so input of only spaces counts as
     * empty and shows the city list again.
     */
    @Override
    public void afterTextChanged(Editable s) {
        // For example, "  bei " searches for "bei".
        String searchKeyword = activity.searchInput.getText().toString().trim();
        if (!TextUtils.isEmpty(searchKeyword)) {
            activity.searchContainer.setVisibility(View.VISIBLE);
            activity.cityContainer.setVisibility(View.GONE);
            activity.deleteImage.setVisibility(View.VISIBLE);
            // Without a presenter the containers still switch, but no request is sent.
            if (activity.presenter != null) {
                CitySearchPresenter presenter = (CitySearchPresenter) activity.presenter;
                if (!TextUtils.isEmpty(searchKeyword)) {
                    // 取消上一次未完成的搜索请求
                    b disposable = presenter.searchDisposable;
                    // The earlier search is disposed before the new one is stored, so only the
                    // latest keyword's results reach onSearchResult.
                    if (disposable != null && !disposable.c()) {
                        presenter.searchDisposable.dispose();
                    }
                    // The keyword is passed along with each response, and errors go to
                    // ErrorIgnoringConsumer.INSTANCE.
                    presenter.searchDisposable = ApiClient.getInstance().getWeatherApi().searchCity(searchKeyword)
                            .j(f.a.a.h.a.a_4)
                            .g(f.a.a.a.a.a.b())
                            .h(response -> presenter.onSearchResult(searchKeyword, response),
                                    ErrorIgnoringConsumer.INSTANCE, f.a.a.f.b.a.c);
                }
            }
        } else {
            activity.deleteImage.setVisibility(View.GONE);
            activity.searchContainer.setVisibility(View.GONE);
            activity.cityContainer.setVisibility(View.VISIBLE);
        }
    }
}
