package com.pelritec.shiguang.utils

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import com.blankj.utilcode.util.Utils
import java.util.UUID

/**
 * The device's id for the server: made once from ANDROID_ID (a random one when it is missing or
 * the known shared value) and kept in the app's preferences, so it stays the same across starts.
 */
class DeviceUuidFactory(context: Context?) {

    val uuid: UUID

    init {
        val appContext = (context ?: Utils.getApp()).applicationContext
        val prefs = appContext.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE)
        val stored = prefs.getString(PREFS_DEVICE_ID, null)
        uuid = if (stored != null) {
            UUID.fromString(stored)
        } else {
            @SuppressLint("HardwareIds")
            val androidId = Settings.Secure.getString(appContext.contentResolver, Settings.Secure.ANDROID_ID)
            val made = if (!androidId.isNullOrEmpty() && androidId != SHARED_ANDROID_ID) {
                UUID.nameUUIDFromBytes(androidId.toByteArray(Charsets.UTF_8))
            } else {
                UUID.randomUUID()
            }
            prefs.edit().putString(PREFS_DEVICE_ID, made.toString()).apply()
            made
        }
    }

    private companion object {
        const val PREFS_FILE = "device_id.xml"
        const val PREFS_DEVICE_ID = "device_id"

        /** The ANDROID_ID that many devices of one old release share. */
        const val SHARED_ANDROID_ID = "9774d56d682e549c"
    }
}
