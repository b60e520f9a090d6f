/*
 * Mutable holder for four optional request callbacks. Each method only stores its lambda in the
 * matching property, so a later call replaces an earlier one. Nothing here invokes them.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.uiutil

import com.tornebex.common.data.bean.ResultResponse

class RequestCallbacks {

    /**
     * 开始请求回调
     */
    var onStart: (() -> Unit)? = null

    /**
     * 请求完成回调
     */
    var onFinish: (() -> Unit)? = null

    /**
     * 请求结果回调
     */
    var onResult: ((ResultResponse?) -> Unit)? = null

    /**
     * 请求结果回调（结果不为空）
     */
    var checkedResult: ((ResultResponse) -> Unit)? = null

    fun onStart(onStart: () -> Unit) {
        this.onStart = onStart
    }

    fun onFinish(onFinish: () -> Unit) {
        this.onFinish = onFinish
    }

    fun onResult(onResult: (ResultResponse?) -> Unit) {
        this.onResult = onResult
    }

    /**
     * This setter fills checkedResult, whose function name differs from its property, unlike the
     * other three.
     */
    fun setOnResultChecked(onResultChecked: (ResultResponse) -> Unit) {
        this.checkedResult = onResultChecked
    }

}
