/*
 * Stores the data of a response wrapping a CalendarZhouGonBean in the fragment's zhouGong field,
 * without refreshing any view.
 */
package calendar;

import com.fennovel.kmwnl.module.calendar.CalendarTabFragment;
import com.fennovel.kmwnl.module.calendar.bean.CalendarZhouGonBean;
import com.dorromex.baselib.base.http.BaseResponse;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * 周公解梦请求Consumer
 */
public class CalendarZhouGonConsumer implements Consumer {
    public final CalendarTabFragment fragment;

    public CalendarZhouGonConsumer(CalendarTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object response) throws Throwable {
        BaseResponse<CalendarZhouGonBean> result = (BaseResponse<CalendarZhouGonBean>) response;
        // A null response keeps the previous value, while a non-null response with null data sets
        // the field to null.
        if (result != null) {
            CalendarZhouGonBean data = result.data;
            fragment.zhouGong = data;
        }
    }
}
