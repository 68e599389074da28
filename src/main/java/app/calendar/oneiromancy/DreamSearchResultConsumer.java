/*
 * On the search activity, the response's info list becomes resultData and is passed to
 * listAdapter. DreamSearchTextWatcher later clears that list when the search box is emptied.
 */
package app.calendar.oneiromancy;

import com.fennovel.kmwnl.module.calendar.bean.SeachListBean;
import com.fennovel.kmwnl.module.calendar.oneiromancy.OneiromancySeachActivity;
import com.dorromex.baselib.base.http.BaseResponse;

import io.reactivex.rxjava3.functions.Consumer;

public class DreamSearchResultConsumer implements Consumer {

    public final OneiromancySeachActivity activity;

    public DreamSearchResultConsumer(OneiromancySeachActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) throws Throwable {
        BaseResponse<SeachListBean> response = (BaseResponse<SeachListBean>) o;
        if (response != null) {
            SeachListBean bean = response.data;
            activity.resultData = bean.getInfo();
            activity.listAdapter.setData(activity.resultData);
        }
    }
}
