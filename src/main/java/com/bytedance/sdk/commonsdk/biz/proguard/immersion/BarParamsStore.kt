package com.bytedance.sdk.commonsdk.biz.proguard.immersion

import com.gyf.immersionbar.BarParams

/**
 * The bar settings last applied by a page, so that a dialog opened over it can keep them.
 */
object BarParamsStore {

    @Volatile
    private var latest: BarParams? = null

    fun save(params: BarParams) {
        latest = params
    }

    fun getLatest(): BarParams? = latest
}
