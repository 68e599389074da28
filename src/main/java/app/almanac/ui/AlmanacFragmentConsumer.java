/*
 * Receives the almanac page response from an RxJava stream, stores its data on the fragment and
 * has the fragment rebuild its list.
 */
package app.almanac.ui;

import com.fennovel.kmwnl.module.almanac.AlmanacTabFragment;
import com.fennovel.kmwnl.module.calendar.bean.PageData;
import com.dorromex.baselib.base.http.BaseResponse;

import io.reactivex.rxjava3.functions.Consumer;

public class AlmanacFragmentConsumer implements Consumer<Object> {
    public final AlmanacTabFragment fragment;

    public AlmanacFragmentConsumer(AlmanacTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) throws Throwable {
        // This cast is unchecked: a value that is not a BaseResponse throws ClassCastException,
        // and the PageData type argument is not checked here.
        BaseResponse<PageData> pageData = (BaseResponse<PageData>) o;
        if (pageData != null) {
            fragment.pageData=   pageData.data;
            fragment.updateAdapterItems();
        }
    }
}
