package com.tornebex.common.ext

import com.bytedance.sdk.commonsdk.biz.proguard.action.IUiAction
import com.bytedance.sdk.commonsdk.biz.proguard.uiutil.RequestCallbacks
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.tiamosu.fly.http.callback.Callback
import com.tiamosu.fly.http.callback.StringCallback
import com.tiamosu.fly.http.model.Response
import com.tornebex.common.data.bean.ResultResponse

/**
 * The request callback of a page (or any owner): the text answer is read as the API envelope and
 * handed to the callbacks as a ResultResponse, a failed request as one with the HTTP status (or
 * -1) and the error's message. With isShowLoading, an owner that shows UI states shows its loading
 * state for the time of the request.
 */
fun Any.stringCallback(isShowLoading: Boolean = false, callback: RequestCallbacks.() -> Unit = {}): Callback<String> {
    val callbacks = RequestCallbacks().apply(callback)
    val page = if (isShowLoading) this as? IUiAction else null
    return object : StringCallback() {
        override fun onStart() {
            page?.showLoading()
            callbacks.onStart?.invoke()
        }

        override fun onSuccess(response: Response<String>) = deliver(parseResult(response), callbacks)

        override fun onError(response: Response<String>) {
            val message = response.throwable?.message ?: response.message()
            deliver(ResultResponse(response.code(), message, null, response), callbacks)
        }

        override fun onFinish() {
            page?.hideLoading()
            callbacks.onFinish?.invoke()
        }
    }
}

private fun deliver(result: ResultResponse, callbacks: RequestCallbacks) {
    callbacks.onResult?.invoke(result)
    callbacks.checkedResult?.invoke(result)
}

/** A body outside the envelope gives code -1, no message and no data. */
internal fun parseResult(response: Response<String>): ResultResponse {
    val json: JsonObject? = try {
        response.body?.let { JsonParser.parseString(it) }?.takeIf { it.isJsonObject }?.asJsonObject
    } catch (e: RuntimeException) {
        null
    }
    val code = json?.get("code")?.takeIf { it.isJsonPrimitive }?.asJsonPrimitive?.takeIf { it.isNumber }?.asInt ?: -1
    val msg = json?.get("msg")?.takeIf { it.isJsonPrimitive }?.asString
    val data = json?.get("data")?.let {
        when {
            it.isJsonNull -> null
            it.isJsonPrimitive -> it.asString
            else -> it.toString()
        }
    }
    return ResultResponse(code, msg, data, response)
}
