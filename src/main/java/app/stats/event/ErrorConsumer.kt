package app.stats.event

import io.reactivex.rxjava3.functions.Consumer

/**
 * Receives report errors; the value is only cast to [Throwable].
 */
class ErrorConsumer<T> : Consumer<T> {
    companion object {
        /**
         * A single stateless instance is the error handler for every report request.
         */
        val instance = ErrorConsumer<Any?>()

        @JvmField
        val INSTANCE = instance
    }

    override fun accept(t: T) {
        val resp = t as Throwable
    }
}
