/*
 * Success callback for event reports; it accepts the BaseResponse and does nothing with it.
 */
package app.push.model;

import com.dorromex.baselib.base.http.BaseResponse;
import io.reactivex.rxjava3.functions.Consumer;


/**
 * 结果回调consumer
 */
public class ReportResponseConsumer implements Consumer<BaseResponse> {
    @Override
    public void accept(BaseResponse response) throws Throwable {
    }
}
