/*
 * Shared no-op success handler for RxJava calls that return BaseResponse; the private constructor
 * keeps INSTANCE the only object, and accept ignores the response.
 */
package app.push.callback;

import com.dorromex.baselib.base.http.BaseResponse;
import io.reactivex.rxjava3.functions.Consumer;


/**
 * 接口结果回调 空实现
 */
public final class EmptyResponseConsumer implements Consumer<BaseResponse> {
    public static final EmptyResponseConsumer INSTANCE = new EmptyResponseConsumer();

    private EmptyResponseConsumer() {
    }

    @Override
    public final void accept(BaseResponse response) {
    }
}
