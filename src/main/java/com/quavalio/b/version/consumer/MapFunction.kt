package com.quavalio.b.version.consumer

import com.quavalio.b.version.module.BaseResponse
import io.reactivex.functions.Function

/**
 * Unwraps a response: its data if isSuccess, otherwise an error with the server's message.
 */
class MapFunction<T> : Function<BaseResponse<T>, T> {
    override fun apply(t: BaseResponse<T>): T? {
        return if (t.isSuccess()) t.data else throw RuntimeException(t.message)
    }
}
