/*
 * Stores the data of a response wrapping a ThatYearTodayBean in the fragment's thatYearToday
 * field, without refreshing any view.
 */
package calendar;

import com.fennovel.kmwnl.module.calendar.CalendarTabFragment;
import com.fennovel.kmwnl.module.calendar.bean.ThatYearTodayBean;
import com.dorromex.baselib.base.http.BaseResponse;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * 那年今日请求Consumer
 */
public class ThatYearTodayConsumer implements Consumer {
    public final CalendarTabFragment fragment;

    public ThatYearTodayConsumer(CalendarTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object response) throws Throwable {
        BaseResponse<ThatYearTodayBean> result = (BaseResponse<ThatYearTodayBean>) response;
        // A null response keeps the previous value, while a non-null response with null data sets
        // the field to null.
        if (result != null) {
            ThatYearTodayBean data = result.data;
            fragment.thatYearToday = data;
        }
    }
}
