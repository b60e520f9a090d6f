/*
 * Builds a new DramaFragment with flag true, as HomeActivity's dramaFragment does.
 */
package com.pelritec.shiguang.ui.activity

import com.pelritec.shiguang.ui.fragment.DramaFragment

object DramaFragmentFactory : Function0<DramaFragment> {
    override fun invoke(): DramaFragment {
        return DramaFragment(true)
    }
}
