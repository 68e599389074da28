package app.almanac.ui;

import com.fennovel.kmwnl.module.almanac.AlmanacYiJiDetailActivity;
import com.fennovel.kmwnl.module.almanac.bean.YiJiBean;

import e.m.a.f0.a;

import java.util.List;

/**
 * Keeps a reference to the activity and adds no behaviour to a.
 */
public class YiJiDetailCallback extends a<List<YiJiBean>> {

    public final AlmanacYiJiDetailActivity activity;

    public YiJiDetailCallback(AlmanacYiJiDetailActivity activity) {
        this.activity = activity;
    }
}
