package app.almanac.ui;

import com.fennovel.kmwnl.module.almanac.AlmanacYiJiDetailActivity;
import com.fennovel.kmwnl.module.almanac.bean.YiJiBean;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Keeps a reference to the activity and adds no behaviour to TypeToken.
 */
public class YiJiDetailCallback extends TypeToken<List<YiJiBean>> {

    public final AlmanacYiJiDetailActivity activity;

    public YiJiDetailCallback(AlmanacYiJiDetailActivity activity) {
        this.activity = activity;
    }
}
