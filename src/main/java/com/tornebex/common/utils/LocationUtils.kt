/*
 * Gets one device location and turns it into a street address, reporting start, success or failure
 * through a LocationCallbacks built from the caller's lambda. startLocation checks connectivity
 * and the location service, then hands off to requestLocation inside launchIo. requestLocation
 * uses the last known fix from the best enabled provider or, if there is none, registers a
 * one-shot network listener guarded by a timeout. Every fix goes through geocodeLocation, which
 * asks Geocoder for a single address. Every user callback is dispatched through
 * RxSchedulers.launchMain.
 */
package com.tornebex.common.utils

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.location.Address
import android.location.Criteria
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.annotation.RequiresPermission
import com.tornebex.common.R
import com.blankj.utilcode.util.NetworkUtils
import com.bytedance.sdk.commonsdk.biz.proguard.misc.DeviceInfo
import com.bytedance.sdk.commonsdk.biz.proguard.misc.LocationCallbacks
import com.bytedance.sdk.commonsdk.biz.proguard.rx.RxSchedulers
import com.bytedance.sdk.commonsdk.biz.proguard.rx.ServiceProvider
import com.bytedance.sdk.commonsdk.biz.proguard.uiutil.getStringRes

object LocationUtils {

    @SuppressLint("ResourceType")
    @RequiresPermission(
        anyOf = [
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        ]
    )
    fun startLocation(
        context: Context,
        locationConfig: LocationConfig.() -> Unit = {},
        callback: LocationCallbacks.() -> Unit = {}
    ) {
        // The caller's lambda only sets the nullable handlers; any handler left unset is skipped
        // when it would be invoked.
        val locationCallback = LocationCallbacks().also(callback)

        // Each early check reports failure with its own message and returns before any config is
        // built or work is scheduled.
        if (!NetworkUtils.isConnected()) {
            // 提示网络不可用
            postFailure(
                context,
                locationCallback,
                getStringRes(R.string.common_net_connect_failed, context)
            )
            return
        }

        if (!DeviceInfo.isGpsEnabled()) {
            // 提示定位服务不可用
            postFailure(
                context,
                locationCallback,
                getStringRes(R.string.common_turn_on_location_service, context)
            )
            return
        }

        // The config block runs here on the calling thread, before any IO work starts.
        val config = LocationConfig().also(locationConfig)

        RxSchedulers.launchIo {
            requestLocation(
                config = config,
                locationCallback = locationCallback,
                context = context
            )
        }

    }

    /**
     * Runs inside launchIo: it notifies start, picks a provider, and then either geocodes the
     * cached fix directly or falls back to live network updates.
     */
    private fun requestLocation(
        config: LocationConfig,
        locationCallback: LocationCallbacks,
        context: Context
    ) {
        // 通知定位开始
        RxSchedulers.launchMain {
            notifyStarted(locationCallback)
        }

        // 获取定位信息
        val criteria = Criteria().apply {
            // These defaults favour fine accuracy and low power, with no altitude, bearing or
            // speed; config.criteriaBlock runs after apply, so it can override any of them.
            accuracy = Criteria.ACCURACY_FINE
            isAltitudeRequired = false
            isBearingRequired = false
            isCostAllowed = true
            powerRequirement = Criteria.POWER_LOW
            isSpeedRequired = false
        }.also(config.criteriaBlock)

        // With enabledOnly set to true, getBestProvider returns null when no enabled provider
        // matches; that null and any exception both fall back to config.defaultProvider.
        val bestProvider = try {
            ServiceProvider.getLocationManager()?.getBestProvider(criteria, true) ?: config.defaultProvider
        } catch (ignored: Exception) {
            config.defaultProvider
        }

        // A cached fix avoids waiting. When the provider has none, live updates are requested
        // through launchMain, because requestLocationUpdates without a Looper argument delivers to
        // the calling thread's Looper.
        val location = ServiceProvider.getLocationManager()?.getLastKnownLocation(bestProvider)
        if (location != null) {
            handleLocation(context, config, locationCallback, location)
        } else {
            RxSchedulers.launchMain {
                startLocationUpdates(config, context, locationCallback)
            }
        }
    }

    /**
     * Always uses the network provider, whichever provider bestProvider chose.
     */
    private fun startLocationUpdates(
        config: LocationConfig,
        context: Context,
        locationCallback: LocationCallbacks
    ) {
        requestNetworkUpdates(config, context, locationCallback)
    }

    /**
     * Both the cached-fix path and the listener path converge here before geocoding.
     */
    private fun handleLocation(
        context: Context,
        config: LocationConfig,
        locationCallback: LocationCallbacks,
        location: Location
    ) {
        geocodeLocation(context, config, locationCallback, location)
    }

    private fun geocodeLocation(
        context: Context,
        config: LocationConfig,
        locationCallback: LocationCallbacks,
        location: Location
    ) {
        try {
            // Geocoder lookups block, which is why callers reach this through launchIo;
            // config.locale sets the language of the returned address.
            val geocoder = Geocoder(context, config.locale)
            // Only one result is requested. A null list or an empty one both fall into the run
            // block, which posts a failure with the default message and returns early.
            val address = geocoder.getFromLocation(location.latitude, location.longitude, 1)
                ?.getOrNull(0) ?: run {
                postFailure(context, locationCallback)
                return
            }

            RxSchedulers.launchMain {
                deliverAddress(locationCallback, location, address)
            }
        } catch (e: Throwable) {
            // Any Throwable, including the IOException Geocoder throws when its backend is
            // unreachable, becomes a failure with the default message.
            postFailure(context, locationCallback)
        }
    }

    private fun deliverAddress(
        locationCallback: LocationCallbacks,
        location: Location,
        address: Address
    ) {
        locationCallback.onLocationSuccess?.invoke(location, address)
    }

    private fun notifyStarted(locationCallback: LocationCallbacks) {
        locationCallback.onLocationStart?.invoke()
    }

    /**
     * The message defaults to null so that deliverFailure substitutes common_location_failed; the
     * hop through launchMain lets both IO and main code call this.
     */
    private fun postFailure(
        context: Context,
        locationCallback: LocationCallbacks,
        message: String? = null
    ) {
        RxSchedulers.launchMain {
            deliverFailure(message, context, locationCallback)
        }
    }

    private fun deliverFailure(
        message: String?,
        context: Context,
        locationCallback: LocationCallbacks
    ) {
        // A null or blank message such as "  " is replaced by the generic location-failed string,
        // so onLocationFailed always receives a string.
        locationCallback.onLocationFailed?.invoke(
            message?.takeIf { it.isNotBlank() } ?: getStringRes(R.string.common_location_failed, context)
        )
    }

    /**
     * 利用网络提供商定位
     */
    fun requestNetworkUpdates(
        config: LocationConfig,
        context: Context,
        locationCallback: LocationCallbacks
    ) {
        // This main-looper handler holds only the timeout task, so clearing all of its callbacks
        // cancels the timeout.
        val handler = Handler(Looper.getMainLooper())
        val listener = object : LocationListener {
            @SuppressLint("MissingPermission")
            override fun onLocationChanged(location: Location) {
                // Updates are requested with zero interval and zero distance, so cancelling the
                // timeout and unregistering here first is what makes the listener one-shot.
                handler.removeCallbacksAndMessages(null)
                ServiceProvider.getLocationManager()?.removeUpdates(this)
                // Geocoding moves off this Looper thread because Geocoder blocks.
                RxSchedulers.launchIo {
                    handleLocation(context, config, locationCallback, location)
                }
            }

            override fun onProviderDisabled(provider: String) {
            }

            override fun onProviderEnabled(provider: String) {
            }

            @Deprecated("Deprecated in Java")
            override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
            }
        }

        // 利用网络提供商定位
        ServiceProvider.getLocationManager()?.requestLocationUpdates(
            LocationManager.NETWORK_PROVIDER,
            0,
            0f,
            listener
        )

        // If no fix arrives within config.timeout milliseconds (for example, 10000 means ten
        // seconds), the listener is removed and a failure is posted.
        handler.postDelayed({ onLocationTimeout(listener, context, locationCallback) }, config.timeout)
    }

    private fun onLocationTimeout(
        listener: LocationListener,
        context: Context,
        locationCallback: LocationCallbacks
    ) {
        // Removing the listener stops any later fix from also reporting success after this
        // failure.
        ServiceProvider.getLocationManager()?.removeUpdates(listener)
        postFailure(context, locationCallback)
    }
}
