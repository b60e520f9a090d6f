package com.pelritec.shiguang.ui.activity

import androidx.databinding.ViewDataBinding

/**
 * No-op binding callback for the home and wheel pages (ActivityHomeBinding, ActivityWheelBinding):
 * it receives the binding and makes no change to it.
 */
object DataBindingCallback : Function1<ViewDataBinding, Unit> {
    override fun invoke(it: ViewDataBinding) {
    }
}
