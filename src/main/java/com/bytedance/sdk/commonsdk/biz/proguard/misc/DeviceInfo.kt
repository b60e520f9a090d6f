/*
 * Read-only device queries: a device id gated on phone-state permission, whether the GPS provider
 * is on, and a reflective check for a Harmony OS brand.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.misc

import android.Manifest
import android.annotation.SuppressLint
import android.location.LocationManager
import com.tornebex.common.utils.PermissionHelper
import com.bytedance.sdk.commonsdk.biz.proguard.rx.ServiceProvider
import com.blankj.utilcode.util.PhoneUtils
import java.util.Locale

object DeviceInfo {

    @SuppressLint("MissingPermission")
    fun getDeviceId(): String {
        // Returns an empty string when the permission is missing or the library yields null.
        return if (PermissionHelper.isGranted(Manifest.permission.READ_PHONE_STATE)) {
            PhoneUtils.getDeviceId() ?: ""
        } else {
            ""
        }
    }

    fun isGpsEnabled(): Boolean {
        val locationManager = ServiceProvider.getLocationManager()
        // A missing LocationManager counts as GPS disabled.
        return locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) ?: false
    }

    fun isHarmonyOs(): Boolean {
        // On systems without this class the lookup throws, the catch swallows it, and the result
        // is false.
        try {
            val clz = Class.forName("com.huawei.system.BuildEx")
            val method = clz.getMethod("getOsBrand")  //获取当前运行的系统
            // The brand is lowercased first, so "Harmony" and "HARMONY" both match.
            return  "harmony" == method.invoke(clz).toString().lowercase(Locale.getDefault())
        } catch (e: Throwable) {
        }
        return false
    }
}
