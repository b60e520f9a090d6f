// Stand-in for the X-MVVMFly framework (not served): the shared Gson instance.
package com.tiamosu.fly.integration.gson

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/** One Gson for the whole app (nulls serialised, HTML left unescaped); createGson builds a new one. */
class GsonFactory {

    companion object OooO00o {

        @get:JvmName("gsonInstance")
        @JvmStatic
        val gson: Gson by lazy { createGson() }

        @JvmStatic
        fun getGson(): Gson = gson

        @JvmStatic
        fun createGson(): Gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()

        @JvmStatic
        fun getSingletonGson(): Gson = gson

        @JvmStatic
        fun OooO0OO(): Gson = gson

        /** null for null; otherwise the JSON text of any. */
        @JvmStatic
        fun toJson(any: Any?): String? = if (any == null) null else gson.toJson(any)

        @JvmStatic
        fun OooOOO0(any: Any?): String? = toJson(any)
    }
}
