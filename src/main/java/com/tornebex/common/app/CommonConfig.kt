package com.tornebex.common.app

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils

/**
 * Facts about the running app, read from its package.
 */
object CommonConfig {

    val packageName: String
        get() = Utils.getApp().packageName

    /** "" when the package declares none. */
    val versionName: String
        get() = AppUtils.getAppVersionName().orEmpty()

    val appName: String
        get() = AppUtils.getAppName().orEmpty()
}
