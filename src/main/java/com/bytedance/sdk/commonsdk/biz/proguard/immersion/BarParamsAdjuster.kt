package com.bytedance.sdk.commonsdk.biz.proguard.immersion

import com.gyf.immersionbar.BarParams

/**
 * The last look at a page's bar settings before they are applied: a dark status-bar font on a
 * transparent bar is given a status bar dark enough to read it on systems that cannot draw a dark
 * font (below Android 6).
 */
object BarParamsAdjuster {

    fun adjust(params: BarParams) {
        if (params.statusBarDarkFont && android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
            params.statusBarAlpha = maxOf(params.statusBarAlpha, params.autoStatusBarDarkModeAlpha)
        }
    }
}
