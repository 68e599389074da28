/*
 * Handles a response by casting it to a response wrapping a CalendarTabBean and passing its data
 * to the fragment, or showing the fragment's default items when the response is null.
 */
package calendar;

import com.fennovel.kmwnl.module.calendar.CalendarTabFragment;
import com.fennovel.kmwnl.module.calendar.bean.CalendarTabBean;
import com.dorromex.baselib.base.http.BaseResponse;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * 每日推荐请求Consumer
 */
public class CalendarTabConsumer implements Consumer {
    public final CalendarTabFragment fragment;

    public CalendarTabConsumer(CalendarTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object response) throws Throwable {
        // The cast is unchecked; an object that is not a BaseResponse fails here with a
        // ClassCastException.
        BaseResponse<CalendarTabBean> result = (BaseResponse<CalendarTabBean>) response;
        if (result != null) {
            CalendarTabBean data = result.data;
            // data may itself be null and is passed on as is.
            CalendarTabFragment.showCalendarTab(fragment, data);
        } else {
            CalendarTabFragment.accessShowDefaultItems(fragment);
        }
    }
}
