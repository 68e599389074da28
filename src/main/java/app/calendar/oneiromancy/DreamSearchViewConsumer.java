/*
 * Fills two adapters of the search activity from one response: categories go to sortAdapter and
 * hot entries go to hotAdapter. A null response changes neither.
 */
package app.calendar.oneiromancy;

import com.fennovel.kmwnl.module.calendar.bean.SeachViewBean;
import com.fennovel.kmwnl.module.calendar.oneiromancy.OneiromancySeachActivity;
import com.dorromex.baselib.base.http.BaseResponse;

import io.reactivex.rxjava3.functions.Consumer;

public class DreamSearchViewConsumer implements Consumer {

    public final OneiromancySeachActivity activity;

    public DreamSearchViewConsumer(OneiromancySeachActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) throws Throwable {
        BaseResponse<SeachViewBean> response = (BaseResponse<SeachViewBean>) o;
        if (response != null) {
            SeachViewBean bean = response.data;
            activity.sortAdapter.setData(bean.getCategory());
            activity.hotAdapter.setData(bean.getHot());
        }
    }
}
