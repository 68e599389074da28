package app.weather.fifteen.presenter;

import app.web.holder.WebHolder;
import app.weather.fifteen.view.FifteenItemsView;

/**
 * 15日列表Presenter
 */
public class FifteenListPresenter extends WebHolder<FifteenItemsView> {

}
