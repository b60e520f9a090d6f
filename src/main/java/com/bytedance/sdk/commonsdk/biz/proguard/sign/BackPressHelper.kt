package com.bytedance.sdk.commonsdk.biz.proguard.sign

import androidx.fragment.app.Fragment

/** The default back of a fragment: pop its own back stack if it has one, else let the host go back. */
object BackPressHelper {

    /** True when the press was consumed by popping a child fragment. */
    fun handleBackPress(fragment: Fragment): Boolean {
        val children = fragment.childFragmentManager
        if (children.backStackEntryCount > 0) {
            children.popBackStack()
            return true
        }
        return false
    }
}
