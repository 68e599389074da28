package app.push.model;

import com.dorromex.baselib.base.http.BaseResponse;

import f.a.a.e.b;

/**
 * 结果回调consumer
 */
public class ReportResponseConsumer implements b<BaseResponse> {
    /**
     * The server reply to a click report is ignored.
     */
    @Override
    public void accept(BaseResponse response) throws Throwable {
    }
}
