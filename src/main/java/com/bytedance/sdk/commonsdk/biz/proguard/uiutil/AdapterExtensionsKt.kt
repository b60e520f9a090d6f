/*
 * Extension helpers for adapters from the quick-adapter library. One installs a multi-type
 * delegate from a lambda mapping each item to its view type. The other two wrap item and
 * item-child click listeners so the action runs only when tryAcquire on the clicked view passes
 * for the interval (default 500).
 */
package com.bytedance.sdk.commonsdk.biz.proguard.uiutil

import android.view.View
import com.bytedance.sdk.commonsdk.biz.proguard.lifecycle2.tryAcquire
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * setupMultiItemType - 设置多类型 Item 类型判断
 */
fun <T> BaseDelegateMultiAdapter<T, *>.setupMultiItemType(itemType: (T) -> Int): BaseMultiTypeDelegate<T>? {
    setMultiTypeDelegate(object : BaseMultiTypeDelegate<T>() {
        override fun getItemType(data: List<T>, position: Int): Int {
            // The delegate is given the adapter's full data list, so position must index into it.
            return itemType(data[position])
        }
    })
    // 返回当前设置的类型代理
    return getMultiTypeDelegate()
}

fun BaseQuickAdapter<*, *>.setOnItemChildDebounceClick(
    interval: Long = 500L,
    action: (BaseQuickAdapter<*, *>, View, Int) -> Unit
) {
    // A click that tryAcquire rejects is dropped, not delayed.
    setOnItemChildClickListener { adapter, view, i ->
        if (view.tryAcquire(interval)) action(adapter, view, i)
    }
}

fun BaseQuickAdapter<*, *>.setOnItemDebounceClick(
    interval: Long = 500L,
    action: (BaseQuickAdapter<*, *>, View, Int) -> Unit
) {
    // Same gating as the child-click version, applied to whole-item clicks.
    setOnItemClickListener { adapter, view, i ->
        if (view.tryAcquire(interval)) action(adapter, view, i)
    }
}
