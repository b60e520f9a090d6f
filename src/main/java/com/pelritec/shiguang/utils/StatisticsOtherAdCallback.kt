/*
 * Configures the statistics request by giving it StatisticsOtherAdResultCallback as its
 * checked-result handler.
 */
package com.pelritec.shiguang.utils

import com.bytedance.sdk.commonsdk.biz.proguard.uiutil.RequestCallbacks

/**
 * 广告统计请求的回调设置
 */
internal object StatisticsOtherAdCallback : (RequestCallbacks) -> Unit {
    override fun invoke(callbacks: RequestCallbacks) {
        callbacks.setOnResultChecked(StatisticsOtherAdResultCallback)
    }
}
