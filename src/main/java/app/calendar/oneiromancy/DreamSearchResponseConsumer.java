/*
 * Stores the result list from the search response in the list activity's resultList and passes it
 * to searchAdapter. Keeping it in resultList lets DreamListTextWatcher clear this same list when
 * the query becomes blank.
 */
package app.calendar.oneiromancy;

import com.fennovel.kmwnl.module.calendar.bean.SeachListBean;
import com.fennovel.kmwnl.module.calendar.oneiromancy.OneiromancyListActivity;
import com.dorromex.baselib.base.http.BaseResponse;

import io.reactivex.rxjava3.functions.Consumer;

public class DreamSearchResponseConsumer implements Consumer {

    public final OneiromancyListActivity activity;

    public DreamSearchResponseConsumer(OneiromancyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) throws Throwable {
        BaseResponse<SeachListBean> response = (BaseResponse<SeachListBean>) o;
        if (response != null) {
            SeachListBean bean = response.data;
            activity.resultList = bean.getInfo();
            activity.searchAdapter.setData(activity.resultList);
        }
    }
}
