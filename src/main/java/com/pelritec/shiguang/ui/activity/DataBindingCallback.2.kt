package com.pelritec.shiguang.ui.activity

import com.pelritec.shiguang.databinding.ActivityWheelBinding

/**
 * Receives the wheel binding but makes no change to it.
 */
object DataBindingCallback : (ActivityWheelBinding) -> Unit {
    override fun invoke(it: ActivityWheelBinding) {
    }

}
