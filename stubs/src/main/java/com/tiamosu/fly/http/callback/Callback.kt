// Stand-in for the X-MVVMFly HTTP layer (fly-http; not served): the result callback of a request.
package com.tiamosu.fly.http.callback

import com.tiamosu.fly.http.model.Response

/**
 * Receives one request's result. convertResponse runs on the I/O thread; the other methods run on
 * the main thread, onStart before the request and onFinish after onSuccess or onError.
 */
interface Callback<T> {

    fun onStart() {}

    @Throws(Throwable::class)
    fun convertResponse(response: okhttp3.Response): T?

    fun onSuccess(response: Response<T>)

    fun onError(response: Response<T>)

    fun onFinish() {}
}
