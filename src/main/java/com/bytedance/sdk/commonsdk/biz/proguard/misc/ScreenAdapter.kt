/*
 * Scales Resources to a 375×812 design size with AdaptScreenUtils, matching width in portrait and
 * height in landscape, and can switch that scaling off again.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.misc

import android.app.Activity
import android.content.res.Resources
import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.ScreenUtils

object ScreenAdapter {

    const val DESIGN_WIDTH = 375
    const val DESIGN_HEIGHT = 812

    fun adaptResources(resources: Resources): Resources {
        // Orientation is checked on every call, so the scaled axis follows the current rotation.
        return if (ScreenUtils.isPortrait()) {
            AdaptScreenUtils.adaptWidth(resources, DESIGN_WIDTH)
        } else {
            AdaptScreenUtils.adaptHeight(resources, DESIGN_HEIGHT)
        }
    }

    // 取消屏幕适配
    fun adaptActivity(activity: Activity) {
        AdaptScreenUtils.closeAdapt(activity.resources)
    }
}
