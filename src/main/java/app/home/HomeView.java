package app.home;

import app.web.holder.WebHost;
import app.weather.about.state.WeatherPageState;

import java.util.List;

public interface HomeView extends WebHost {

    // 刷新 城市
    void refreshCities();

    // 栏目 容器 视图 id
    int getFragmentContainerId();

    // 天气 栏目 时 为 false
    void setMenuLocked(boolean locked);

    // 显示 城市 列表
    void showTabs(List<WeatherPageState> tabs);
}
