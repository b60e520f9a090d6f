/*
 * Adds a startLocation entry point to any LifecycleOwner and keeps one LocationDelegate per owner
 * in a lazily created map. Repeat calls on the same owner reuse its delegate. Each delegate
 * removes its own map entry when its owner is destroyed.
 */
package com.tornebex.common.ext

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import androidx.annotation.RequiresPermission
import androidx.lifecycle.LifecycleOwner
import com.tornebex.common.utils.LocationConfig
import com.bytedance.sdk.commonsdk.biz.proguard.misc.LocationCallbacks

// 每个生命周期所有者对应一个定位代理
internal val locationDelegates: MutableMap<LifecycleOwner, LocationDelegate> by lazy {
    // The map holds each owner strongly until that delegate's onDestroy removes the entry.
    LinkedHashMap<LifecycleOwner, LocationDelegate>()
}

/**
 * 启动定位功能
 *
 * 该函数是一个扩展函数，用于 LifecycleOwner 接口，以便在Activity或Fragment中启动定位功能。
 * 它通过委托模式管理位置信息的获取，并处理定位配置和回调。
 *
 * @RequiresPermission 注解表明该函数需要定位相关的权限，这里包括了 ACCESS_COARSE_LOCATION 和 ACCESS_FINE_LOCATION。
 * @param config 一个用于配置定位参数的函数，默认为空实现。
 * @param callback 一个用于处理定位结果的函数，默认为空实现。
 */
@RequiresPermission(anyOf = [ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION])
fun LifecycleOwner.startLocation(
    config: LocationConfig.() -> Unit = {},
    callback: LocationCallbacks.() -> Unit = {}
) {
    // getOrPut builds the delegate only on the first call for this owner, so the lifecycle
    // observer is registered once.
    val locationDelegate = locationDelegates.getOrPut(this) {
        LocationDelegate(this)
    }
    locationDelegate.startLocation(config, callback)
}
