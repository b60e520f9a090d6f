// Stand-in for the X-MVVMFly HTTP layer (fly-http; not served): a request with a body.
package com.tiamosu.fly.http.request.base

import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * With upJson the body is that JSON and the params go into the URL's query; without it the
 * params are the form body.
 */
@Suppress("UNCHECKED_CAST")
abstract class BodyRequest<R : BodyRequest<R>>(url: String) : BaseRequest<R>(url) {
    private var json: String? = null

    fun upJson(json: String?): R {
        this.json = json
        return this as R
    }

    protected abstract val method: String

    override fun buildRequest(builder: Request.Builder): Request {
        val body: RequestBody
        val target: String
        val text = json
        if (text != null) {
            body = text.toRequestBody("application/json; charset=utf-8".toMediaType())
            target = urlWith(params)
        } else {
            body = FormBody.Builder().apply { params.forEach { (k, v) -> add(k, v) } }.build()
            target = url
        }
        return builder.url(target).method(method, body).build()
    }
}
