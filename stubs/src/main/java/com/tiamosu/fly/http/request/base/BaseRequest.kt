// Stand-in for the X-MVVMFly HTTP layer (fly-http; not served): a request builder handing on to
// OkHttp, its result delivered on the main thread.
package com.tiamosu.fly.http.request.base

import com.tiamosu.fly.http.FlyHttp
import com.tiamosu.fly.http.callback.Callback
import com.tiamosu.fly.http.model.Response
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.Headers
import okhttp3.Request
import java.io.IOException
import java.net.URLEncoder
import java.util.concurrent.TimeUnit

@Suppress("UNCHECKED_CAST")
abstract class BaseRequest<R : BaseRequest<R>>(val url: String) {
    protected val params = LinkedHashMap<String, String>()
    private val headers = LinkedHashMap<String, String>()
    private var retryCount = 0
    private var timeOut = 60_000L

    /** A null value leaves the parameter out. */
    fun params(key: String, value: String?): R {
        if (value != null) params[key] = value
        return this as R
    }

    /** A null value leaves the header out. */
    fun headers(key: String, value: String?): R {
        if (value != null) headers[key] = value
        return this as R
    }

    /** How many times a request that failed to reach the server is sent again. */
    fun retryCount(count: Int): R {
        retryCount = count
        return this as R
    }

    fun timeOut(millis: Long): R {
        timeOut = millis
        return this as R
    }

    fun build(): R = this as R

    protected abstract fun buildRequest(builder: Request.Builder): Request

    /** The url with the given parameters appended to its query. */
    protected fun urlWith(query: Map<String, String>): String {
        if (query.isEmpty()) return url
        val sb = StringBuilder(url)
        if (!url.contains('?')) sb.append('?') else if (!url.endsWith("?") && !url.endsWith("&")) sb.append('&')
        query.entries.joinTo(sb, "&") { "${encode(it.key)}=${encode(it.value)}" }
        return sb.toString()
    }

    private fun encode(s: String) = URLEncoder.encode(s, "UTF-8")

    /** Sends the request; disposing the result cancels it and drops the callback. */
    fun <T> execute(callback: Callback<T>): Disposable {
        val request = buildRequest(Request.Builder().headers(Headers.Builder().apply {
            headers.forEach { (k, v) -> add(k, v) }
        }.build()))
        val client = FlyHttp.okHttpClient.newBuilder()
            .connectTimeout(timeOut, TimeUnit.MILLISECONDS)
            .readTimeout(timeOut, TimeUnit.MILLISECONDS)
            .writeTimeout(timeOut, TimeUnit.MILLISECONDS)
            .build()
        return Single.create<Response<T>> { emitter ->
            var attempt = 0
            while (true) {
                val call = client.newCall(request)
                emitter.setCancellable { call.cancel() }
                val raw = try {
                    call.execute()
                } catch (e: IOException) {
                    if (attempt++ < retryCount && !emitter.isDisposed) continue
                    emitter.tryOnError(e)
                    return@create
                }
                raw.use {
                    val body = callback.convertResponse(it)
                    emitter.onSuccess(
                        if (it.isSuccessful) Response(body, it, null)
                        else Response(body, it, IOException("HTTP ${it.code} ${it.message}"))
                    )
                }
                return@create
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { callback.onStart() }
            .subscribe({ response ->
                if (response.isSuccessful) callback.onSuccess(response) else callback.onError(response)
                callback.onFinish()
            }, { e ->
                callback.onError(Response(null, null, e))
                callback.onFinish()
            })
    }
}
