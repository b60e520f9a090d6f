/*
 * Singleton no-argument callback that always returns true when invoked.
 */
package com.pelritec.shiguang.ui.fragment

object RewardedCallBack : () -> Boolean {
    override fun invoke(): Boolean {
        return true
    }
}
