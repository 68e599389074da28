package app.stats.event

import com.dorromex.baselib.base.http.BaseResponse
import io.reactivex.rxjava3.functions.Consumer

/**
 * Receives the report response; the value is only cast to [BaseResponse].
 */
class ResponseConsumer<T> : Consumer<T> {
    companion object {
        /**
         * A single stateless instance serves as the success handler for every report request.
         */
        val instance = ResponseConsumer<Any?>()
    }

    override fun accept(t: T) {
        val resp = t as BaseResponse<*>
    }
}
