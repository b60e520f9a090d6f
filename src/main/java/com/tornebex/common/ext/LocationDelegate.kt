/*
 * Ties location requests to a LifecycleOwner. Constructing the delegate registers it as a
 * lifecycle observer. startLocation forwards LocationUtils events to the caller's
 * LocationCallbacks. onDestroy unregisters the observer, removes the delegate from the shared
 * locationDelegates map and clears the listener, so later events find null and are dropped.
 */
package com.tornebex.common.ext

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import androidx.annotation.RequiresPermission
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.tornebex.common.utils.LocationConfig
import com.tornebex.common.utils.LocationUtils
import com.bytedance.sdk.commonsdk.biz.proguard.misc.LocationCallbacks

/**
 * 定义一个类`LocationDelegate`，它实现了`DefaultLifecycleObserver`接口。
 * 该类用于管理位置更新操作，与它们关联的生命周期联系在一起。
 */
class LocationDelegate(
    private val owner: LifecycleOwner
) : DefaultLifecycleObserver {

    /**
     * This field is replaced on each startLocation call, so only the latest caller's callbacks
     * receive events.
     */
    private var listener: LocationCallbacks? = null

    init {
        // 将此代理添加到生命周期所有者的生命周期。
        owner.lifecycle.addObserver(this)
    }

    @RequiresPermission(anyOf = [ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION])
    fun startLocation(
        config: LocationConfig.() -> Unit = {},
        locationCallback: LocationCallbacks.() -> Unit = {}
    ) {
        // If the owner has no context, the method returns early without starting, and the previous
        // listener stays in place.
        val context = owner.context ?: return
        listener = LocationCallbacks().apply(locationCallback)
        // The callbacks read listener at the moment each event arrives rather than capturing it.
        // Clearing it in onDestroy therefore silences any pending results.
        LocationUtils.startLocation(context, config) {
            setStartCallback {
                listener?.onLocationStart?.invoke()
            }

            setSuccessCallback { location, address ->
                listener?.onLocationSuccess?.invoke(location, address)
            }

            setFailedCallback { error ->
                listener?.onLocationFailed?.invoke(error)
            }
        }
    }

    /**
     * 当生命周期所有者的生命周期被销毁时调用此方法。
     * 它从生命周期中移除此观察者，从映射中移除生命周期所有者，并清除位置回调监听器。
     */
    override fun onDestroy(owner: LifecycleOwner) {
        // 从生命周期中移除此观察者。
        owner.lifecycle.removeObserver(this)
        // 从映射中移除生命周期所有者。
        locationDelegates.remove(owner)
        // 清除位置回调监听器。
        listener = null
    }
}
