/*
 * Turns search and city-list responses, which callers pass in, into calls on the attached
 * CitySearchView held in agent. None of these methods starts a request itself. Each one checks
 * agent for null before using it.
 */
package weather.city.presenter;

import app.weather.city.ui.CitySearchView;
import app.web.holder.WebHolder;

import com.dorromex.baselib.base.http.BaseResponse;
import com.dorromex.weather.module.city.bean.AreaInfo;
import com.dorromex.weather.module.city.bean.SearchCityBean;
import com.dorromex.weather.module.city.bean.SelectCityBean;

import java.util.List;

import io.reactivex.rxjava3.disposables.Disposable;

public class CitySearchPresenter extends WebHolder<CitySearchView> {

  public Disposable searchDisposable;

  /**
   * Does nothing when the response, its data or its search list is null, or when no view is
   * attached.
   */
  public void onSearchResult(final String keyword,
                             BaseResponse<SearchCityBean> response) throws Throwable {
    if (null != response && null != response.data && response.data.getSearchArea() != null) {
      if (agent != null) {
        List<AreaInfo> searchInfo = response.data.getSearchArea();
        // Each result is tagged with the keyword in place before the list is shown, so the same
        // AreaInfo objects reach the view.
        for (AreaInfo info : searchInfo) {
          info.setKeyword(keyword);
        }
        agent.showSearchResult(keyword, searchInfo);
      }
    }
  }

  /**
   * A null response is ignored entirely, while a response whose data is null puts the view into
   * its loading state.
   */
  public void onSelectResponse(BaseResponse<SelectCityBean> response) throws Throwable {
    if (null != response) {
      SelectCityBean cityBean = response.data;
      if (response.data != null) {
        if (null != agent) {
          agent.showCities(cityBean.getHotAreaInfo(), cityBean.getAreaInfo());
        }
      } else if (null != agent) {
        agent.showLoading();
      }
    }
  }

  /**
   * An error also leaves the view in its loading state rather than showing an error.
   */
  public void onSelectError(Throwable throwable) throws Throwable {
    throwable.getMessage();
    if (null != agent) {
      agent.showLoading();
    }
  }
}
