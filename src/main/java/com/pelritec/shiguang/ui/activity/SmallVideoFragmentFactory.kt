/*
 * Returns a new SmallVideoFragment on every call; this object never caches or reuses one.
 */
package com.pelritec.shiguang.ui.activity

import com.pelritec.shiguang.ui.fragment.SmallVideoFragment

object SmallVideoFragmentFactory : Function0<SmallVideoFragment> {
    override fun invoke(): SmallVideoFragment {
        return SmallVideoFragment()
    }
}
