/*
 * Each getInstance call builds a new wrapper over the same named preferences file, using the
 * application context. When no context is passed, it falls back to the Utils app.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.sign

import android.content.Context
import android.content.SharedPreferences
import com.blankj.utilcode.util.Utils

/** The app's SharedPreferences ("shiguang_sp") for the start flags (is_wx_login, is_full_game, …). */
class SpHelper private constructor(context: Context) {
    private val prefs: SharedPreferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE)

    /** Stores an Int, Boolean, Long, Float or String (anything else as its text). */
    fun put(key: String, value: Any) {
        // A Double, for example, matches no branch and is stored as its text, such as "3.0". apply
        // writes to disk asynchronously.
        prefs.edit().apply {
            when (value) {
                is Int -> putInt(key, value)
                is Boolean -> putBoolean(key, value)
                is Long -> putLong(key, value)
                is Float -> putFloat(key, value)
                else -> putString(key, value.toString())
            }
        }.apply()
    }

    /**
     * Returns the default when the key is absent.
     */
    fun getInt(key: String, defaultVal: Int = 0): Int = prefs.getInt(key, defaultVal)

    fun getBoolean(key: String, defaultVal: Boolean = false): Boolean = prefs.getBoolean(key, defaultVal)

    companion object {
        private const val NAME = "shiguang_sp"

        @JvmStatic
        fun getInstance(context: Context?): SpHelper = SpHelper((context ?: Utils.getApp()).applicationContext)
    }
}
