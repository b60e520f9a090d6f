/*
 * Sets up system bar appearance for activities, fragments and dialog fragments through
 * ImmersionBar. Each helper applies default colors, runs the caller's block so it can override
 * them, saves the resulting barParams to BarParamsStore, and then calls init(). The dialog helper
 * reads BarParamsStore.getLatest() so that a dialog keeps the font and icon darkness saved by the
 * most recent earlier setup.
 */
package com.tornebex.common.ext

import com.tornebex.common.R
import com.bytedance.sdk.commonsdk.biz.proguard.immersion.BarParamsStore
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.hasNavigationBar
import com.tiamosu.fly.base.BaseFlyActivity
import com.tiamosu.fly.base.BaseFlyFragment
import com.tiamosu.fly.base.dialog.BaseFlyDialogFragment

fun BaseFlyActivity.setupActivityImmersionBar(block: ImmersionBar.() -> Unit = {}) {
    ImmersionBar.with(this, false).apply {
        statusBarColor(R.color.transparent)
        statusBarDarkFont(false)

        if (hasNavigationBar) {
            navigationBarColor(R.color.white)
            navigationBarDarkIcon(true)
        }

        // The caller's block runs after the defaults, so its settings win. It also runs before the
        // save, so the stored params include its changes.
        block()
        // The save happens before init() so that the final params are recorded for
        // setupDialogImmersionBar to reuse.
        BarParamsStore.save(barParams)
        init()
    }
}

fun BaseFlyFragment.setupFragmentImmersionBar(block: ImmersionBar.() -> Unit = {}) {
    ImmersionBar.with(this, false).apply {
        statusBarColor(R.color.transparent)
        statusBarDarkFont(false)

        if (hasNavigationBar) {
            navigationBarColor(R.color.white)
            navigationBarDarkIcon(true)
        }

        block()
        BarParamsStore.save(barParams)
        init()
    }
}

fun BaseFlyDialogFragment.setupDialogImmersionBar(block: ImmersionBar.() -> Unit = {}) {
    ImmersionBar.with(this, false).apply {
        // 沿用最近一次保存的状态栏/导航栏字体颜色设置
        val lastParams = BarParamsStore.getLatest()
        statusBarColor(R.color.transparent)
        // When getLatest() returns null, the dialog falls back to dark status-bar text.
        statusBarDarkFont(lastParams?.statusBarDarkFont ?: true)

        if (hasNavigationBar) {
            navigationBarColor(R.color.transparent)
            // The navigation bar is transparent here, unlike the white bar used for activities and
            // fragments.
            navigationBarDarkIcon(lastParams?.navigationBarDarkIcon ?: true)
        }

        block()
        BarParamsStore.save(barParams)
        init()
    }
}
