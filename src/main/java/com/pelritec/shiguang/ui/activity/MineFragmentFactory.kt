/*
 * Creates a fresh MineFragment on each call, with no arguments or shared state.
 */
package com.pelritec.shiguang.ui.activity

import com.pelritec.shiguang.ui.fragment.MineFragment

object MineFragmentFactory : Function0<MineFragment> {
    override fun invoke(): MineFragment {
        return MineFragment()
    }
}
