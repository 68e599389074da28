/*
 * Asks the weather API to select an area and reports the outcome to the attached CityPickerView,
 * held in the inherited agent field. The request runs on the IO scheduler and its result is
 * handled on the Android main thread. On success with an area list the view gets the chosen area
 * and the list. Otherwise, including on any error, the view is told to refresh.
 */
package weather.city.presenter;

import app.weather.city.ui.CityPickerView;
import app.web.holder.WebHolder;

import com.dorromex.baselib.base.http.BaseResponse;
import com.dorromex.weather.module.city.bean.AreaInfo;
import com.dorromex.weather.module.city.bean.SelectCityBean;

import app.core.weather.api.ApiClient;

import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.functions.Consumer;

public class AreaSelectPresenter extends WebHolder<CityPickerView> {
  public void selectArea(final AreaInfo areaInfo) {
    // A null area makes no request and leaves the view untouched.
    if (null == areaInfo) return;
    ApiClient.getInstance()
            .getWeatherApi()
            .selectCity(areaInfo.getAreaType(), areaInfo.getAreaId())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<Object>() {
              @Override
              public void accept(Object o) throws Throwable {
                // The item is cast to BaseResponse. If that throws, RxJava routes the exception to
                // the error consumer below, so the view refreshes.
                BaseResponse<SelectCityBean> response = (BaseResponse<SelectCityBean>) o;
                if (response != null && response.data != null && response.data.getAreaInfo() != null) {
                  List<AreaInfo> selectInfo = response.data.getAreaInfo();
                  // agent is read when the callback runs and may be null by then, so every branch
                  // checks it.
                  if (null != agent) {
                    agent.onAreaSelected(areaInfo, selectInfo);
                  }
                } else if (null != agent) {
                  agent.refresh();
                }
              }
            }, new Consumer<Object>() {
              @Override
              public void accept(Object o) throws Throwable {
                // Request and mapping failures fall back to the same refresh as an empty response.
                if (null != agent) {
                  agent.refresh();
                }
              }
            }, Functions.EMPTY_ACTION);
  }
}
