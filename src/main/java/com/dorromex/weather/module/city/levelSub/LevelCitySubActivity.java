package com.dorromex.weather.module.city.levelSub;

import com.dorromex.baselib.base.mvp.BaseMVPActivity;
import com.dorromex.weather.module.city.bean.AreaInfo;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * The sub-level city picker: the levels opened so far, each parent with its children.
 */
public abstract class LevelCitySubActivity extends BaseMVPActivity {
    public LinkedHashMap<AreaInfo, List<AreaInfo>> areaMap = new LinkedHashMap<>();

    public abstract void prepareLevel();

    public abstract void reloadLevel();
}
