/*
 * Base for models that convert to and from org.json objects; subclasses supply fromJson and
 * toJson, toString and toMap both go through toJson, and parse builds an instance reflectively
 * before filling it with fromJson.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.event

import java.lang.reflect.InvocationTargetException
import org.json.JSONObject

abstract class JsonModel {

    abstract fun fromJson(json: JSONObject)
    abstract fun toJson(): JSONObject

    override fun toString(): String {
        return toJson().toString()
    }

    fun toMap(): Map<String, String> {
        val data = HashMap<String, String>()
        val json = toJson()
        json.keys().forEach {
            // Each value becomes its string form, so a number 5 maps to "5".
            data[it] = json.optString(it, null)
        }
        return data
    }

    companion object {
        @Throws(
            IllegalAccessException::class,
            InstantiationException::class,
            NoSuchMethodException::class,
            InvocationTargetException::class
        )
        fun <T : JsonModel> parse(json: JSONObject?, clazz: Class<T>): T? {
            json ?: return null
            // The class needs a public no-argument constructor, or getConstructor throws
            // NoSuchMethodException.
            val clso = clazz.getConstructor().newInstance()
            clso.fromJson(json)
            return clso
        }
    }
}
