/*
 * Fetches system services from the application context that Utils.getApp returns.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.rx

import android.content.Context
import android.location.LocationManager
import com.blankj.utilcode.util.Utils

/**
 * System services of the application context.
 */
object ServiceProvider {

    /**
     * as? gives null, not a cast error, when the service is missing.
     */
    fun getLocationManager(): LocationManager? =
        Utils.getApp().getSystemService(Context.LOCATION_SERVICE) as? LocationManager
}
