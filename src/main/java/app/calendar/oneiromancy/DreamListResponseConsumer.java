/*
 * Passes the category list from the list screen's response to sortAdapter.setData.
 */
package app.calendar.oneiromancy;

import com.fennovel.kmwnl.module.calendar.bean.SeachSortListBean;
import com.fennovel.kmwnl.module.calendar.oneiromancy.OneiromancyListActivity;
import com.dorromex.baselib.base.http.BaseResponse;

import io.reactivex.rxjava3.functions.Consumer;

public class DreamListResponseConsumer implements Consumer {

    public final OneiromancyListActivity activity;

    public DreamListResponseConsumer(OneiromancyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) throws Throwable {
        BaseResponse<SeachSortListBean> response = (BaseResponse<SeachSortListBean>) o;
        // A null response leaves the adapter untouched.
        if (response != null) {
            SeachSortListBean bean = response.data;
            activity.sortAdapter.setData(bean.getList());
        }
    }
}
