/*
 * Holds three optional location callbacks, for start, success with a Location and possibly null
 * Address, and failure with a message; the setters write the same fields as direct assignment,
 * replacing any earlier callback.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.misc

import android.location.Address
import android.location.Location

class LocationCallbacks {

    var onLocationStart: (() -> Unit)? = null

    var onLocationSuccess: ((Location, Address?) -> Unit)? = null

    var onLocationFailed: ((String) -> Unit)? = null

    fun setSuccessCallback(onLocationSuccess: (Location, Address?) -> Unit) {
        this.onLocationSuccess = onLocationSuccess
    }

    fun setFailedCallback(onLocationFailed: (String) -> Unit) {
        this.onLocationFailed = onLocationFailed
    }

    fun setStartCallback(onLocationStart: () -> Unit) {
        this.onLocationStart = onLocationStart
    }
}
