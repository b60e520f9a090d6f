/*
 * Turns a JSON response string into an ApiResponse holding a typed model: parse reads the
 * top-level object and hands its "data" object, with the target class, to JsonModel.parse.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.event

import java.lang.reflect.InvocationTargetException
import org.json.JSONException
import org.json.JSONObject

class ApiResponse<T : JsonModel> {
    var data: T? = null

    companion object {
        @Throws(
            IllegalAccessException::class,
            InstantiationException::class,
            NoSuchMethodException::class,
            InvocationTargetException::class,
            JSONException::class
        )
        fun <T : JsonModel> parse(json: String, c: Class<T>): ApiResponse<T> {
            val obj = JSONObject(json)
            return ApiResponse<T>().apply {
                obj.optInt("code")
                obj.optString("message")
                // When "data" is missing or is not an object, optJSONObject yields null, so data
                // stays null.
                data = JsonModel.parse(obj.optJSONObject("data"), c)
            }
        }
    }
}
