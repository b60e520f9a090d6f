package com.bytedance.sdk.commonsdk.biz.proguard.action

/**
 * What a page shows while it works: a loading state, a toast, the error, empty or content state.
 */
interface IUiAction {

    fun showLoading()

    fun hideLoading()

    fun showToast(msg: String?)

    fun showError()

    fun showEmpty()

    fun showContent()
}
