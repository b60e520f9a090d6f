// Stand-in for the X-MVVMFly HTTP layer (fly-http; not served): the result handed to a Callback.
package com.tiamosu.fly.http.model

/**
 * body is the converted HTTP body (also on an HTTP error status, when the server sent one);
 * throwable is null on success.
 */
class Response<T>(
    val body: T?,
    val rawResponse: okhttp3.Response?,
    val throwable: Throwable?,
) {
    val isSuccessful: Boolean get() = throwable == null

    fun code(): Int = rawResponse?.code ?: -1

    fun message(): String? = rawResponse?.message ?: throwable?.message
}
