package com.pelritec.shiguang.ui.activity

import com.pelritec.shiguang.databinding.ActivityHomeBinding

object DataBindingCallback : Function1<ActivityHomeBinding, Unit> {
    /**
     * No-op callback: it receives the binding and does nothing with it.
     */
    override fun invoke(it: ActivityHomeBinding) {
    }
}
