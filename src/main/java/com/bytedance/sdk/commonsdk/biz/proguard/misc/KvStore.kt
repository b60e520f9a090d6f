/*
 * Key-value storage over one MMKV instance that is lazily created in multi-process mode unless one
 * is injected. put dispatches on the runtime type to a typed encoder, with null removing the key
 * and unmatched objects stored as Gson JSON strings. getObject reads that JSON back through
 * getString. Every method quietly does nothing, or returns the default, when no instance is
 * available.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.misc

import android.content.Context
import android.os.Parcelable
import com.blankj.utilcode.util.Utils
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import com.tiamosu.fly.integration.gson.GsonFactory

/**
 * 基于腾讯MMKV的本地数据存储
 */
object KvStore {

    private var mmkv: MMKV? = null

    val mmkvInstance: MMKV?
        get() {
            // Lazy creation; if setMmkv passed null, the next access creates the default instance
            // again.
            if (mmkv == null) {
                mmkv = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, null)
            }
            return mmkv
        }

    fun setMmkv(mmkv: MMKV?) {
        this.mmkv = mmkv
    }

    /**
     * 迁移 SharedPreferences
     */
    fun importPreferences(spName: String, mode: Int = Context.MODE_PRIVATE) {
        // Imports every entry, then empties the source preferences, so a second call for the same
        // name imports nothing.
        val sp = Utils.getApp().getSharedPreferences(spName, mode)
        mmkvInstance?.importFromSharedPreferences(sp)
        sp.edit().clear().apply()
    }

    /**
     * Stores value under its own type; null removes the key, any other object is stored as JSON.
     */
    fun put(key: String, value: Any?) {
        // Types not listed here, such as Float or Short, fall through to the JSON branch; for
        // example putting 1.5f stores the string "1.5".
        when (value) {
            null -> mmkvInstance?.removeValueForKey(key)
            is String -> putString(key, value)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Boolean -> putBoolean(key, value)
            is Double -> putDouble(key, value)
            is ByteArray -> putBytes(key, value)
            is Parcelable -> putParcelable(key, value)
            else -> putObject(key, value)
        }
    }

    fun putString(key: String, value: String?) {
        mmkvInstance?.encode(key, value)
    }

    fun getString(key: String, defaultVal: String? = null): String? {
        return mmkvInstance?.decodeString(key, defaultVal)
    }

    fun putInt(key: String, value: Int) {
        mmkvInstance?.encode(key, value)
    }

    fun getInt(key: String, defaultVal: Int = 0): Int {
        // The elvis default applies only when there is no MMKV instance; a missing key is handled
        // by MMKV using defaultVal.
        return mmkvInstance?.decodeInt(key, defaultVal) ?: defaultVal
    }

    fun putLong(key: String, value: Long) {
        mmkvInstance?.encode(key, value)
    }

    fun getLong(key: String, defaultVal: Long = 0): Long {
        return mmkvInstance?.decodeLong(key, defaultVal) ?: defaultVal
    }

    fun putBoolean(key: String, value: Boolean) {
        mmkvInstance?.encode(key, value)
    }

    fun getBoolean(key: String, defaultVal: Boolean = false): Boolean {
        return mmkvInstance?.decodeBool(key, defaultVal) ?: defaultVal
    }

    fun putDouble(key: String, value: Double) {
        mmkvInstance?.encode(key, value)
    }

    fun getDouble(key: String, defaultVal: Double = 0.0): Double {
        return mmkvInstance?.decodeDouble(key, defaultVal) ?: defaultVal
    }

    fun putBytes(key: String, value: ByteArray?) {
        mmkvInstance?.encode(key, value)
    }

    fun getBytes(key: String, defaultVal: ByteArray): ByteArray? {
        return mmkvInstance?.decodeBytes(key, defaultVal)
    }

    fun putStringSet(key: String, value: Set<String>) {
        mmkvInstance?.encode(key, value)
    }

    fun getStringSet(key: String): Set<String>? {
        return mmkvInstance?.decodeStringSet(key)
    }

    fun putParcelable(key: String, value: Parcelable) {
        mmkvInstance?.encode(key, value)
    }

    /**
     * @param cls parcelable class
     */
    fun <T : Parcelable> getParcelable(key: String, cls: Class<T>): T? {
        return mmkvInstance?.decodeParcelable(key, cls)
    }

    fun putObject(key: String, any: Any?) {
        // Unlike put(key, null), a null here leaves any existing value under the key.
        if (null == any) return
        val json = GsonFactory.toJson(any)
        mmkvInstance?.encode(key, json)
    }

    /**
     * Reified T lets the anonymous TypeToken keep generic arguments, so getObject<List<String>>
     * parses into a list of strings.
     */
    inline fun <reified T> getObject(key: String): T? {
        val json = getString(key)
        var result: T? = null
        if (json != null) {
            try {
                // Malformed JSON, or a stored value of a different shape, is printed and yields
                // null.
                result = GsonFactory.getGson().fromJson(json, object : TypeToken<T>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return result
    }
}
